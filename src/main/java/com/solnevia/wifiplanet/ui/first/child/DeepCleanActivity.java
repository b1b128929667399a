/*
 * Cleans app caches in two button presses. The first starts a background thread that calls
 * PackageManager.getPackageSizeInfo by reflection for every installed package, plus a 60-second
 * countdown that steps five indicator icons; each stats callback posts to the UI thread and adds
 * positive cache sizes to total_cache. When the countdown ends it shows the total or a failure
 * message, sets scan_type to 1 and brings the button back, and the second press calls
 * freeStorageAndNotify by reflection. scan_failed is volatile because the scan thread writes it
 * and the UI thread reads it in onFinish, while total_cache is only changed on the UI thread.
 */
package com.solnevia.wifiplanet.ui.first.child;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.view.View;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.databinding.ActivityDeepCleanBinding;
import com.solnevia.wifiplanet.utils.AnimationUtils;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.viewmodel.first.HomePageModel;

import java.lang.reflect.Method;
import java.util.List;

//深度清理界面
public class DeepCleanActivity extends BaseActivity<HomePageModel, ActivityDeepCleanBinding> {
    /**
     * Set to 1 only in the countdown's onFinish; during the scan the button is hidden, so it
     * cannot be pressed in between.
     */
    private int scan_type = 0;//扫描的状态 0 已初始化 1已扫描完毕
    /**
     * Sum in bytes of every positive cache size reported so far.
     */
    private long total_cache = 0;
    private PackageManager pm;//包管理
    private volatile boolean scan_failed = false;//获取缓存信息的方法调用失败
    /**
     * Kept so onDestroy can cancel the countdown before its callbacks touch the finished screen.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean);
        setNoTop();
        showContentView();
        setStatusBar(1);//白底黑字
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开界面时停止倒计时
        if (timer != null) timer.cancel();
    }

    private void initView() {
        bindingView.imgFanhui.setOnClickListener(view -> {
            finish();
        });

        bindingView.btn.setOnClickListener(view -> {
            if (scan_type == 0) {
                scanCache();
                // The scan thread and this countdown run independently; the countdown alone
                // decides when results are shown.
                StartTime(60);
                AnimationUtils.Rotating(bindingView.imgDh);//开启动画
                AnimationUtils.Rotating(bindingView.img1);//开启动画
                bindingView.img1.setVisibility(View.VISIBLE);
                bindingView.btn.setVisibility(View.GONE);
            } else if (scan_type == 1) {
                bindingView.imgOk.setVisibility(View.VISIBLE);
                bindingView.rl.setVisibility(View.GONE);
                bindingView.ll.setVisibility(View.GONE);
                bindingView.btn.setVisibility(View.GONE);
                clearAllCache();
            }
        });
    }

    private void StartTime(int times) {
        timer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long l) {
                int second = (int) (l / 1000);
                // Remaining seconds 30, 22, 16, 10 and 1 each finish one indicator and, except the
                // last, start the next, five stages in all.
                if (second == 30) {
                    bindingView.img1.clearAnimation();
                    bindingView.img1.setImageResource(R.mipmap.wifi_sdql_ok);
                    bindingView.img2.setVisibility(View.VISIBLE);
                    AnimationUtils.Rotating(bindingView.img2);//开启动画
                } else if (second == 22) {
                    bindingView.img2.clearAnimation();
                    bindingView.img2.setImageResource(R.mipmap.wifi_sdql_ok);
                    bindingView.img3.setVisibility(View.VISIBLE);
                    AnimationUtils.Rotating(bindingView.img3);//开启动画
                } else if (second == 16) {
                    bindingView.img3.clearAnimation();
                    bindingView.img3.setImageResource(R.mipmap.wifi_sdql_ok);
                    bindingView.img4.setVisibility(View.VISIBLE);
                    AnimationUtils.Rotating(bindingView.img4);//开启动画
                } else if (second == 10) {
                    bindingView.img4.clearAnimation();
                    bindingView.img4.setImageResource(R.mipmap.wifi_sdql_ok);
                    bindingView.img5.setVisibility(View.VISIBLE);
                    AnimationUtils.Rotating(bindingView.img5);//开启动画
                } else if (second == 1) {
                    bindingView.img5.clearAnimation();
                    bindingView.img5.setImageResource(R.mipmap.wifi_sdql_ok);
                }

            }

            @Override
            public void onFinish() {
                // Any single failed invoke sets scan_failed, which replaces the total with the
                // failure text; otherwise the total counts only the callbacks received by the time
                // the countdown ends.
                if (scan_failed) {
                    bindingView.tvTips.setText("扫描失败，无法获取应用缓存");
                } else {
                    bindingView.tvTips.setText("共发现 " + Formatter.formatFileSize(getApplicationContext(), total_cache) + " 垃圾");
                }
                scan_type = 1;
                bindingView.btn.setText("立即清理");
                bindingView.btn.setVisibility(View.VISIBLE);
                bindingView.imgDh.clearAnimation();
            }
        }.start();
    }

    /**
     * 扫描手机里面所有应用程序缓存信息
     */
    private void scanCache() {
        pm = getPackageManager();
        new Thread() {
            @Override
            public void run() {// 遍历手机中所有应用程序, 获得他们的缓存信息
                // 反射得到pm的所有方法
                Method[] methods = PackageManager.class.getMethods();
                // If several overloads share the name, the last one returned wins; if none exists
                // it stays null, every invoke then throws inside the try and each failure sets
                // scan_failed.
                Method method_getPackageSizeInfo = null;
                for (Method method : methods) {// 遍历所有方法
                    if ("getPackageSizeInfo".equals(method.getName())) {// 如果这个方法是getPackageSizeInfo, 说明就找到了
                        method_getPackageSizeInfo = method;
                    }
                }

                List<PackageInfo> packInfos = pm.getInstalledPackages(0);
                for (PackageInfo info : packInfos) {// 遍历所有应用程序的包名
                    // Checked before each package so the thread stops soon after the activity is
                    // destroyed.
                    if (isDestroyed()) return;// 离开界面后停止扫描
                    try {
                        // 执行getPackageSizeInfo方法, 传入包名和回调对象, 结果通过aidl返回给MyDataObserver
                        // 第一个参数是需要执行这个方法的对象
                        method_getPackageSizeInfo.invoke(pm, info.packageName, new MyDataObserver());
                        // The 300 ms pause paces the calls, e.g. 200 packages take at least 60
                        // seconds, the length of the countdown.
                        Thread.sleep(300);
                    } catch (Exception e) {
                        e.printStackTrace();
                        scan_failed = true;
                    }
                }
            }
        }.start();
    }

    /**
     * Binder callback created once per package; it reads the returned stats and hands the UI work
     * to the main thread.
     */
    private class MyDataObserver extends IPackageStatsObserver.Stub {

        @Override
        public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded) throws RemoteException {
            // pStats 通过aidl返回的参数, 注意会把包名和相应的缓存信息封装给这个参数
            // 此方法也是运行在子线程, 不能更新ui
            try {
                final long cache = pStats.cacheSize;//返回缓存的大小
                final long codeSize = pStats.codeSize;
                final long dataSize = pStats.dataSize;
                String packageName = pStats.packageName;

                // 根据包名 获取包的信息
                final ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

                // 设置textview显示, 更新ui textview(不能在子线程里面执行)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String appName = appInfo.loadLabel(pm).toString();

                        bindingView.tvTips.setText("正在扫描:" + appName);

                        // [应用程序缓存大小:]
                        if (cache > 0) {
                            // Runs only for a cache above zero, so the total never shrinks; e.g. a
                            // 10 MB cache followed by a 5 MB one shows 15 MB.
                            total_cache += cache;
                            bindingView.tvNum.setText("" + Formatter.formatFileSize(getApplicationContext(), total_cache));
                            LogUtils.e(appName + "缓存的大小:" + Formatter.formatFileSize(getApplicationContext(), cache));
                        }
                    }
                });

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 清除所有应用程序缓存信息(需要系统权限)
     */
    public void clearAllCache() {
        try {
            // 清除所有应用程序缓存信息(需要系统权限)
            Method[] methods = PackageManager.class.getMethods();
            for (Method method : methods) {
                // Only the three-parameter overload is used; after invoking it the method returns
                // at once, so the outcome arrives later through MypackDataObserver, and
                // showCleanFailed below is reached only when no match exists or the call throws.
                if ("freeStorageAndNotify".equals(method.getName()) && method.getParameterTypes().length == 3) {
                    // 执行freeStorageAndNotify方法, 传入存储卷(null为内部存储)、要释放的空间大小和清理完毕后回调的IPackageDataObserver.Stub对象
                    method.invoke(pm, null, Long.MAX_VALUE, new MypackDataObserver());
                    return;
                }
            }
        } catch (Exception e) {// 方法执行出错
            e.printStackTrace();
        }
        // 没有这个方法或执行出错
        showCleanFailed();
    }

    //清理失败：撤下完成的提示
    private void showCleanFailed() {
        // Posted to the UI thread because it is also called from the binder callback in
        // MypackDataObserver.
        runOnUiThread(() -> {
            bindingView.imgOk.setVisibility(View.GONE);
            bindingView.tvTips.setText("清理失败");
        });
    }

    /**
     * Receives the result of freeStorageAndNotify; a reported failure logs the package name and
     * calls showCleanFailed.
     */
    private class MypackDataObserver extends IPackageDataObserver.Stub {

        @Override
        public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
            // 参数-->主要需要packageName
            if (succeeded) {
                LogUtils.e(packageName + "的缓存清除成功");
            } else {
                LogUtils.e(packageName + "的缓存清除失败");
                showCleanFailed();
            }
        }

    }
}
