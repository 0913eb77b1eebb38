/*
 * Fits prefix + text + suffix into a pixel width measured with a Paint, shortening only the middle
 * text with a trailing "..." when needed, and returns a Spannable that colors the kept middle
 * text. getHighlightText tries the full string first, then binary-searches the longest part of
 * text that fits. If none of text fits, it drops text, and if that is still too wide it shortens
 * the prefix itself through ellipsizePrefix. buildSpannable applies all coloring, and these
 * fallback results carry no color.
 */
package com.belsalia.mall.ui.goods.zone;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class SearchTextHighlighter {

    /**
     * 根据最大可用宽度（px）截取文本并高亮中间部分。
     *
     * @param prefix    前缀
     * @param text      需要高亮的中间文本
     * @param suffix    后缀
     * @param maxWidth  可用最大宽度（px）
     * @param textPaint 用于测量宽度的 Paint
     * @return 高亮后的 CharSequence，适合直接 setText
     */
    public static CharSequence getHighlightText(String prefix, String text, String suffix, int maxWidth, Paint textPaint) {
        // 先检查完整文本是否能放下
        String fullText = prefix + text + suffix;
        float totalWidth = textPaint.measureText(fullText);

        if (totalWidth <= maxWidth) {
            // 完整展示
            return buildSpannable(fullText, prefix.length(), text.length());
        }

        // 开始二分查找最佳截断点
        int left = 0;
        int right = text.length();
        int bestIndex = 0; // 可以放下的最大字符数

        // The search assumes width grows as more characters are kept, and finds the largest mid in
        // 0..text.length() that fits. Example: length 10, fits up to 4 chars: mid 5 fails so
        // right=4, mid 2 fits so left=3, mid 3 fits, mid 4 fits, left 5 > right 4 ends with
        // bestIndex 4.
        while (left <= right) {
            int mid = (left + right) / 2;
            String cutText = text.substring(0, mid) + "...";
            String candidate = prefix + cutText + suffix;
            float w = textPaint.measureText(candidate);

            if (w <= maxWidth) {
                bestIndex = mid;
                left = mid + 1;
            } else {
                right = mid - 1;
            }
        }

        // bestIndex stays 0 both when only "..." fits and when nothing fits, so both cases reach
        // this branch.
        if (bestIndex <= 0) {
            // 连一个字符都放不下 -> 显示 prefix + "..." + suffix，仍放不下则截断 prefix
            String minimal = prefix + "..." + suffix;
            if (textPaint.measureText(minimal) <= maxWidth) {
                return buildSpannable(minimal, 0, 0);
            } else {
                // 极端情况截断 prefix
                String clippedPrefix = ellipsizePrefix(prefix, suffix, maxWidth, textPaint);
                return buildSpannable(clippedPrefix + suffix, 0, 0);
            }
        }

        // 构建最终展示串
        String finalCut = text.substring(0, bestIndex);
        String finalText = prefix + finalCut + "..." + suffix;
        // Only the kept characters right after prefix are colored; the "..." and suffix keep the
        // Paint's color.
        return buildSpannable(finalText, prefix.length(), finalCut.length());
    }

    // 当 prefix 本身太长以至于无法与省略号、suffix 一起放下时，截断 prefix 的方法
    private static String ellipsizePrefix(String prefix, String suffix, int maxWidth, Paint paint) {
        if (TextUtils.isEmpty(prefix)) return "...";
        // 找到最大字符数 idx，使得 prefix.substring(0, idx) + "..." + suffix 可以放下
        int l = 0, r = prefix.length(), best = 0;
        // Same search over the prefix length. When no character fits, "..." alone is returned and
        // is not measured again.
        while (l <= r) {
            int m = (l + r) / 2;
            String candidate = prefix.substring(0, m) + "..." + suffix;
            if (paint.measureText(candidate) <= maxWidth) {
                best = m;
                l = m + 1;
            } else {
                r = m - 1;
            }
        }
        if (best == 0) return "...";
        return prefix.substring(0, best) + "...";
    }

    // 构建 SpannableStringBuilder 并高亮从 prefixStart 开始、长度为 prefixLen 的部分
    private static SpannableStringBuilder buildSpannable(String finalText, int prefixStart, int prefixLen) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(finalText);

        // A length of 0 adds no span, which is how the fallback results stay uncolored.
        if (prefixLen > 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xFF1084D1); // 目标颜色：#1084D1
            ssb.setSpan(span, prefixStart, prefixStart + prefixLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
