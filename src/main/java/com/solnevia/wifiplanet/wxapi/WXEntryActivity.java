package com.solnevia.wifiplanet.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调,返回结果处理类
 */
public class WXEntryActivity extends WXCallbackActivity {

}
