/*
 * Each public method checks that the activity can still show a window, inflates its layout through
 * view binding, fills it in, builds a CustomViewDialog with either a fixed centred width or
 * full-width bottom placement, wires the buttons and shows it. Buttons that only close call
 * dismiss directly. Buttons that carry a choice pass the dialog to the caller's listener, which
 * must dismiss it; in showCheckDialog and showSelectPicDialog, a null listener makes the dialog
 * close itself. ReceiptAdapter supplies the picture rows of the receipt dialog.
 */
package com.belsalia.mall.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.R;
import com.belsalia.mall.bean.StockDetailsResp;
import com.belsalia.mall.databinding.DialogCallPhoneBinding;
import com.belsalia.mall.databinding.DialogIsSureBinding;
import com.belsalia.mall.databinding.DialogOrderFreightDetailBinding;
import com.belsalia.mall.databinding.DialogQueryStockGoodBinding;
import com.belsalia.mall.databinding.DialogQueryStockReceiptBinding;
import com.belsalia.mall.databinding.DialogRefundTipBinding;
import com.belsalia.mall.databinding.DialogSaveImageBinding;
import com.belsalia.mall.databinding.DialogSelectImageBinding;
import com.belsalia.mall.ui.dialog.CustomViewDialog;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.view.populate_image_layout.ChoosePhotoListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The app's small dialogs, all built on {@link CustomViewDialog}. Each method does nothing for a
 * null or finishing activity.
 */
public class DialogUtil {

    /** The which value a {@link DialogClickListener} gets from the confirm button of showCheckDialog. */
    private static final int WHICH_CONFIRM = -100;

    /**
     * Centred contact dialog: title (e.g. a service number) over msg, with an icon (-1 keeps the
     * layout's own). The call and online buttons report their view id (R.id.btn_call,
     * R.id.btn_online) to the listener, which decides whether to dismiss; the close button
     * dismisses.
     */
    public static void showCustomDialog(Activity activity, String title, String msg, int icon,
                                        DialogClickListener listener) {
        // A finishing activity cannot host a new window, so nothing is inflated or shown for it.
        if (!canShow(activity)) {
            return;
        }
        DialogRefundTipBinding binding = DialogRefundTipBinding.inflate(LayoutInflater.from(activity));
        binding.tvValue.setText(title);
        binding.tvTip.setText(msg);
        // -1 is the value that keeps the layout's icon; any other value is used as a drawable
        // resource id.
        if (icon != -1) {
            binding.ivContact.setImageResource(icon);
        }
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .view(binding.getRoot())
                .widthdp(300)
                .setViewAnima(0)
                .build();
        // Close never reaches the listener.
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        // The dialog is passed on so the listener can dismiss it; with a null listener these two
        // buttons do nothing, and only close ends the dialog.
        binding.btnCall.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickAction(dialog, R.id.btn_call);
            }
        });
        binding.btnOnline.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickAction(dialog, R.id.btn_online);
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet offering to dial phone; tapping the number opens the dialer with it filled in.
     */
    public static void showCallDialog(Activity activity, String phone) {
        // A null or empty phone shows nothing, since there would be no number to dial.
        if (!canShow(activity) || TextUtils.isEmpty(phone)) {
            return;
        }
        DialogCallPhoneBinding binding = DialogCallPhoneBinding.inflate(LayoutInflater.from(activity));
        binding.tvCallPhone.setText("呼叫 " + phone);
        // Fully opaque, and a tap outside dismisses it.
        CustomViewDialog dialog = bottomDialog(activity, binding.getRoot(), 1.0f, true);
        binding.tvCallPhone.setOnClickListener(v -> {
            // Dismissed before the dialer opens, so the sheet is already gone when the user comes
            // back.
            dialog.dismiss();
            // ACTION_DIAL only fills the number into the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Confirm dialog: the confirm button calls the listener with which -100 (the listener
     * dismisses); cancel just dismisses.
     */
    public static void showCheckDialog(Activity activity, String title, String msg,
                                       DialogClickListener listener) {
        if (!canShow(activity)) {
            return;
        }
        DialogIsSureBinding binding = DialogIsSureBinding.inflate(LayoutInflater.from(activity));
        binding.dialodTitleTv.setText(title);
        binding.dialodMsgTv.setText(msg);
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .view(binding.getRoot())
                .widthdp(280)
                .setViewAnima(0)
                .build();
        binding.dialodCancelTv.setOnClickListener(v -> dialog.dismiss());
        binding.dialodConfirmTv.setOnClickListener(v -> {
            if (listener != null) {
                // The listener decides when to dismiss; with a null listener, confirm simply
                // closes the dialog.
                listener.clickAction(dialog, WHICH_CONFIRM);
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet showing the freight rules web page, closed by its close icon.
     */
    public static void showFreightFeeDialog(Activity activity) {
        if (!canShow(activity)) {
            return;
        }
        // The two-argument binding inflate is generated for layouts whose root is a merge tag; it
        // puts the layout's views straight into container, which is why container is the dialog's
        // view.
        FrameLayout container = new FrameLayout(activity);
        DialogOrderFreightDetailBinding binding =
                DialogOrderFreightDetailBinding.inflate(LayoutInflater.from(activity), container);
        // The freight page is loaded with script and DOM storage enabled; both are off by default
        // in a WebView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.loadUrl(WebViewUtil.formatUrl(WebViewUtil.FORMATE_FREIGHT_PAGE));
        // Two thirds of the screen height in integer math, multiplying first: a 1001 px screen
        // gives 2002 / 3 = 667, where dividing first would give 666.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .view(container)
                .setViewGravity(Gravity.BOTTOM)
                .widthpx(activity.getResources().getDisplayMetrics().widthPixels)
                .heightpx(screenHeight * 2 / 3)
                .build();
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Bottom sheet with a "save to album" action, which dismisses and then runs listener.
     *
     * @param alpha          window alpha
     * @param cancelTouchout whether a tap outside dismisses
     */
    public static void showSaveAlbum(Activity activity, View.OnClickListener listener, float alpha,
                                     boolean cancelTouchout) {
        if (!canShow(activity)) {
            return;
        }
        DialogSaveImageBinding binding = DialogSaveImageBinding.inflate(LayoutInflater.from(activity));
        CustomViewDialog dialog = bottomDialog(activity, binding.getRoot(), alpha, cancelTouchout);
        // Dismissed before the listener runs, so the sheet is already closing when the action
        // starts.
        binding.dialogSaveToAlbum.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        binding.shopTellCancelTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Bottom sheet choosing camera or gallery; both go to the listener, which dismisses.
     *
     * @param alpha          window alpha
     * @param cancelTouchout whether a tap outside dismisses
     */
    public static void showSelectPicDialog(Activity activity, ChoosePhotoListener listener, float alpha,
                                           boolean cancelTouchout) {
        if (!canShow(activity)) {
            return;
        }
        DialogSelectImageBinding binding = DialogSelectImageBinding.inflate(LayoutInflater.from(activity));
        CustomViewDialog dialog = bottomDialog(activity, binding.getRoot(), alpha, cancelTouchout);
        // One listener serves both choices; the listener tells them apart by the tapped view it
        // receives.
        View.OnClickListener choose = v -> {
            if (listener != null) {
                listener.onClick(dialog, v);
            } else {
                dialog.dismiss();
            }
        };
        binding.dialogTakePicture.setOnClickListener(choose);
        binding.dialogGallery.setOnClickListener(choose);
        binding.shopTellCancelTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Stock item details: picture, name and the brand, spec, price and quantity lines.
     */
    public static void showStockGoodDialog(Activity activity, StockDetailsResp.StockDetailsInfo info) {
        if (!canShow(activity) || info == null) {
            return;
        }
        DialogQueryStockGoodBinding binding = DialogQueryStockGoodBinding.inflate(LayoutInflater.from(activity));
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load(info.getThumbnail()).into(binding.ivGood);
        // valueOf makes null fields show as empty here, and keeps StringBuilder.append below from
        // writing the word null.
        binding.tvGoodName.setText(valueOf(info.getProductMngName()));
        StringBuilder detail = new StringBuilder();
        detail.append("品牌：").append(valueOf(info.getBrand()));
        detail.append("\n规格：").append(valueOf(info.getSpecifications()));
        detail.append("\n分类：").append(valueOf(info.getCategoryName()));
        // A missing price or stock count shows as 0 rather than blank.
        detail.append("\n结算价：").append(info.getPrice() == null ? "0" : info.getPrice().toString());
        detail.append("\n剩余库存：").append(info.getProductNum() == null ? "0" : info.getProductNum().toString());
        // The validity line appears only when a date is present; the other lines are always shown.
        if (!TextUtils.isEmpty(info.getExpiredDate())) {
            detail.append("\n有效期：").append(info.getExpiredDate());
        }
        binding.tvGoodInfo.setText(detail.toString());
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .view(binding.getRoot())
                .widthdp(300)
                .setViewAnima(0)
                .build();
        binding.ivCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Receipt pictures, one below the other, closed by the cancel icon.
     */
    public static void showStockReceiptDialog(Activity activity, List<String> urls) {
        // Without pictures there is nothing to list, so no dialog appears.
        if (!canShow(activity) || urls == null || urls.isEmpty()) {
            return;
        }
        DialogQueryStockReceiptBinding binding = DialogQueryStockReceiptBinding.inflate(LayoutInflater.from(activity));
        binding.rvPic.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvPic.setAdapter(new ReceiptAdapter(urls));
        // The height is set to two thirds of the screen, and the picture list scrolls within it.
        CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .view(binding.getRoot())
                .widthdp(320)
                .heightpx(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3)
                .setViewAnima(0)
                .build();
        binding.ivCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shared bottom-sheet shape: full screen width in pixels, pinned to the bottom, with the
     * caller's window alpha and outside-tap setting.
     */
    private static CustomViewDialog bottomDialog(Activity activity, View view, float alpha, boolean cancelTouchout) {
        return new CustomViewDialog.Builder(activity)
                .view(view)
                .setViewGravity(Gravity.BOTTOM)
                .widthpx(activity.getResources().getDisplayMetrics().widthPixels)
                .setWindowAlpha(alpha)
                .cancelTouchout(cancelTouchout)
                .build();
    }

    private static boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /**
     * Keeps the caller's list itself and reads it on every bind; the row count is the list's size.
     */
    private static class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> urls;

        ReceiptAdapter(List<String> urls) {
            this.urls = urls;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain ImageViews created in code: full width, with a height that follows
            // the picture.
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves a gap of dip2px(8) pixels under every picture, including the last one.
            lp.bottomMargin = UIUtils.dip2px(8);
            imageView.setLayoutParams(lp);
            // With wrap_content height, adjustViewBounds lets the view take on the picture's
            // aspect ratio instead of a fixed box.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // ViewHolder is abstract, so an empty anonymous subclass serves as the holder, and the
            // ImageView is reached through itemView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Loading into the same ImageView makes Glide cancel the request left over from the
            // row's previous binding, so a recycled row never shows an old picture late.
            Glide.with(holder.itemView).load(urls.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
