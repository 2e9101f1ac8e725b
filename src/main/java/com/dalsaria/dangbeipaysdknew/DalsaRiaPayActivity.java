package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalsaria.dangbeipaysdknew.a.a.QrCodeBitmapUtil;

// Shows the order as a QR code for the player's phone; the player backs out with the back key.
public class DalsaRiaPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        StringBuilder text = new StringBuilder();
        for (String key : extras.keySet()) {
            text.append(key).append('=').append(extras.getString(key)).append('&');
        }
        ImageView qrCode = new ImageView(this);
        qrCode.setImageBitmap(QrCodeBitmapUtil.createQrCode(text.toString(), 400, 400));
        setContentView(qrCode);
    }
}
