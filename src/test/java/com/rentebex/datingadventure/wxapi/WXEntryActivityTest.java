/*
 * Checks that a login response's code reaches the token endpoint: a local HTTP server echoes the
 * request query back, a system property points NetWorkUtil at it, and the test reads the echo from
 * captured logs.
 */
package com.rentebex.datingadventure.wxapi;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void loginTradesCodeForToken() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sns/oauth2/access_token", x -> {
            // A length of 0 means a chunked body, which ends when the exchange closes.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(x.getRequestURI().getQuery().getBytes());
            x.close();
        });
        server.start();
        System.setProperty("wx.api", "http://127.0.0.1:" + server.getAddress().getPort());
        WXEntryActivity activity = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "X1";
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        // Polls up to 100 times at 50 ms, about five seconds, for the background request's log
        // entry.
        for (int i = 0; ShadowLog.getLogsForTag("LogUtil").size() < 2 && i < 100; i++) {
            Thread.sleep(50);
        }
        assertEquals("appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=X1&grant_type=authorization_code",
                ShadowLog.getLogsForTag("LogUtil").get(1).msg);
    }
}
