/*
 * Hosts the four main tabs in contentContainer and switches them from the radio group or from
 * RxBus channel 1 messages. Each switch hides the fragment held in oldFragment and shows or adds
 * the target, so tab instances keep their state. On creation it also posts an ongoing shortcut
 * notification and, once per install on API 23+, asks for storage permissions. A back press opens
 * an exit dialog whose callback requests a video award, and the observer in initDisposable shows
 * the returned prize.
 */
package com.solnevia.wifiplanet.ui;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.AwardBean;
import com.solnevia.wifiplanet.databinding.ActivityMainBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Exit;
import com.solnevia.wifiplanet.dialog.Dialog_Permissions;
import com.solnevia.wifiplanet.dialog.Dialog_Reward;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.first.HomePageFragment;
import com.solnevia.wifiplanet.ui.first.child.AccelerateActivity;
import com.solnevia.wifiplanet.ui.first.child.PhoneCoolActivity;
import com.solnevia.wifiplanet.ui.first.child.SafetyInspectionActivity;
import com.solnevia.wifiplanet.ui.fourth.MyFragment;
import com.solnevia.wifiplanet.ui.second.BlindBoxFragment;
import com.solnevia.wifiplanet.ui.second.child.LuckyDrawActivity;
import com.solnevia.wifiplanet.ui.third.GameFragment;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.viewmodel.MainViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    /**
     * The first tab is created in initFragment and the other three are created lazily in
     * goFragment. Each is then reused on every later switch.
     */
    private HomePageFragment firstFragment;
    private BlindBoxFragment secondFragment;
    private GameFragment threeFragment;
    private MyFragment fourFragment;
    // 用来保存上次打开的fragment
    private Fragment oldFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setNoTop();
        setStatusBar(5);
        showContentView();
        // Subscriptions are registered before the tabs are built; a channel 1 message relies on
        // oldFragment, which initFragment sets.
        initDisposable();
        initFragment();
        ShowNotification();

        //检查权限
        if (!SPUtils.getBoolean("Permission_show", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is stored before asking, so the permission dialog appears at most once per
            // install, even if the user declines. The API check is needed because
            // checkSelfPermission and requestPermissions exist only from API 23.
            SPUtils.putBoolean("Permission_show", true);
            checkAndRequestPermission();
        }

    }

    private void checkAndRequestPermission() {
        // Collects only the storage permissions still missing. If both are granted, the list stays
        // empty and no dialog is shown.
        List<String> lacksPermission = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lacksPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lacksPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (lacksPermission.size() != 0) {
            new Dialog_Permissions(MainActivity.this, new Dialog_Permissions.MyComeback() {
                @Override
                public void Backlistener(View view) {
                    // requestPermissions needs a String array, so the list is copied into an array
                    // of exactly its size before the request with code 1024.
                    String[] permissions = new String[lacksPermission.size()];
                    lacksPermission.toArray(permissions);
                    requestPermissions(permissions, 1024);
                }
            }).show();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key never finishes the activity directly; it always goes through Dialog_Exit.
        // That dialog's callback asks the view model for a video award, which comes back through
        // getVideoAwardData.
        new Dialog_Exit(MainActivity.this, new Dialog_Exit.MyComeback() {
            @Override
            public void Backlistener() {
                viewModel.GetVideoAward();
            }
        }).show();

    }

    private void initDisposable() {
        //切换Fragment
        addSubscription(RxBus.getDefault().toObservable(1, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        goFragment(rxBusBaseMessage.getCode());
                    }
                }));
        //获取广告奖品
        viewModel.getVideoAwardData().observe(this, new Observer<AwardBean>() {
            @Override
            public void onChanged(AwardBean award) {
                // A null award shows nothing; otherwise the prize type and amount are passed to
                // the reward dialog.
                if (award != null) {
                    Dialog_Reward dialog_reward = new Dialog_Reward(MainActivity.this,award.getPrize_type(),award.getPrize_num(),"");
                    dialog_reward.show();
                }
            }
        });

    }

    private void initFragment() {
        firstFragment = new HomePageFragment();
        // The removals and the add share one transaction, so after a recreation firstFragment is
        // the only attached fragment. oldFragment then points at it, so the first toFragment call
        // has a fragment to hide.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //界面重建时移除系统恢复的旧Fragment，避免与新添加的重叠
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.add(R.id.contentContainer, firstFragment)
                .commit();
        oldFragment = firstFragment;
        // The radio ids are mapped to the same indices goFragment uses.
        bindingView.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_first:
                        goFragment(0);
                        break;
                    case R.id.radio_second:
                        goFragment(1);
                        break;
                    case R.id.radio_three:
                        goFragment(2);
                        break;
                    case R.id.radio_four:
                        goFragment(3);
                        break;
                }
            }
        });
    }

    /**
     * Calling radio.check re-enters goFragment through the radio listener when the checked id
     * changes. For example, goFragment(1) from RxBus checks radio_second, and the listener runs
     * goFragment(1), which switches the tab and sets oldFragment. The outer toFragment then
     * returns early because the target already equals oldFragment, so the switch happens once.
     */
    public void goFragment(int num) {
        switch (num) {
            case 0:
                bindingView.radio.check(R.id.radio_first);
                if (firstFragment == null) {
                    firstFragment = new HomePageFragment();
                }
                toFragment(firstFragment);
                break;
            case 1:
                bindingView.radio.check(R.id.radio_second);
                if (secondFragment == null) {
                    secondFragment = new BlindBoxFragment();
                }
                toFragment(secondFragment);
                break;
            case 2:
                bindingView.radio.check(R.id.radio_three);
                if (threeFragment == null) {
                    threeFragment = new GameFragment();
                }
                toFragment(threeFragment);
                break;
            case 3:
                bindingView.radio.check(R.id.radio_four);
                if (fourFragment == null) {
                    fourFragment = new MyFragment();
                }
                toFragment(fourFragment);
                break;
        }
    }

    /**
     * 跳转
     */
    private void toFragment(Fragment to) {
        // Choosing the current tab again does nothing. Without this check, the transaction would
        // hide the fragment that is supposed to stay visible.
        if (to == oldFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first visit adds the fragment and later visits only show it. commitAllowingStateLoss
        // lets a switch requested after the state is saved, such as from an RxBus message, go
        // through without throwing.
        if (!to.isAdded()) {
            //隐藏旧的添加新的
            transaction.hide(oldFragment).add(R.id.contentContainer, to).commitAllowingStateLoss();
        } else {
            //隐藏旧的显示新的
            transaction.hide(oldFragment).show(to).commitAllowingStateLoss();
        }
        // oldFragment is updated right after the commit is queued, so the next switch hides this
        // fragment.
        oldFragment = to;
    }

    private void ShowNotification() {
        // The notification uses a custom layout with five click areas. Each area opens its own
        // activity through a PendingIntent with request code 1 to 5; FLAG_UPDATE_CURRENT refreshes
        // a matching PendingIntent instead of keeping a stale one.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_float_window);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        //跳转PendingIntent
        PendingIntent pendingIntentShouye = PendingIntent.getActivity(this, 1, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_shouye, pendingIntentShouye);

        PendingIntent pendingIntentJiasu = PendingIntent.getActivity(this, 2, new Intent(this, AccelerateActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_jiasu, pendingIntentJiasu);

        PendingIntent pendingIntentBattery = PendingIntent.getActivity(this, 3, new Intent(this, PhoneCoolActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_jiangwen, pendingIntentBattery);

        PendingIntent pendingIntentJiance = PendingIntent.getActivity(this, 4, new Intent(this, SafetyInspectionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_jiance, pendingIntentJiance);

        PendingIntent pendingIntentKaiyun = PendingIntent.getActivity(this, 5, new Intent(this, LuckyDrawActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_choujiang, pendingIntentKaiyun);

        builder.setSmallIcon(R.mipmap.logo);
        builder.setContent(remoteViews);
        // Ongoing, so the user cannot swipe it away. Using notification id 1 makes each onCreate
        // replace the same notification instead of adding another.
        builder.setOngoing(true);
        manager.notify(1, builder.build());
    }


}
