/*
 * An update prompt that shows a message and, on confirm, downloads a package on a background
 * thread, writing the percentage done on the button. When an EventBus message reports completion,
 * it opens the system installer through a FileProvider URI. The constructor arguments travel in
 * the bundle and are copied to fields in onCreate, and onCreateView reads those fields. The
 * fragment is subscribed from onCreate to onDestroy, so download messages posted while it exists
 * reach onDownloadMsg. Force mode hides the cancel button and blocks dismissal.
 */
package com.belsalia.mall.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.R;
import com.belsalia.mall.bean.DownloadMsg;
import com.belsalia.mall.http.OkHttpUtils3;
import com.belsalia.mall.http.bean.MainLooper;
import com.belsalia.mall.uiutils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialogFragment extends DialogFragment {

    private String msg;
    private String downloadUrl;
    private boolean isForce;

    public UpdateDialogFragment() {
    }

    /**
     * The values go into the arguments bundle, so a fragment rebuilt by the system through the
     * empty constructor reads them back in onCreate as this one does.
     */
    public UpdateDialogFragment(String msg, String downloadUrl, boolean isForce) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("downloadUrl", downloadUrl);
        args.putBoolean("isForce", isForce);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_udpate, container, false);
        btn = view.findViewById(R.id.tv_btn_sure);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding cancel and disabling the button before starting means the download cannot
                // be started twice or the dialog closed from this button while it runs.
                btnCancel.setVisibility(View.GONE);
                btn.setText("下载中..");
                btn.setClickable(false);
                doUpdate(downloadUrl);
            }
        });
        btnCancel = view.findViewById(R.id.tv_btn_cancel);
        btnCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        if (isForce) {
            btnCancel.setVisibility(View.GONE);
            // setCancelable(false) also blocks dismissal by back press or outside touch, so in
            // force mode the dialog closes only through onDownloadMsg.
            setCancelable(false);
        }
        tv = view.findViewById(R.id.tv_msg);
        // When msg is null or empty, the text from the layout stays in place.
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }

        TextView tvSubMsg = view.findViewById(R.id.tv_sub_msg);
        String subMsg = "新版本升级，更新后体验更顺畅";
        if (isForce) {
            subMsg = "新版本升级，更新后体验更顺畅\n不升级当前版本不可用";
        }
        tvSubMsg.setText(subMsg);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString("msg");
            downloadUrl = getArguments().getString("downloadUrl");
            isForce = getArguments().getBoolean("isForce");
        }
        // The style must be set here, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallBottomSheetDialog);
        /**注册订阅者*/
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**解除注册*/
        EventBus.getDefault().unregister(this);
    }

    private TextView tv, btn, btnCancel;

    /**
     * Delivered on the main thread, so touching views and showing toasts is allowed here. Type 1
     * shows the message text as a toast. Type 3 treats the message as the path of the downloaded
     * file, opens the installer and closes the dialog. Any other type is ignored.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onDownloadMsg(DownloadMsg downloadMsg) {
        if (downloadMsg.getType() == 1) {
            ToastUtil.showLongToastCenter(downloadMsg.getMsg());
        }
        if (downloadMsg.getType() == 3) {
            String filePath = downloadMsg.getMsg();
            promptInstall(getContext(), filePath);
            dismissAllowingStateLoss();
        }
    }

    private void doUpdate(String orgDownloadUrl) {
        // The download runs on a new thread, and each progress report is posted to the UI thread
        // before the button text changes.
        new Thread(() -> OkHttpUtils3.download(getContext(), orgDownloadUrl, (url, total, totalSize, finished) -> {
            // Reports without a positive total size are skipped, which avoids dividing by zero
            // below.
            if (totalSize <= 0) return;
            long finalTotal = total;
            long finalTotalSize = totalSize;
            MainLooper.getInstance();
            MainLooper.runOnUiThread(() -> {
                // The product is computed in long, so large files do not overflow. For example,
                // total 5242880 of totalSize 10485760 gives 524288000 / 10485760 = 50, and the
                // button shows 50%.
                int progress = (int) (finalTotal * 100 / finalTotalSize);
                if (btn != null) {
                    btn.setText("下载中>>>" + progress + "%");
                }
            });
        })).start();
    }

    /**
     * An empty or null path returns without doing anything. The authority is the package name plus
     * ".android.fileprovider", so it must match a provider declared for the app whose paths cover
     * the file, or getUriForFile throws IllegalArgumentException.
     */
    public static void promptInstall(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI. setFlags replaces any flags
        // already on the intent.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".android.fileprovider", file);
        intent.setDataAndType(data,
                "application/vnd.android.package-archive");
        context.startActivity(intent);

    }

}
