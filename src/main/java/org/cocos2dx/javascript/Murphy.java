/*
 * Connects the JavaScript game side to a payment activity and an order server. initApp must run
 * first, because it stores the activity that later starts payment and shows toasts. buyProp saves
 * the order code, rounded price and server id in static fields and then launches payment.
 * getBuyResult posts that saved order code to the order-result endpoint. closeDB turns a payment
 * status into a toast and, on success, notifies the game script on the GL thread. The helpers read
 * build fields, the Wi-Fi IP and the wlan0 MAC.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.okhttp3.FormBody;
import org.cocos2dx.okhttp3.OkHttpClient;
import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.Response;

public class Murphy {
    private static final String TAG = "MURPHY";

    public static AppActivity app;

    public static String MAC="";
    public static String SERVERID="";
    /**
     * This is the server base URL: the murphy.ip system property overrides the built-in default,
     * and getBuyResult appends its endpoint path to it.
     */
    private static String IP = System.getProperty("murphy.ip", "http://203.0.113.10:8083");
    /**
     * Holds the last order passed to buyProp; calling getBuyResult before any purchase posts an
     * empty pid.
     */
    private static String static_appOrderCode="";
    private static String static_price = "";

    public static void initApp(final AppActivity app)
    {
        // This must happen before any payment or status call, since goPay, closeDB and getIp all
        // dereference app.
        Murphy.app = app;
        initData();
    }

    private static void initData(){
    }

    public static String getBuyResult()
    {

        Map<String,String> parmars = new HashMap<String ,String>();
        parmars.put("pid",Murphy.static_appOrderCode);
        // This is a blocking network call that returns the raw response text, or an empty string
        // on any failure.
        String result = Murphy.postByOkHttp(IP+"/DC_GM_ADSDK/api/getOrderResultTcl",parmars);
        return result;
    }

    public static void buyProp(String name,String price,String od, String pid,String customIfno){
        Log.i(TAG, "buyProp: " + name + " od :" + od + " pid " + pid + " price = " + price);
        // The price arrives in hundredths and is truncated to whole units with a floor of 1: "250"
        // gives 2, and "50" gives 0, which is raised to 1. A non-numeric price throws
        // NumberFormatException.
        int tprice = Integer.parseInt(price)/100;
        if(tprice < 1)tprice = 1;
        // These values are saved before payment starts, so getBuyResult and the intent's extra
        // field refer to this order.
        Murphy.static_appOrderCode = od;
        Murphy.static_price = tprice+"";
        Murphy.SERVERID = customIfno;
        goPay(name,Murphy.static_price,od,pid);
    }

    private static void buySuccesed()
    {
        // The JavaScript bridge is evaluated on the Cocos GL thread, not on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("GSceneUtil.buyPropOK()");
            }
        });
    }
    private static void buyFailed()
    {

    }

    public static void closeDB(String status){
        Log.i(TAG, "closeDB: " + status);
        // "1" is handled as success and "0" as a closed payment screen, and any other value falls
        // to the failure toast. A null status throws NullPointerException in the string switch.
        switch (status){
            case "0":
                // Toasts are posted through runOnUiThread so this method works from any calling
                // thread.
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "run: ");
                        Toast.makeText(Murphy.app, "您已关闭支付界面，请勿在手机端支付此订单!!!", Toast.LENGTH_SHORT).show();
                    }
                });
                buyFailed();
                break;
            case "1":
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Murphy.app, "您已支付成功!!!", Toast.LENGTH_SHORT).show();
                    }
                });
                Murphy.buySuccesed();

                break;
            default:
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Murphy.app, "道具购买失败!!!", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }


    private static void goPay(String name, String price,String orderCode, String pid){
        // The order fields travel as string extras, while the channel, contract flag and
        // description are the same for every purchase.
        Intent intent = new Intent(app, DalsaRiaPayActivity.class);
        intent.putExtra("PID",pid);
        intent.putExtra("Pname",name);
        intent.putExtra("Pprice",price);
        intent.putExtra("order",orderCode);
        intent.putExtra("Pchannel","DB_znds_pay");
        intent.putExtra("isContract","0");
        intent.putExtra("Pdesc","海精灵战队");
        intent.putExtra("extra", Murphy.SERVERID);

        // Request code 0 routes the outcome to the activity's onActivityResult.
        app.startActivityForResult(intent, 0);
    }

    public static String getBuildInfo(String cc){
        String info = "";
        // Codes "a" to "d" select brand, fingerprint, build ID and model; any other code returns
        // an empty string.
        switch (cc) {
            case "a":
                info = Build.BRAND;
                break;
            case "b":
                info = Build.FINGERPRINT;
                break;
            case "c":
                info = Build.ID;
                break;
            case "d":
                info = Build.MODEL;
                break;
        }
        return info;
    }

    public static String postByOkHttp(String url,Map<String ,String> parmars){
        Log.i(TAG, "run: 订购记录！！！！！！！"+url);
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field of the POST body.
        Iterator<String> keys = parmars.keySet().iterator();
        while (keys.hasNext()){
            String key = keys.next();
            builder.add(key,parmars.get(key));
        }
        FormBody formBody = builder.build();
        Request post = new Request.Builder().post(formBody).url(url).build();
        try {
            // execute() runs synchronously and blocks the calling thread; any exception, including
            // one from reading the body, is logged and yields an empty string.
            Response response = client.newCall(post).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String int2ip(int i)
    {
        return (i & 0xFF) + "." + (0xFF & i >> 8) + "." + (0xFF & i >> 16) +
                "." + (0xFF & i >> 24);
    }

    private static String getIp()
    {
        try
        {
            // Any exception here, such as app not yet set, skips to the fixed fallback return
            // below.
            WifiInfo localWifiInfo = ((WifiManager)app.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
            return int2ip(localWifiInfo.getIpAddress());
        }
        catch (Exception localException)
        {
            Log.e("----->NetInfoManager", "未获取到IP地址");
        }
        return "123.456.789.000";
    }

    // Returns the first line of the wlan0 address file, or null if none was read.
    public static String getMac() {
        String strMacAddr = "";
        String macAddress = "";
        Process p;
        try {
            // The MAC is read by running cat on the sysfs file in a child process.
            p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // The loop stops at the first line read or at end of stream, and only that first line
            // is kept, trimmed.
            while (strMacAddr != null) {
                strMacAddr = input.readLine();
                if (strMacAddr != null) {
                    macAddress = strMacAddr.trim();
                    break;
                }
            }
            // These calls release the reader and the child process, but an exception earlier in
            // the try skips both.
            input.close();
            p.destroy();
        } catch (Exception ex) {
            Log.e("----->NetInfoManager", "getMacAddress:" + ex.toString());
        }
        // An unreadable file, empty output or a blank first line all end up as null.
        if (macAddress == null || "".equals(macAddress)) {
            return null;
        }
        return macAddress;
    }
}
