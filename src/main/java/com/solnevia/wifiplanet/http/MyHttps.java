/*
 * Holds one shared OkHttp client and the server base URL, and returns Retrofit builders preset
 * with them, a Gson converter and an RxJava2 call adapter. getBuilder runs init on first use if it
 * has not run yet, using the application instance.
 */
package com.solnevia.wifiplanet.http;

import android.content.Context;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.init.MyApplication;
import com.solnevia.wifiplanet.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求配置：服务器地址取自设置 backend_url，每个请求带上登录得到的 session_id
 */
public class MyHttps {

    private static final MyHttps instance = new MyHttps();
    private String baseUrl;
    private OkHttpClient client;

    public static MyHttps getInstance() {
        return instance;
    }

    public void init(Context context) {
        baseUrl = context.getString(R.string.backend_url);
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("session_id", SPUtils.getString("session_id", ""))
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    public Retrofit.Builder getBuilder() {
        //未经启动页直接打开的页面（如通知栏快捷入口）也能请求
        if (client == null) {
            init(MyApplication.getInstance());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
