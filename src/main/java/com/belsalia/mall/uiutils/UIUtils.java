/*
 * Gathers static helpers that the app's screens share. Most of them reach resources and the
 * main-thread handler through the application context from MyApplication, while a few work on a
 * Context or Activity that the caller passes in. The unit conversions use the display density or
 * the scaled density. The post helpers queue work on a single main handler, so a Runnable posted
 * here can be cancelled by passing the same instance to removeCallbacks. The text helpers build
 * SpannableStrings, and the image variants set their span only after Glide delivers a bitmap. The
 * number, price and time helpers format strings with DecimalFormat or a shared SimpleDateFormat.
 */
package com.belsalia.mall.uiutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belsalia.mall.R;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.view.CenterSpaceImageSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtils {



    /**获取上下文*/
    public static Context getContext() {
        // Every helper here that takes no context goes through this call, so it works without an
        // Activity and reads application-level resources.
        return MyApplication.getAppContext();
    }

    /**dip转为PX*/
    public static int dip2px(int dip) {
        // px/dp = density;
        float density = getContext().getResources().getDisplayMetrics().density;// 得到屏幕像素密度//
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28px.
        int px = (int) (dip * density + 0.5f);
        return px;
    }

    /** px转为dip*/
    public static int px2dip(int pxValue) {
        float density = getContext().getResources().getDisplayMetrics().density;// 得到屏幕像素密度
        // This uses the same rounding in the other direction: 28px at density 2.75 is 10.18 + 0.5,
        // which is cast to 10dp.
        int dpValue = (int) (pxValue / density + 0.5f);
        return dpValue;
    }
    /**
     * 将sp转换为px
     */
    public static float sp2px(Resources resources, float sp){
        // The result is an unrounded float, and scaledDensity includes the user's font-size
        // setting: 14sp at scaledDensity 3.0 gives 42.0.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
    /**
     * 将px转换为sp
     */
    public static int px2sp(Resources resources, float pxValue) {
        final float fontScale = resources.getDisplayMetrics().scaledDensity;
        // This rounds like px2dip: 40px at scaledDensity 3.0 is 13.33 + 0.5, which is cast to
        // 13sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**获取主线程的handler对象*/
    public static Handler getHandler() {
        // The handler comes from the application object. The post, postDelayed and removeCallbacks
        // helpers below all share it.
        return MyApplication.getAppContext().getMainThreadHandler();
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        // This passes back the Handler's own result, which is false when the runnable could not be
        // queued.
        return getHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    /** 加载布局成view对象*/
    public static View inflate(int layoutId) {
        // With a null parent, the layout_ attributes on the XML root are not applied, so the
        // caller must give the view its layout parameters when adding it.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /** 获取resource对象，访问xml文件*/
    public static Resources getResources() {
        return getContext().getResources();
    }

    /** 获取字符串*/
    public static String getString(int stringId) {
        return getResources().getString(stringId);
    }

    /** 获取string-array*/
    public static String[] getStringArray(int stringId) {
        return getResources().getStringArray(stringId);
    }

    /** 获取尺寸*/
    public static int getDimens(int dimensId) {
        //需要返回值的时候要求是像素
        return getResources().getDimensionPixelSize(dimensId);// 返回像素
    }


    /** 获取drawable*/
    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    /** 获取颜色*/
    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    /** 获取状态选择器*/
    public static ColorStateList getColorStateList(int colorId) {
        return getResources().getColorStateList(colorId);
    }


    /**获取窗口宽度*/
    public static int getScreenWidth(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Unlike getScreenWidth, this reads the width from the application's display metrics rather
     * than from an activity's window manager.
     */
    public static int getScreenWidthPixel() {
        int width = getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    static public int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }


    public static int getScreenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }


    /**
     * 获取statusbar高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // This looks up the platform's own dimen by name. When no such resource exists,
        // getIdentifier returns 0 and the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取statusBar高度
    public static int getstatusBarHeight(Activity activity){
        Rect frame = new Rect();
        // The height is taken as the top edge of the window's visible display frame, so it follows
        // the window's current layout, unlike getStatusBarHeight, which reads a resource.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    /** 延时弹出软键盘*/
    public static void openInputService(final EditText editContent) {
        // Showing the keyboard is deferred by 500ms on the main handler, and the runnable keeps a
        // reference to the EditText until it runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editContent, 0);
            }
        }, 500);
    }

    /** 检测软键盘是否开启,如果开启就关闭它*/
    public static void closeInputServer(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a view in the activity
        // has focus, because the window token comes from that view. With HIDE_NOT_ALWAYS, the
        // keyboard stays if it was shown with SHOW_FORCED.
        if (imm.isActive()) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



    /**
     * DEFAULT_PATTERN always prints two decimals and at least one integer digit, so 5 becomes 5.00
     * and 0.5 becomes 0.50.
     */
    public static final String DEFAULT_PATTERN = "0.00";
    private static final String CURRENCY_PATTERN = "¤0.00";

    public static String formateRate(String rate){
        // The string is parsed as a float, so it must be numeric or NumberFormatException is
        // thrown. DecimalFormat then rounds half-even by default.
        float rateF = Float.parseFloat(rate);
        DecimalFormat df = new DecimalFormat(DEFAULT_PATTERN);
        String rateStr = df.format(rateF);
        return rateStr;
    }
    public static String formateRateZero(String rate){
        float rateF = Float.parseFloat(rate);
        // The pattern "0" drops the fraction with half-even rounding, so 2.5 gives 2 and 3.5 gives
        // 4.
        DecimalFormat df = new DecimalFormat("0");
        String rateStr = df.format(rateF);
        return rateStr;
    }

    public static void setTvRightDrawable(TextView textView,int res) {
        // A res of 0 clears all four compound drawables, not just the right one.
        if (res == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable irightDrawable  = MyApplication.getAppContext().getResources().getDrawable(res);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size.
            irightDrawable.setBounds(0, 0, irightDrawable.getMinimumWidth(), irightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, irightDrawable, null);
        }
    }

    public static void setTvLeftDrawable(TextView textView,int res) {
        if (res == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable irightDrawable  = MyApplication.getAppContext().getResources().getDrawable(res);
            irightDrawable.setBounds(0, 0, irightDrawable.getMinimumWidth(), irightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(irightDrawable, null, null, null);
        }
    }
    public static void setTvDrawable(TextView textView,int resLeft,int resRight) {
        // Both ids must be non-zero. If either one is 0, the view ends up with no drawables at
        // all, and the non-zero one is not kept.
        if (resLeft == 0|| resRight == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        }else {
            Drawable ileftDrawable  = MyApplication.getAppContext().getResources().getDrawable(resLeft);
            ileftDrawable.setBounds(0, 0, ileftDrawable.getMinimumWidth(), ileftDrawable.getMinimumHeight());
            Drawable irightDrawable  = MyApplication.getAppContext().getResources().getDrawable(resRight);
            irightDrawable.setBounds(0, 0, irightDrawable.getMinimumWidth(), irightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(ileftDrawable, null, irightDrawable, null);
        }
    }

    /**
     * 放大图片，并获取分割后的背景图
     * @param imageView
     * @param mBitmap
     * @param mActivity
     */
    public void scaleImageWithWith(final ImageView imageView, Bitmap mBitmap, Activity mActivity) {
        Point outSize = new Point();
        mActivity.getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = mBitmap.getWidth();
        // The bitmap is scaled to the display width while keeping its aspect ratio: a 540x960
        // bitmap on a 1080-wide display becomes 1080x1920.
        int scaleBitmapHeight = Math.round(mBitmap.getHeight() * outSize.x * 1.0f / width);
        final Bitmap scaleBitmap = Bitmap.createScaledBitmap(mBitmap, outSize.x, scaleBitmapHeight, false);//原图按屏幕宽度等比放大
        // The crop waits for a pre-draw pass, so that the view's measured height is known.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Once the first crop has recycled the scaled bitmap, later pre-draw passes stop
                // here. Returning true lets each draw go ahead.
                if (scaleBitmap.isRecycled()) {
                    return true;
                }
                int height = imageView.getMeasuredHeight();
                int offestY = Math.max(0, (scaleBitmap.getHeight() - height) / 2);
                // The crop keeps the vertical middle: offestY trims equal bands from top and
                // bottom. With a 1080x1920 scaled bitmap and a 600px view, offestY is 660 and the
                // kept height is 600. If the view is taller than the bitmap, offestY is held at 0
                // and the whole bitmap is kept.
                Bitmap subBitmap = Bitmap.createBitmap(scaleBitmap, 0, offestY, scaleBitmap.getWidth(), scaleBitmap.getHeight() - offestY * 2);//顯示部分
                // createBitmap can return the source itself when the crop covers the whole bitmap,
                // so the scaled bitmap is recycled only when a distinct copy came back.
                if (!subBitmap.equals(scaleBitmap)) {
                    scaleBitmap.recycle();
                    System.gc();
                }
                imageView.setBackground(new BitmapDrawable(UIUtils.getResources(), subBitmap));
                return true;
            }
        });
    }

    /**
     * 跳转短信
     * @param context
     * @param strNumber
     * @param strContent
     */
    public static void sendSMS(Activity context, String strNumber, String strContent) {
        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to strNumber, and sms_body
        // pre-fills the message. startActivity throws ActivityNotFoundException when no app
        // handles the intent.
        Uri uri = Uri.parse("smsto:" + strNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", strContent);
        context.startActivity(intent);
    }

    /**
     * 加载imagespan
     * @param textView
     * @param str
     * @param imgUrl
     */
    public static void loadImageSpan(final TextView textView, String str, String imgUrl) {
        // str must contain the marker, and the span covers its first occurrence. The plain text is
        // shown at once and set again once Glide delivers the bitmap, so the view then shows the
        // image span.
        final SpannableString ss = new SpannableString(str);
        final int start = str.indexOf("[图片]");
        final int end = start + "[图片]".length();
        textView.setText(ss);
        Glide.with(textView.getContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(textView.getContext().getResources(),resource);
                // The bounds use the bitmap's own pixel size, whereas the overload below takes the
                // width and height from the caller.
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                ImageSpan imageSpan = new ImageSpan(drawable);
                ss.setSpan(imageSpan, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }
        });
    }

    /**
     * This loads a drawable resource instead of a URL and sizes the span to the given width and
     * height, whatever the bitmap's own size.
     */
    public static void loadImageSpan(final TextView textView, String str, int res, final int width, final int height) {
        final SpannableString ss = new SpannableString(str);
        final int start = str.indexOf("[图片]");
        final int end = start + "[图片]".length();
        textView.setText(ss);
        Glide.with(textView.getContext()).asBitmap().load(res).into(new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(textView.getContext().getResources(),resource);
                drawable.setBounds(0, 0, width, height);
                ImageSpan imageSpan = new ImageSpan(drawable);
                ss.setSpan(imageSpan, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }
        });
    }

    /**
     * This follows the same flow as the resource overload of loadImageSpan, but the span is a
     * CenterSpaceImageSpan built with 0 and topPadding.
     */
    public static void loadYanXuanImageSpan(final TextView textView, String str, int res, final int width, final int height, final int topPadding) {
        final SpannableString ss = new SpannableString(str);
        final int start = str.indexOf("[图片]");
        final int end = start + "[图片]".length();
        textView.setText(ss);
        Glide.with(textView.getContext()).asBitmap().load(res).into(new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(textView.getContext().getResources(),resource);
                drawable.setBounds(0, 0, width, height);
                CenterSpaceImageSpan centerSpaceImageSpan = new CenterSpaceImageSpan(drawable,0,topPadding);
                ss.setSpan(centerSpaceImageSpan, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }
        });
    }

    public static String formatPriceNumber(double price) {
        DecimalFormat df = new DecimalFormat(DEFAULT_PATTERN);
        // The output always has two decimals: 12 gives 12.00 and 9.999 gives 10.00.
        return df.format(price);
    }

    public static SpannableString formatPrice(String price, int currencySize, int priceSize) {
        SpannableString ss = new SpannableString(price);
        // Only the first fullwidth ￥ gets currencySize, while the text before and after it gets
        // priceSize, both in dip because the second span argument is true. For "￥12.50", the index
        // is 0, so no leading span is added and "12.50" gets priceSize. Without a ￥, the text
        // comes back unstyled.
        int currencyIndex = price.indexOf("￥");
        if (currencyIndex != -1) {
            int currencyEndIndex = currencyIndex + 1;
            AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(currencySize, true);
            ss.setSpan(bigSize, currencyIndex, currencyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (currencyIndex > 0) {
                AbsoluteSizeSpan samll = new AbsoluteSizeSpan(priceSize, true);
                ss.setSpan(samll, 0, currencyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // These guards skip empty ranges, such as a ￥ at the very start or end of the string.
            if (currencyEndIndex < price.length()) {
                AbsoluteSizeSpan samll = new AbsoluteSizeSpan(priceSize, true);
                ss.setSpan(samll, currencyEndIndex, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }


    /**
     * 将光标移动到文本末尾
     * @param editText
     */
    public static void moveCursorToEnd(final EditText editText) {
        Editable text = editText.getText();
        if(text != null){
            // A selection at the text's length puts the caret after the last character, and an
            // empty text gives position 0.
            editText.setSelection(text.length());
        }
    }
    /**
     * End strings are read in the form yyyy-MM-dd HH:mm:ss, in the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 获取剩余时间
     * @param end
     * @return
     */
    public static String getRemainingTime(String end) {
        try {
            Date endDate = DATE_FORMAT.parse(end);
            Date currentDate = new Date();
            long diff = endDate.getTime() - currentDate.getTime();

            // An end time that is now or already past returns "0", and so does an unparseable
            // string in the catch below.
            if (diff <= 0) {
                return "0";
            }

            // Only the minutes within the hour and the seconds are shown: a diff of 3,725,000ms is
            // 62 minutes 5 seconds and prints "02:05".
            long minutes = (diff / (1000 * 60)) % 60;
            long seconds = (diff / 1000) % 60;

            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 专区类型转换
     * @param type
     * @return
     */
    public static int getParamImg(int type) {
        // Types 1 to 4 map to their own icons. Any other value, including 0 and negatives, falls
        // back to the approval icon.
        switch (type) {
            case 1:
                return R.drawable.ic_param_retail;
            case 2:
                return R.drawable.ic_param_moq;
            case 3:
                return R.drawable.ic_param_limit;
            case 4:
                return R.drawable.ic_param_spec;
            default:
                return R.drawable.ic_param_approval;
        }
    }

    public static SpannableString formatNumbersWithColor(Context context,String text,int colorId) {
        // Null or empty text gives an empty SpannableString.
        if (text == null || text.isEmpty()) {
            return new SpannableString("");
        }
        int color = context.getResources().getColor(colorId);
        SpannableString spannableString = new SpannableString(text);
        // Each digit gets its own one-character colour span, so "Buy 12" gets two spans.
        // Character.isDigit also matches non-ASCII digits.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                spannableString.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
