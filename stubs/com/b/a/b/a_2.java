// Stand-in for obfuscated ZXing's QR code writer: hands on to com.google.zxing:core.
package com.b.a.b;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class a_2 {
    public com.b.a.a.b a(String contents, com.b.a.a_2 format, int width, int height, Map<com.b.a.b_2, ?> hints) throws com.b.a.c {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
        hints.forEach((hint, value) -> zxingHints.put(EncodeHintType.valueOf(hint.name()), value));
        try {
            return new com.b.a.a.b(new QRCodeWriter().encode(contents, BarcodeFormat.valueOf(format.name()), width, height, zxingHints));
        } catch (WriterException e) {
            throw new com.b.a.c(e);
        }
    }
}
