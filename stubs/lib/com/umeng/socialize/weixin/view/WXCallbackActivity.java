/*
 * Stand-in for the Umeng SDK (analytics, share and sign-in), which cannot be had here: only the members
 * the app calls. Nothing is counted, shared or signed in; answers come on the main thread.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Where WeChat returns to after a share or a sign-in; the stand-in adds nothing to Activity. */
public class WXCallbackActivity extends Activity {
}
