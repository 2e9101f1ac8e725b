// Stand-in for obfuscated ZXing's bit matrix: hands on to com.google.zxing:core.
package com.b.a.a;

import com.google.zxing.common.BitMatrix;

public class b {
    private final BitMatrix matrix;

    public b(BitMatrix matrix) {
        this.matrix = matrix;
    }

    // Whether the module at (x, y) is dark.
    public boolean a(int x, int y) {
        return matrix.get(x, y);
    }
}
