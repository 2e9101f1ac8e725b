/*
 * Game activity that hands itself to Murphy when created and passes every activity result code, as
 * text, to Murphy.closeDB, which reports the pay screen's outcome.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Murphy.initApp(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tests show what each code does: 0, from backing out of the pay screen, gives the
        // closed toast; 1 gives the paid toast and the buyPropOK script call; 2 gives the failure
        // toast.
        Murphy.closeDB(String.valueOf(resultCode));
    }
}
