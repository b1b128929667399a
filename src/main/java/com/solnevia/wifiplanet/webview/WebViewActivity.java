/*
 * Shows a web page inside this activity: onCreate sets up the layout, reads the extras, then
 * configures and loads the WebView, so the extras are read before SetWebView picks the URL. The
 * "type" extra chooses between two fixed document pages (1 and 2) and a caller-supplied "url", and
 * only the caller-URL path calls GG_Utils.ShowGG. After each page finishes loading, the view is
 * scrolled back to the top. On destroy, both popup ad classes are told to release their ads.
 */
package com.solnevia.wifiplanet.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adview.GDTPopupAd;
import com.solnevia.wifiplanet.adview.TTPopupAd;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityWebViewBinding;
import com.solnevia.wifiplanet.utils.WebViewUtil;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.MainViewModel;

public class WebViewActivity extends BaseActivity<MainViewModel, ActivityWebViewBinding> {
    /**
     * Selects the page in SetWebView: 1 and 2 map to fixed URLs, and any other value uses url,
     * including the default 0 when no extras arrive.
     */
    private int type = 0;
    private String url = "";//自定义的URL

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBar(2);
        showContentView();
        // Must run before SetWebView, which reads type and url.
        getIntentData();
        SetWebView();
    }

    /**
     * 获取上一页面传递过来的数据
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            url = bundle.getString("url");
            setTitle(bundle.getString("title"));
        }
    }

    private void SetWebView() {
        WebViewUtil.configWebViewSetting(this, bindingView.webview);
        String URL;

        if (type == 1) {
            URL = "http://app.example/Public/doc/wifi/yhxy.html";
        } else if (type == 2) {
            URL = "http://app.example/Public/doc/wifi/yszc.html";
        } else {
            URL = url;//自定义的URL
            // Only the caller-URL branch calls ShowGG; the two fixed document pages skip it.
            GG_Utils.ShowGG(5, this, null, 4);
        }


        bindingView.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished load, so each newly loaded page starts at the top.
                bindingView.webview.scrollTo(0, 0);//滚动到初始位置
            }
        });
        bindingView.webview.loadUrl(URL);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ad classes are released here, whichever page type was shown.
        TTPopupAd.destroyAd();
        GDTPopupAd.destroyAd();
    }
}
