/*
 * Receives callbacks from the WeChat Open SDK. On creation it builds and registers the shared API
 * object held in Constants if it does not exist yet, then hands the launching intent to it, so the
 * SDK calls onReq or onResp. A successful login authorization passes its code to
 * NetWorkUtil.getWxTokenCode; any other result is only logged.
 */
package com.rentebex.datingadventure.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentebex.datingadventure.Constants;
import com.rentebex.datingadventure.network.NetWorkUtil;
import com.rentebex.datingadventure.utils.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object lives in Constants and is shared, so it is created and registered only on
        // the first launch; later launches reuse it.
        if(Constants.wx_api==null){
            Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
            Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        }
        // Dispatches the intent's payload to this handler's onReq or onResp.
        Constants.wx_api.handleIntent(getIntent(), this);
	}

    @Override
	public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
    }

    @Override
	public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity onResp "+resp.getType());
        // type 1 is a SendAuth (login authorization) response
        if(resp.getType()==ConstantsAPI.COMMAND_SENDAUTH){
            SendAuth.Resp sendAuthResp=(SendAuth.Resp)resp;
            // Only the OK case forwards the authorization code; cancel, denial and other error
            // codes just log and finish.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.e("onResp", "用户微信授权登录成功 "+sendAuthResp.code);
                NetWorkUtil.getWxTokenCode(sendAuthResp.code);
                finish();
            } else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                Log.e("onResp", "用户取消微信授权登录");
                finish();
            } else if(resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED){
                Log.e("onResp", "用户拒绝微信授权登录 "+sendAuthResp.state);
                finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                finish();
            }
        }else{
            // Responses of other types are logged without calling finish here.
            Log.e("onResp", "微信授权登录失败");
        }
        // Runs after every response, whatever its type or error code.
        this.onBackPressed();
    }
    
}
