/*
 * Holds one global, mutable static SDK API handle shared across the app.
 */
package com.rentebex.datingadventure;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    public static IWXAPI wx_api;
}
