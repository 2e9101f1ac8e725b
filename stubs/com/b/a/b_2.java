// Stand-in for obfuscated ZXing's encode hint: hands on to com.google.zxing:core.
package com.b.a;

public enum b_2 {
    CHARACTER_SET
}
