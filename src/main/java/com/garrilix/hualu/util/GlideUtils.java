/*
 * Loads an image as a bitmap, sets an ImageView's height so the image keeps its aspect ratio at a
 * fixed width, then shows the bitmap in that view through a second Glide request. The four static
 * methods differ in the source (a URL string or an int), the reference width (full display width,
 * or screen width less 20dp on each side), caching options, grey colour placeholders, and whether
 * the bitmap is copied first. Each method returns the view at once. The resize and display happen
 * later, when Glide calls onResourceReady.
 */
package com.garrilix.hualu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.tools.ScreenUtils;
import com.garrilix.hualu.R;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

public class GlideUtils {
	/**
	 * The reference width is the default display's width from the window manager's metrics. The
	 * decoded bitmap is kept in the disk cache (RESOURCE strategy), and the memory cache stays
	 * enabled.
	 */
	public static ImageView getImageView(final Activity mContext, String url,
			final ImageView imgDetail) {

		Glide.with(mContext).asBitmap().load(url).dontAnimate()
				.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {

			// Left empty because this target never draws into a view itself. The view is filled by
			// the nested request in onResourceReady, so there is nothing to release here.
			@Override
			public void onLoadCleared(Drawable placeholder) {

			}

			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				int width = resource.getWidth();
				int height = resource.getHeight();
				int viewWidth;
				DisplayMetrics displayMetrics;
				WindowManager windowManager = mContext.getWindowManager();
				displayMetrics = new DisplayMetrics();
				windowManager.getDefaultDisplay().getMetrics(displayMetrics);
				viewWidth = displayMetrics.widthPixels;
				Log.e("====", width + " " + height + " " + height);
				// The height scales by the bitmap's ratio in integer math and truncates. For
				// example, an 800×600 bitmap on a 1080px-wide display gives 1080*600/800 = 810.
				// Only the height is changed; the view's width is left to its layout.
				int viewHeight = viewWidth * height / width;
				ViewGroup.LayoutParams layoutParams = imgDetail
						.getLayoutParams();
				layoutParams.height = viewHeight;
				imgDetail.setLayoutParams(layoutParams);
				// The nested request is given a mutable ARGB_8888 copy rather than the bitmap this
				// target received.
				resource = resource.copy(Bitmap.Config.ARGB_8888, true);
				Glide.with(mContext).load(resource).dontAnimate()
						.into(imgDetail);
			}
		});
		// Returned before the load finishes; the new height applies only after onResourceReady
		// runs.
		return imgDetail;
	}

	/**
	 * Same flow as getImageView, with four differences: the source is an int passed to load,
	 * Glide's default caching is used, and the bitmap is passed on without a copy. The grey colour
	 * shows while the nested load runs or if it fails.
	 */
	public static ImageView getImageView2(final Activity mContext, int url,
										 final ImageView imgDetail) {

		Glide.with(mContext).asBitmap().load(url)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onLoadCleared(Drawable placeholder) {

					}

					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						int width = resource.getWidth();
						int height = resource.getHeight();
						int viewWidth;
						DisplayMetrics displayMetrics;
						WindowManager windowManager = mContext.getWindowManager();
						displayMetrics = new DisplayMetrics();
						windowManager.getDefaultDisplay().getMetrics(displayMetrics);
						viewWidth = displayMetrics.widthPixels;
						Log.e("====", width + " " + height + " " + height);
						int viewHeight = viewWidth * height / width;
						ViewGroup.LayoutParams layoutParams = imgDetail
								.getLayoutParams();
						layoutParams.height = viewHeight;
						imgDetail.setLayoutParams(layoutParams);
						Glide.with(mContext).load(resource).dontAnimate()
								.error(R.color.color_EEEEEE)
								.placeholder(R.color.color_EEEEEE)
								.into(imgDetail);
					}
				});
		return imgDetail;
	}

	/**
	 * Like getImageView, but with grey placeholder and error colours on both the outer and nested
	 * requests, and a narrower reference width.
	 */
	public static ImageView getImageView3(final Activity mContext, String url,
										  final ImageView imgDetail) {
		Glide.with(mContext).asBitmap().load(url).dontAnimate()
				.error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)
				.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onLoadCleared(Drawable placeholder) {

					}

					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						int width = resource.getWidth();
						int height = resource.getHeight();
						int viewWidth;
						// The reference width is the screen width less 20dp on each side. If 20dp
						// is 60px, a 1080px screen gives 960, and an 800×600 bitmap becomes
						// 960*600/800 = 720px tall.
						viewWidth = ScreenUtils.getScreenWidth(mContext) - BGAQRCodeUtil.dp2px(mContext, 20) * 2;
						Log.e("====", width + " " + height + " " + height);
						int viewHeight = viewWidth * height / width;
						ViewGroup.LayoutParams layoutParams = imgDetail
								.getLayoutParams();
						layoutParams.height = viewHeight;
						imgDetail.setLayoutParams(layoutParams);
						resource = resource.copy(Bitmap.Config.ARGB_8888, true);
						Glide.with(mContext).load(resource).dontAnimate()
								.error(R.color.color_EEEEEE)
								.placeholder(R.color.color_EEEEEE)
								.into(imgDetail);
					}
				});
		return imgDetail;
	}

	/**
	 * Same as getImageView3, but it uses the full screen width from ScreenUtils and does not copy
	 * the bitmap.
	 */
	public static ImageView getImageView4(final Activity mContext, String url,
										  final ImageView imgDetail) {
		Glide.with(mContext).asBitmap().load(url).dontAnimate()
				.error(R.color.color_EEEEEE).placeholder(R.color.color_EEEEEE)
				.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onLoadCleared(Drawable placeholder) {

					}

					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						int width = resource.getWidth();
						int height = resource.getHeight();
						int viewWidth;
						viewWidth = ScreenUtils.getScreenWidth(mContext);
						Log.e("====", width + " " + height + " " + height);
						int viewHeight = viewWidth * height / width;
						ViewGroup.LayoutParams layoutParams = imgDetail
								.getLayoutParams();
						layoutParams.height = viewHeight;
						imgDetail.setLayoutParams(layoutParams);
						Glide.with(mContext).load(resource).dontAnimate()
								.error(R.color.color_EEEEEE)
								.placeholder(R.color.color_EEEEEE)
								.into(imgDetail);
					}
				});
		return imgDetail;
	}


}
