// Stand-in for obfuscated ZXing's writer exception: hands on to com.google.zxing:core.
package com.b.a;

public class c extends Exception {
    public c(Throwable cause) {
        super(cause);
    }
}
