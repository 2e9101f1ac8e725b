// Stand-in for obfuscated ZXing's barcode format: hands on to com.google.zxing:core.
package com.b.a;

public enum a_2 {
    QR_CODE
}
