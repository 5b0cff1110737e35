package com.rentebex.datingadventure.wxapi;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.net.InetSocketAddress;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void loginTradesCodeForToken() throws Exception {
        // Stand-in for WeChat's OAuth server: its token is the query it got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sns/oauth2/access_token", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(("{\"access_token\":\"" + x.getRequestURI().getQuery() + "\"}").getBytes());
            x.close();
        });
        server.start();
        System.setProperty("wx.api", "http://127.0.0.1:" + server.getAddress().getPort());
        WXEntryActivity activity = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "X1";
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        List<ShadowLog.LogItem> logs;
        for (int i = 0; (logs = ShadowLog.getLogsForTag("LogUtil")).size() < 2 && i < 100; i++) {
            Thread.sleep(50);
        }
        assertEquals("{\"access_token\":\"appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=X1"
                + "&grant_type=authorization_code\"}", logs.get(1).msg);
    }
}
