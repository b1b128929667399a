/*
 * Starts other apps through intents: the default browser, two messaging apps, and chat or
 * group-join deep links. openWX and openQQ first copy the given text with CopyStr, then use
 * isDownloadAPP to choose between launching the app and showing a toast.
 */
package com.solnevia.wifiplanet.utils;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class OpenUtils {

    /**
     * 调用默认浏览器
     */
    public static void openLink(Context context, String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 复制成功 并打开微信APP
     */
    public static void openWX(Context context, String wx_id) {
        CopyStr(context, wx_id, true);

        // Launches the package's explicit launcher component; FLAG_ACTIVITY_NEW_TASK lets this
        // start from a non-Activity context.
        if (isDownloadAPP(context, "com.tencent.mm")) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } else {
            ToastUtil.showToast("未检测到您有安装微信");
        }
    }

    /**
     * 复制成功 并打开QQ
     */
    public static void openQQ(Context context, String qq) {
        CopyStr(context, qq, true);

        if (isDownloadAPP(context, "com.tencent.mobileqq")) {
            // Uses the package's own launch intent rather than a fixed component.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            context.startActivity(intent);
        } else {
            ToastUtil.showToast("未检测到您有安装QQ");
        }
    }

    /**
     * 复制字符
     */
    public static void CopyStr(Context context, String s, Boolean ifToast) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // ifToast only decides whether the confirmation toast appears; the text is copied either
        // way.
        clip.setText(s);
        if (ifToast) ToastUtil.showToast("复制成功");
    }


    /**
     * 直接跳转到qq
     *
     * @param addQq QQ号
     */
    public static void openQQFriends(Context mContext, String addQq) {
        // The id is appended as-is to the deep-link query; FLAG_ACTIVITY_NEW_TASK lets any context
        // start it.
        String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + addQq;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);


    }

    /**
     * @param key 群key
     *            直接跳转到qq群
     */
    public static void openQQGroup(Context mContext, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // If no installed app handles this scheme, startActivity throws, and the catch shows a
        // toast instead.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showToast("您未安装QQ或安装的版本不支持快捷加群成功");
        }
    }

    /**
     * 判断是否安装某软件
     */
    public static boolean isDownloadAPP(Context context, String PackageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Walks every installed package comparing names exactly. Any exception, such as from a
            // null PackageName, is swallowed and reported as not installed.
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (PackageName.equals(pn)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
