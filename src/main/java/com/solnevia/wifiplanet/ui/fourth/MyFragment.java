/*
 * Shows the user's profile tab: points, activity value, name, ID and inviter, plus a three-item
 * grid of withdrawal amounts and shortcuts to settings, feedback, invites, support chat, records,
 * withdrawals and collections. Profile data flows from the view model's getMyInfo request into a
 * LiveData observer. That observer fills the views and caches the rule text, invite code and
 * inviter name for the dialogs. Swipe-to-refresh, a successful invite-code submission and an RxBus
 * event all refetch the same data through getData.
 */
package com.solnevia.wifiplanet.ui.fourth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.WithdrawalAdapter;
import com.solnevia.wifiplanet.base.BaseFragment;
import com.solnevia.wifiplanet.bean.MyInfoBean;
import com.solnevia.wifiplanet.bean.WithdrawalBean;
import com.solnevia.wifiplanet.databinding.FragmentMyBinding;
import com.solnevia.wifiplanet.dialog.Dialog_Invitation;
import com.solnevia.wifiplanet.dialog.Dialog_NotEnough;
import com.solnevia.wifiplanet.dialog.RuleDialog;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.ui.fourth.child.ChatActivity;
import com.solnevia.wifiplanet.ui.fourth.child.CollectionActivity;
import com.solnevia.wifiplanet.ui.fourth.child.FeedbackActivity;
import com.solnevia.wifiplanet.ui.fourth.child.InviteActivity;
import com.solnevia.wifiplanet.ui.fourth.child.RecordActivity;
import com.solnevia.wifiplanet.ui.fourth.child.SettingActivity;
import com.solnevia.wifiplanet.ui.fourth.child.WithdrawalActivity;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<MyModel, FragmentMyBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fixed list of three withdrawal amounts, filled once in initRecyclerView; nothing else in
     * this class changes it.
     */
    private List<WithdrawalBean> mData = new ArrayList<>();
    private WithdrawalAdapter MyAdapter;

    /**
     * These are cached from the latest profile response and read by the rule and invitation
     * dialogs when they are clicked. Before the first response arrives, the dialogs receive empty
     * strings.
     */
    private String rule = "", code = "", master_name = "";


    @Override
    public int setContent() {
        return R.layout.fragment_my;
    }

    @Override
    public void setRefreshView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        initView();
        initRefresh();
        initRecyclerView();
        initDisposable();
        // The request runs last, after the click handlers, swipe listener, adapter and observers
        // are in place, so its result is applied to views that are ready.
        getData();
    }

    /**
     * Single entry point for reloading the profile. The result is not returned here but delivered
     * through the getMyInfoData observer set in initDisposable.
     */
    final void getData() {
        viewModel.getMyInfo();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void initView() {
        bindingView.ivSetting.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                SettingActivity.class, false));

        // The avatar opens the same settings screen as the gear icon.
        bindingView.imgTx.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                SettingActivity.class, false));

        bindingView.imgFankui.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                FeedbackActivity.class, false));

        bindingView.llHaoyou.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                InviteActivity.class, false));

        bindingView.llKefu.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                ChatActivity.class, false));

        bindingView.llJilu.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                RecordActivity.class, false));

        // The text label opens WithdrawalActivity, while the llJilu row above opens
        // RecordActivity.
        bindingView.tvJilu.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                WithdrawalActivity.class, false));

        bindingView.llShoucang.setOnClickListener(view -> PageJumpUtil.junmp(getActivity(),
                CollectionActivity.class, false));

        bindingView.imgGuize.setOnClickListener(view -> {
            RuleDialog dialog = new RuleDialog(getActivity(), rule);
            dialog.show();
        });

        bindingView.tvYaoqing.setOnClickListener(view -> {

            // The dialog gets the current invite code and inviter name. Its callback returns the
            // code the user typed, which is sent to the server, and a true result reloads the
            // profile so the inviter line can update.
            Dialog_Invitation dialog_invitation = new Dialog_Invitation(getActivity(), code,
                    master_name, new Dialog_Invitation.MyComeback() {
                @Override
                public void Backlistener(String yqm) {
                    viewModel.setInviteCode(yqm)
                            .observe(getActivity(), new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean isSuccess) {
                                    if (isSuccess){
                                        getData();
                                    }
                                }
                            });
                }
            });
            dialog_invitation.show();
        });
    }

    private void initRefresh() {
        bindingView.refreshLayout.setDistanceToTriggerSync(300);//设置触发刷新距离
        bindingView.refreshLayout.setProgressBackgroundColor(R.color.divider_line);
        bindingView.refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        bindingView.refreshLayout.setSize(SwipeRefreshLayout.LARGE);
        // Pulling down calls onRefresh, which reuses getData; the spinner is cleared by the
        // profile observer once data arrives.
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        MyAdapter = new WithdrawalAdapter(getActivity());
        // Three columns, so the three amounts below fill exactly one row.
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                3));
        bindingView.recyclerView.setAdapter(MyAdapter);

        MyAdapter.setOnItemClickListener(new WithdrawalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Every amount tap opens the not-enough dialog. The position is not read and no
                // balance is compared here.
                Dialog_NotEnough dialog_notEnough = new Dialog_NotEnough(getActivity());
                dialog_notEnough.show();
            }
        });

        // The amounts 25, 30 and 50 are built locally rather than loaded from the server.
        mData.add(new WithdrawalBean(25));
        mData.add(new WithdrawalBean(30));
        mData.add(new WithdrawalBean(50));
        MyAdapter.setData(mData);
    }

    private void initDisposable() {
        // Observed against the host activity's lifecycle, not the fragment's view lifecycle.
        viewModel.getMyInfoData().observe(getActivity(), new Observer<MyInfoBean>() {
            @Override
            public void onChanged(MyInfoBean bean) {
                if (bean != null) {
                    // A null bean is ignored entirely, leaving all views and cached fields as they
                    // were.
                    bindingView.refreshLayout.setRefreshing(false);
                    rule = bean.getWithdraw_rule();
                    code = bean.getInvite_code();
                    bindingView.tvJbNum.setText(bean.getPoints());
                    bindingView.tvYydNum.setText(bean.getActive());
                    bindingView.tvName.setText(bean.getUser_name());
                    bindingView.tvId.setText("我的ID：" + bean.getUser_id());
                    master_name = bean.getFrom_invite_user_name();
                    // A null or empty inviter name hides the inviter line; otherwise the line is
                    // shown with the prefix followed by the name.
                    if (TextUtils.isEmpty(master_name)){
                        bindingView.tvMasterId.setVisibility(View.GONE);
                    }else {
                        bindingView.tvMasterId.setVisibility(View.VISIBLE);
                        bindingView.tvMasterId.setText("我的邀请人：" + master_name);
                    }
                }
            }
        });

        // Any message posted on RxBus under code 50001 triggers a reload. The subscription is
        // passed to addSubscription from the base class.
        addSubscription(RxBus.getDefault().toObservable(50001,
                RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        getData();
                    }
                }));
    }
}
