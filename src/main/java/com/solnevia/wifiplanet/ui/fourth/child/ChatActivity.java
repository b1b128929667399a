/*
 * Runs a customer-support chat screen that pages through message history using two server cursors,
 * and sends text or image messages. GetData loads the first page and sets both cursors. Pulling
 * down calls GetPrevData to prepend older messages using prev_id, while loading more or tapping
 * the refresh icon calls GetPullData to append newer ones using last_id. Sending goes through
 * SaveImg, either for typed text or for a gallery image picked after a storage permission check,
 * and a short delay later GetPullData fetches from last_id again. All requests run on the IO
 * scheduler and update views on the main thread.
 */
package com.solnevia.wifiplanet.ui.fourth.child;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.adapter.ChatAdapter;
import com.solnevia.wifiplanet.base.BaseActivity;
import com.solnevia.wifiplanet.bean.BaseHttpBean;
import com.solnevia.wifiplanet.bean.MsgBean;
import com.solnevia.wifiplanet.databinding.ActivityChatBinding;
import com.solnevia.wifiplanet.http.HttpClient;
import com.solnevia.wifiplanet.utils.CameraUtils;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.ToastUtil;
import com.solnevia.wifiplanet.utils.special.OnMultiClickListener;
import com.solnevia.wifiplanet.viewmodel.fourth.MyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity<MyModel, ActivityChatBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ChatAdapter mAdapter;
    /**
     * Backing list for the adapter. GetData replaces it with the server's list object, the paging
     * calls grow it in place, and each change passes the whole list to setData again.
     */
    private List<MsgBean.MsgListDTO> mList = new ArrayList<>();
    /**
     * Used both as the storage permission request code and as the gallery result code, so both
     * callbacks match on this same value.
     */
    public final int RC_CHOOSE_PHOTO = 2;
    /**
     * Paging cursors: prev_id is sent to fetch older messages and last_id to fetch newer ones.
     * Both stay "0" until a non-empty page updates them.
     */
    private String prev_id = "0", last_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setStatusBar(2);
        setTitle("WiFi星球客服");
        showContentView();
        initView();
        initRefreshView();
        // The first page loads only after the adapter and refresh delegate are set up, so its
        // result has a view to land in.
        GetData();
    }

    private void initView() {
        //布局管理器
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
        mAdapter = new ChatAdapter(this);
        bindingView.recyclerView.setAdapter(mAdapter);

        // Manual check for new messages; it issues the same request as loading more at the bottom.
        bindingView.imgRefresh.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                GetPullData();
            }
        });

        bindingView.img.setOnClickListener(view -> {
            // Without read access, the permission is requested and the picker opens from
            // onRequestPermissionsResult; with access, the picker opens at once.
            if (ContextCompat.checkSelfPermission(ChatActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ChatActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        RC_CHOOSE_PHOTO);
            } else {
                //打开相册
                choosePhoto();
            }
        });

        bindingView.tvSend.setOnClickListener(view -> {

            String content = bindingView.etContent.getText().toString().trim();
            // Input is trimmed first, so whitespace-only text counts as empty and only shows a
            // toast.
            if ("".equals(content)) {
                ToastUtil.showToast("发送的消息为空！");
                return;
            }
            // Type 0 marks a text message with no image string.
            SaveImg(0, content, null);
        });
    }

    private void initRefreshView(){
        // This activity receives the layout's pull-down and load-more callbacks defined below.
        bindingView.refreshView.setDelegate(this);

        BGAMeiTuanRefreshViewHolder meiTuanRefresh = new BGAMeiTuanRefreshViewHolder(
                this, true);
        // 设置下拉刷新图片
        meiTuanRefresh.setPullDownImageResource(R.mipmap.loading);
        // 设置释放刷新动画图片
        meiTuanRefresh.setChangeToReleaseRefreshAnimResId(R.drawable.data_load);
        // 设置刷新动画图片
        meiTuanRefresh.setRefreshingAnimResId(R.drawable.data_load);
        // 设置刷新控件背景颜色
        meiTuanRefresh.setRefreshViewBackgroundColorRes(R.color.white);
        bindingView.refreshView.setRefreshViewHolder(meiTuanRefresh);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pulling down from the top fetches older history, not newer messages.
        GetPrevData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        GetPullData();
        // Returning true tells the layout that loading has started. GetPullData ends it with
        // endLoadingMore on both the success and error paths.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the request code is checked here before the picker opens.
        if (requestCode == RC_CHOOSE_PHOTO) {
            choosePhoto();
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // ACTION_PICK on the external image store, limited to image types; the pick returns to
        // onActivityResult under RC_CHOOSE_PHOTO.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //打开相册
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CHOOSE_PHOTO) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The content URI is turned into a file path so the image can be decoded from
                    // disk.
                    String realPathFromUri = CameraUtils.getFilePathByUri(this, uri);
                    if (!TextUtils.isEmpty(realPathFromUri)) {
                        try {
                            // The image is decoded with target bounds of 720 by 1280 before being
                            // turned into a string for sending.
                            Bitmap bitmap = CameraUtils.decodeBitmapFromFilePath(realPathFromUri,
                                    720, 1280);
                            if (bitmap != null) {
                                // Type 1 sends the image with empty text. Returning here skips the
                                // failure toast below.
                                SaveImg(1, "", CameraUtils.getBitmapStr(bitmap));
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Reached on a missing intent or URI, an empty path, a decoding exception or a null
            // bitmap.
            ToastUtil.showToast("图片获取失败");
        }
    }


    public void GetData() {
        addSubscription(HttpClient.Builder.getService().GetMsg()
                //io里执行（后台生产）
                .subscribeOn(Schedulers.io())
                //android里执行（主线程调度）
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<MsgBean>>() {
                    @Override
                    public void accept(BaseHttpBean<MsgBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getData() != null) {
                                MsgBean msgBean = baseHttpBean.getData();
                                if (msgBean.getMsg_list() != null) {
                                    // A null message list keeps the current mList instead of
                                    // clearing it.
                                    mList = msgBean.getMsg_list();
                                }
                                // Cursors and the adapter update only for a non-empty page, so an
                                // empty first page leaves both cursors at "0".
                                if (mList != null && mList.size() > 0) {
                                    prev_id = msgBean.getPrev_id();
                                    last_id = msgBean.getLast_id();
                                    mAdapter.setData(mList);
                                    bindingView.recyclerView.scrollToPosition(mList.size());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求网络数据发生异常
                    }
                }));
    }

    public void GetPrevData() {
        addSubscription(HttpClient.Builder.getService().GetPrevMsg(prev_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<MsgBean>>() {
                    @Override
                    public void accept(BaseHttpBean<MsgBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getData() != null) {
                                MsgBean msgBean = baseHttpBean.getData();
                                List<MsgBean.MsgListDTO> list = msgBean.getMsg_list();
                                if (list != null && list.size() > 0) {
                                    prev_id = msgBean.getPrev_id();
                                    // Older messages go in front of the existing ones, which keep
                                    // their order; the view is not scrolled.
                                    mList.addAll(0, list);
                                    mAdapter.setData(mList);
                                }else {
                                    ToastUtil.showToast("没有更多消息！");
                                }
                            } else {
                                // A missing data payload shows the server's message. Appending an
                                // empty string turns a null message into the text "null".
                                ToastUtil.showToast(baseHttpBean.getMessage() + "");
                            }
                        }
                        // The header spinner is stopped after every response, including empty
                        // ones.
                        bindingView.refreshView.endRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求网络数据发生异常
                        ToastUtil.showToast("获取数据失败，请稍后再试！");
                        bindingView.refreshView.endRefreshing();
                    }
                }));
    }

    public void GetPullData() {
        addSubscription(HttpClient.Builder.getService().GetPullMsg(last_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<MsgBean>>() {
                    @Override
                    public void accept(BaseHttpBean<MsgBean> baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            if (baseHttpBean.getData() != null) {
                                MsgBean msgBean = baseHttpBean.getData();
                                List<MsgBean.MsgListDTO> list = msgBean.getMsg_list();
                                if (list != null && list.size() > 0) {
                                    last_id = msgBean.getLast_id();
                                    mList.addAll(list);
                                    mAdapter.setData(mList);
                                    // Scrolls to the last index after the append, which is the
                                    // newest message.
                                    bindingView.recyclerView.scrollToPosition(mList.size() - 1);
                                }else {
                                    ToastUtil.showToast("没有新的消息！");
                                }
                            }
                        }
                        // The footer spinner is stopped whether or not anything new arrived.
                        bindingView.refreshView.endLoadingMore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求网络数据发生异常
                        ToastUtil.showToast("获取数据失败，请稍后再试！");
                        bindingView.refreshView.endLoadingMore();
                    }
                }));
    }


    /**
     * Type 0 carries plain text in content, and type 1 carries an image in img_str. Any non-null
     * reply is treated as sent, and its fields are not read.
     */
    public void SaveImg(int type, String content, String img_str) {
        addSubscription(HttpClient.Builder.getService().SaveImg(type, content, img_str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            LogUtils.e("消息发送成功");
                            if (type == 0) {
                                // Only text sends clear the input box; image sends leave any draft
                                // text in place.
                                bindingView.etContent.setText("");
                            }
                            // After 500 ms, GetPullData requests messages after last_id, so a sent
                            // message appears only through the normal paging path and is never
                            // added locally.
                            bindingView.recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    GetPullData();
                                }
                            }, 500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed send only logs, so any typed text stays in the input box.
                        LogUtils.e("消息发送失败");
                    }
                }));
    }

}
