// Stand-in for the engine's bundled OkHttp: hands on to com.squareup.okhttp3.
package org.cocos2dx.okhttp3;

public class OkHttpClient {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public Call newCall(Request request) {
        okhttp3.Call call = client.newCall(request.request);
        return () -> new Response(call.execute());
    }
}
