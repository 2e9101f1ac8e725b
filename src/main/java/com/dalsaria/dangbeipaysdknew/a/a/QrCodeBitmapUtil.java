/*
 * Turns a string into a QR code bitmap. ZXing encodes the text as UTF-8 into a bit matrix of the
 * requested width and height. Each set module becomes a black pixel and each clear one becomes
 * white. The pixel array is then copied into an RGB_565 bitmap.
 */
package com.dalsaria.dangbeipaysdknew.a.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeBitmapUtil {
    public static Bitmap createQrCode(String str, int width, int height) {
        try {
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);
            // The buffer is row-major, so pixel (x, y) sits at y * width + x; with width 200,
            // point (3, 2) lands at index 403.
            int[] iArr = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        iArr[(y * width) + x] = Color.BLACK;
                    } else {
                        iArr[(y * width) + x] = Color.WHITE;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            createBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
