package com.garrilix.hualu.util;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 创建二维码的工具
 */
public class QrCodeUtils {

    /**
     * 生成普通二维码
     *
     * @param url    生成二维码的链接
     * @param sizeDp 生成二维码的尺寸dp值
     * @return 生成好的普通二维码Bitmap
     */
    public static Bitmap createQRCode(String url, int sizeDp) {
        // sizeDp becomes pixels through the application's display density, so at density 3.0 a
        // sizeDp of 200 gives a 600-pixel code. Encoding runs on the calling thread.
        return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(GlobalUtil.getApplication(), sizeDp));
    }

    /**
     * 生成带logo的二维码
     *
     * @param url              生成二维码的链接
     * @param sizeDp           生成二维码的尺寸dp值
     * @param foregroundColor  生成二维码的前景色
     *                         例如：Color.BLACK
     * @param logoBitmap       水印logo的Bitmap
     * @return 生成好的二维码
     */
    public static Bitmap createQRCodeWithLogo(String url, int sizeDp, int foregroundColor, Bitmap logoBitmap) {
        // Uses the same dp-to-pixel step as createQRCode. The logo bitmap is handed to the encoder
        // as given.
        return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(GlobalUtil.getApplication(), sizeDp),
                foregroundColor, logoBitmap);
    }

    /**
     * 生成指定前景色的二维码
     *
     * @param url              生成二维码的链接
     * @param sizeDp           生成二维码的尺寸dp值
     * @param foregroundColor  生成二维码的前景色
     *                         例如：Color.BLACK
     * @return 生成好的二维码
     */
    public static Bitmap createQRCodeWithForegroundColor(String url, int sizeDp, int foregroundColor) {
        return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(GlobalUtil.getApplication(), sizeDp), foregroundColor);
    }

    /**
     * 生成指定前景色和背景色的二维码
     *
     * @param url  生成二维码的链接
     * @param sizeDp  生成二维码的尺寸dp值
     * @param foregroundColor  生成二维码的前景色
     *                         例如：Color.BLACK
     * @param backgroundColor  生成二维码的背景色
     *                         例如：Color.WHITE
     * @return 生成好的二维码
     */
    public static Bitmap createQRCodeWithColor(String url, int sizeDp, int foregroundColor, int backgroundColor) {
        // Passing null as the logo gives a code with both colours set and no logo.
        return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(GlobalUtil.getApplication(), sizeDp), foregroundColor, backgroundColor, null);
    }
}
