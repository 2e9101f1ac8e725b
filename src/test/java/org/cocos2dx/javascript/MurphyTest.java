/*
 * Robolectric tests of Murphy driven through a real AppActivity, whose onCreate binds Murphy to
 * it. Purchases go through buyProp, which starts DalsaRiaPayActivity for a result. The tests build
 * that screen from the started intent and hand its result back to the game activity by hand. The
 * stub bridge logs scripts, so script calls are checked in the log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.dalsaria.dangbeipaysdknew.a.a.QrCodeBitmapUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MurphyTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh AppActivity and a fresh
     * Murphy binding.
     */
    private final AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * Calling this twice in one test works because getNextStartedActivityForResult takes started
     * intents in order. Building from that intent gives the pay screen the extras that buyProp put
     * in.
     */
    private DalsaRiaPayActivity buyAndOpenPayScreen(String price) {
        Murphy.buyProp("gem", price, "od1", "p1", "s1");
        return Robolectric.buildActivity(DalsaRiaPayActivity.class, shadowOf(app).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void startBindsMurphyToTheGameActivity() {
        assertSame(app, Murphy.app);
    }

    @Test
    public void buildInfoMapsLettersToBuildFields() {
        ShadowBuild.setBrand("brand");
        ShadowBuild.setFingerprint("fingerprint");
        ShadowBuild.setId("id");
        ShadowBuild.setModel("model");
        // The expected text ends in "model " with nothing after it, so letter e must give an empty
        // string: a null would have been joined in as "null".
        assertEquals("brand fingerprint id model ", Murphy.getBuildInfo("a") + " " + Murphy.getBuildInfo("b") + " "
                + Murphy.getBuildInfo("c") + " " + Murphy.getBuildInfo("d") + " " + Murphy.getBuildInfo("e"));
    }

    @Test
    public void macIsFirstLineOfWlan0AddressOrNull() throws Exception {
        File address = new File("/sys/class/net/wlan0/address");
        // This reads the host machine's sysfs file, so on a machine without it the expected MAC is
        // null.
        assertEquals(address.exists() ? Files.readAllLines(address.toPath()).get(0).trim() : null, Murphy.getMac());
    }

    @Test
    public void buyPropStartsPayScreenForResultWithPriceInYuan() {
        // The price goes in as hundredths and comes out in yuan: 600 gives 6, and 50 gives 1, so a
        // price below one yuan does not come out as 0.
        assertEquals("6", buyAndOpenPayScreen("600").getIntent().getStringExtra("Pprice"));
        Intent pay = buyAndOpenPayScreen("50").getIntent();
        assertEquals("1 od1", pay.getStringExtra("Pprice") + " " + pay.getStringExtra("order"));
    }

    @Test
    public void payScreenShowsQrCodeOfTheOrder() throws Exception {
        ImageView view = (ImageView) ((ViewGroup) buyAndOpenPayScreen("600").findViewById(android.R.id.content)).getChildAt(0);
        // The 400 by 400 size matches the size passed to createQrCode, and getPixels yields the
        // ARGB ints that RGBLuminanceSource reads.
        int[] pixels = new int[400 * 400];
        ((BitmapDrawable) view.getDrawable()).getBitmap().getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        // The screen joins the extras as key=value& in Bundle key order, which is not fixed, so
        // the test checks for one pair rather than the whole text.
        assertTrue(new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText().contains("order=od1&"));
        // Empty text gives a null bitmap rather than an empty code.
        assertNull(QrCodeBitmapUtil.createQrCode("", 400, 400));
    }

    @Test
    public void backingOutOfPayScreenShowsClosedToast() {
        DalsaRiaPayActivity pay = buyAndOpenPayScreen("600");
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        // Robolectric does not deliver results by itself; the back press leaves RESULT_CANCELED,
        // 0, which onActivityResult passes to closeDB as "0".
        shadowOf(app).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("您已关闭支付界面，请勿在手机端支付此订单!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeStatusesShowPaidOrFailedToast() {
        Murphy.closeDB("1");
        assertEquals("您已支付成功!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("GSceneUtil.buyPropOK()", ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
        Murphy.closeDB("2");
        assertEquals("道具购买失败!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyResultIsTheOrderServersAnswer() throws Exception {
        // The server echoes the pid it receives, so the expected JSON shows that buyProp posts the
        // order id od7 as pid.
        server.OrderServer.main(new String[0]);
        Murphy.buyProp("gem", "600", "od7", "p1", "s1");
        assertEquals("{\"pid\":\"od7\",\"status\":0}", Murphy.getBuyResult());
        // Nothing listens on port 1, so this shows that a failed request gives an empty string.
        assertEquals("", Murphy.postByOkHttp("http://localhost:1/", new HashMap<>()));
    }
}
