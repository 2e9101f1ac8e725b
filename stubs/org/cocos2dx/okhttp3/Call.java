// Stand-in for the engine's bundled OkHttp: hands on to com.squareup.okhttp3.
package org.cocos2dx.okhttp3;

import java.io.IOException;

public interface Call {
    Response execute() throws IOException;
}
