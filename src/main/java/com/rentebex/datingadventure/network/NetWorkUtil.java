/*
 * Trades an OAuth authorization code for an access token on a background thread, so the caller
 * never blocks, and logs the raw response body or any error.
 */
package com.rentebex.datingadventure.network;

import com.rentebex.datingadventure.utils.LogUtil;

import java.net.URL;
import java.util.Scanner;

public class NetWorkUtil {
    public static void getWxTokenCode(String code) {
        new Thread(() -> {
            try (Scanner s = new Scanner(new URL(System.getProperty("wx.api", "https://api.weixin.qq.com")
                    + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                    + code + "&grant_type=authorization_code").openStream(), "UTF-8")) {
                // The \\A delimiter makes next() return the whole body at once; an empty body
                // throws, and the catch logs that too.
                LogUtil.d(s.useDelimiter("\\A").next());
            } catch (Exception e) {
                LogUtil.d(e.toString());
            }
        }).start();
    }
}
