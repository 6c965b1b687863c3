/*
 * Saves an image from a URL into the public Pictures directory after asking for storage
 * permission. saveFile hands off to requestPermission. saveImg runs only when every permission in
 * the storage group is granted. A permanent denial opens a confirm dialog that sends the user to
 * the app's permission settings. The download goes through EasyHttp, with toasts at start, success
 * and error, and the saved path is then passed to the media scanner.
 */
package com.garrilix.hualu.util;

import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.view.CustomTextDialog;

import java.io.File;
import java.util.List;

/**
 * @description: 图片预览帮助类
 */
public class ImgViewHelper {


    public static void saveFile(FragmentActivity context, String fileUrl) {
        requestPermission(context,fileUrl);
    }


    /**
     * A partial grant, or a denial that can still be asked again, does nothing; the user has to
     * trigger the save again.
     */
    public static void requestPermission(FragmentActivity context,String fileUrl) {
        XXPermissions.with(context)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all)
                            saveImg(context, fileUrl);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never)
                            goStartPermission(context, permissions);
                    }
                });
    }

    /**
     * 去进行权限设置
     */
    public static void goStartPermission(FragmentActivity context, List<String> permissions) {
        // Cancel only dismisses the dialog. Confirm opens the settings page for the denied
        // permissions, and the save is not retried afterwards.
        new XPopup.Builder(context)
                .asCustom(new CustomTextDialog(context)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setTitle("温馨提示").setContent("请前往设置页开启存储权限")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(context, permissions);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }))
                .show();
    }


    /**
     * 保存图片
     */
    public static void saveImg(FragmentActivity context, String fileUrl) {
        // The current time in milliseconds becomes the base file name, giving names like
        // <millis>.jpg.
        long millis = System.currentTimeMillis();
        // The extension is whatever follows the last dot of the URL's last path segment. For
        // example, "a/b.jpg" gives "jpg", but "a/b.jpg?x=1" gives "jpg?x=1".
        String[] split = fileUrl.substring(fileUrl.lastIndexOf('/') + 1).split("\\.");
        // The target file's extension comes from the last dot-split piece of the URL's last
        // segment. A segment with no dot yields the whole segment, so "a/photo" saves as
        // <millis>.photo.
        EasyHttp.download(context)
                .method(HttpMethod.GET)
                .file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), millis + "." + split[split.length - 1]))
                .url(fileUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        ToastUtils.show("保存中");
                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onComplete(File file) {
                        ToastUtils.show("保存成功：" + file.getPath());
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        ToastUtils.show("保存出错：" + e.getMessage());

                    }

                    @Override
                    public void onEnd(File file) {
                        // onEnd runs after both success and error, so the path is scanned either
                        // way; no MIME types or completion callback are passed.
                        String[] list = {file.getAbsoluteFile().getAbsolutePath()};
                        MediaScannerConnection.scanFile(context, list, null, null);

                    }
                })
                .start();
    }


}
