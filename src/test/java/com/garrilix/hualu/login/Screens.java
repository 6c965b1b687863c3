package com.garrilix.hualu.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.util.XClickUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

/** Small helpers the login part's tests share. */
final class Screens {
    private Screens() {
    }

    /**
     * Clicks the view past the double-click guard: XClickUtil keeps one reference time and view
     * id for the whole app (left over from earlier tests too), and views bound by tag all have no
     * id, so a click on another view is recorded first.
     */
    static void click(View view) {
        View other = new View(view.getContext());
        other.setId(View.generateViewId());
        XClickUtil.isFastDoubleClick(other, 0);
        view.performClick();
    }

    /** The data binding of the screen that holds the view of this id. */
    static <T extends ViewDataBinding> T binding(Activity activity, int anyId) {
        return DataBindingUtil.findBinding(activity.findViewById(anyId));
    }

    /** Clicks the list row that shows this text. */
    static void clickRow(Activity activity, String text) {
        TestApp.idleUntil(() -> TestApp.findText(activity, text) != null);
        View row = TestApp.findText(activity, text);
        for (ViewParent parent = row.getParent(); !(parent instanceof RecyclerView); parent = parent.getParent()) {
            row = (View) parent;
        }
        click(row);
    }

    /** A small picture in the app's files. */
    static File photo(Context context) throws Exception {
        File file = new File(context.getFilesDir(), "photo-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clicks the view that opens the gallery (PictureSelector) and hands the picture back through
     * the result listener the screen gave it, as the gallery does when a picture is picked.
     * PictureSelector opens no gallery within 800 ms of the last one (DoubleUtils keeps that time in
     * a static field across tests), so that time is forgotten first.
     */
    static void pickFromGallery(View opener, File photo) throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        PictureSelectionConfig.listener = null;
        click(opener);
        TestApp.idleUntil(() -> PictureSelectionConfig.listener != null);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setCutPath(photo.getPath());
        media.setCut(true);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        PictureSelectionConfig.listener = null;
        TestApp.idleUntil(() -> true);
    }
}
