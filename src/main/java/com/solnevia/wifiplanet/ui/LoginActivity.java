/*
 * Runs the launch screen: one second after start it either shows the agreement dialog (first run,
 * or when the flag has been set again) or goes straight to initApp. initApp sets up the HTTP
 * client and analytics, then fetches the OAID asynchronously and hands it to the view model's
 * login. An RxBus message on channel 0 makes the view model load the remote config, and the config
 * observer stores flags, may start the ad SDKs, and then shows either the update dialog or the
 * splash-ad / main-page step. The SPUtils keys written here ("is_show_agreement", "is_show_ad",
 * "is_first_load", "policy_ver") decide which branch later launches take.
 */
package com.solnevia.wifiplanet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.databinding.ActivityLoginBinding;
import com.solnevia.wifiplanet.dialog.AgreementDialog;
import com.solnevia.wifiplanet.dialog.Dialog_Update;
import com.solnevia.wifiplanet.http.MyHttps;
import com.solnevia.wifiplanet.init.MyApplication;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.ActivityPageManager;
import com.solnevia.wifiplanet.utils.GetSystemUtils;
import com.solnevia.wifiplanet.utils.OpenUtils;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;
import com.solnevia.wifiplanet.viewmodel.MainViewModel;

import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseActivity<MainViewModel, ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setNoTop();
        setStatusBar(3);
        showContentView();
        //初始化订阅
        initDisposable();
        // The delay is posted on splashContainer, so the check runs on the main thread after the
        // layout is attached. "is_show_agreement" defaults to true, so a fresh install always sees
        // the agreement first.
        bindingView.splashContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtils.getBoolean("is_show_agreement", true))
                    showAgreementDialog();
                else
                    initApp();
            }
        }, 1000L);
    }

    private void showAgreementDialog() {
        // Only the dialog's completion callback clears the flag and continues to initApp; until
        // that callback fires, no SDK is initialised and no login is sent.
        AgreementDialog dialog = new AgreementDialog(this, new AgreementDialog.MyCallBack() {
            @Override
            public void onMyComplete() {
                SPUtils.putBoolean("is_show_agreement", false);
                initApp();
            }
        });
        dialog.show();
    }

    //初始化各个SDK
    private void initApp() {
        //初始化网络请求
        MyHttps.getInstance().init(MyApplication.getInstance());
        //初始化友盟
        initUM();

    }

    //初始化友盟
    private void initUM() {
        // Analytics must be initialised before getOaid below, because the login request is only
        // sent from that callback. The channel name comes from GetSystemUtils, so reports are
        // split by distribution channel.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", GetSystemUtils.getChannelName(this), 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 微信  appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 微信分享使用的FileProvider
        PlatformConfig.setWXFileProvider("com.solnevia.wifiplanet.fileprovider");
        // QQ的APPID & APPKEY
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.solnevia.wifiplanet.fileprovider");

        // The OAID arrives asynchronously, so userLogin runs later than initUM returns; the
        // network client set up in initApp is already initialised by then.
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                viewModel.userLogin(LoginActivity.this, oaid);
            }
        });
    }


    //初始化穿山甲
    private void initTTAd() {
        // Only called from the config observer when is_show_ad is 1. The custom controller blocks
        // location and allows phone state, Wi-Fi state and external-storage writes.
        TTAdSdk.init(MyApplication.getInstance(),
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .appName("WiFi星球")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .titleBarTheme(1)//落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType() //允许直接下载的网络状态集合,没有设置的网络下点击下载apk会有二次确认弹窗，弹窗中会披露应用信息
                        .supportMultiProcess(false)//是否支持多进程
                        .asyncInit(true)  //异步初始化sdk
                        .customController(new TTCustomController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }
                        })
                        .build());
    }


    //初始化优量汇
    private void initYLHAd() {
        // Started under the same is_show_ad == 1 condition as initTTAd, right after it.
        GDTADManager.getInstance().initWith(MyApplication.getInstance(), "YOUR_GDT_APP_ID");
        GlobalSetting.setChannel(3);
        GlobalSetting.setEnableMediationTool(false);
    }

    /**
     * Called in onCreate before the delayed dialog, so the channel 0 subscription and the config
     * observer exist before any login or config result can arrive.
     */
    private void initDisposable() {
        //订阅获取当前配置
        addSubscription(
                RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                        .subscribe(new Consumer<RxBusBaseMessage>() {
                            @Override
                            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                                viewModel.GetConfig();
                            }
                        }));
        //监听当前配置
        viewModel.getmConfig().observe(this, new Observer<ConfigBean>() {
            @Override
            public void onChanged(ConfigBean config) {
                // A null config is ignored, and then nothing moves the user off this screen.
                if (config != null) {
                    // These values are saved for other screens; ShowKPGG reads "is_show_ad" back,
                    // so it must be written before ShowKPGG can run below.
                    SPUtils.putInt("is_can_sign", config.getCan_sign());
                    SPUtils.putInt("is_show_ad", config.getIs_show_ad());
                    SPUtils.putFloat("new_award", config.getNew_award());//新人奖励金额
                    if (config.getIs_show_ad() == 1) {
                        initTTAd();
                        initYLHAd();
                    }
                    if (config.getAd() != null) {
                        GG_Utils.initGG(config.getAd());
                    }
                    // A version object hands the next step to the update dialog. Without one, the
                    // flow goes straight to the splash-ad step.
                    if (config.getVersion() != null) {
                        ShowUpDataDialog(config.getVersion());
                    } else {
                        ShowKPGG();
                    }
                }
            }
        });

    }

    private void ShowUpDataDialog(ConfigBean.VersionDTO version) {
        // When show_update is not 1, the update dialog is skipped and the flow continues exactly
        // as on the dialog's decline path.
        if (version.getShow_update() == 1) {//版本更新
            int upForceFlag = version.getForced_update();
            String upVersion = version.getVersion_name();
            String upWords = version.getApk_desc();
            Dialog_Update update_AppDialog = new Dialog_Update(this, upVersion, upWords, upForceFlag, new Dialog_Update.GotoUpdate() {
                @Override
                public void Backlistener(View view) {
                    // On accepting the update, a newer policy version sets the agreement flag
                    // again. For example, stored 0 and server 2 store 2 and set
                    // "is_show_agreement" to true, so the next launch shows the agreement. If the
                    // APK URL is empty, nothing else happens and the user stays on this screen.
                    int policy_ver = version.getPolicy_ver();
                    int old_policy_ver = SPUtils.getInt("policy_ver", 0);
                    if (policy_ver > old_policy_ver) {
                        SPUtils.putInt("policy_ver", policy_ver);
                        SPUtils.putBoolean("is_show_agreement", true);
                    }
                    if (!TextUtils.isEmpty(version.getApk_url())) {
                        OpenUtils.openLink(LoginActivity.this, version.getApk_url());
                        ActivityPageManager.getInstance().exit();
                    }
                }

                @Override
                public void Backlistener_NO(View view) {
                    // Declining the update continues to the splash-ad step.
                    ShowKPGG();
                }
            });
            update_AppDialog.show();
        } else {
            ShowKPGG();
        }
    }


    //显示开屏广告
    private void ShowKPGG() {
        // "is_show_ad" defaults to 0, so ads stay off until a config with is_show_ad 1 has been
        // stored.
        int is_show_ad = SPUtils.getInt("is_show_ad", 0);
        Boolean is_first_load = SPUtils.getBoolean("is_first_load", true);
        // The very first load never shows a splash ad. It clears the flag and opens MainActivity,
        // so later launches with ads enabled take the else branch.
        if (is_first_load || is_show_ad == 0) {  //首次登陆进入主页
            SPUtils.putBoolean("is_first_load", false);
            PageJumpUtil.junmp(this, MainActivity.class, true);
        } else {  //延时显示开屏广告
            bindingView.splashContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the 500 ms delay, the ad is drawn into splashContainer. Leaving this
                    // screen afterwards is up to GG_Utils.
                    GG_Utils.ShowGG(1, LoginActivity.this, bindingView.splashContainer, 1);
                }
            }, 500);
        }
    }

}
