package com.dalsaria.dangbeipaysdknew.a.a;

import android.graphics.Bitmap;

import com.b.a.a_2;
import com.b.a.b_2;

import java.util.Hashtable;

public class QrCodeBitmapUtil {
    public static Bitmap createQrCode(String str, int width, int height) {
        try {
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            Hashtable<b_2, String> hashtable = new Hashtable<>();
            hashtable.put(b_2.CHARACTER_SET, "utf-8");
            com.b.a.a.b bitMatrix = new com.b.a.b.a_2().a(str, a_2.QR_CODE, width, height, hashtable);
            int[] iArr = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.a(x, y)) {
                        // opaque black
                        iArr[(y * width) + x] = 0xFF000000;
                    } else {
                        iArr[(y * width) + x] = -1;
                    }
                }
            }
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            createBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
            return createBitmap;
        } catch (com.b.a.c e) {
            e.printStackTrace();
            return null;
        }
    }
}
