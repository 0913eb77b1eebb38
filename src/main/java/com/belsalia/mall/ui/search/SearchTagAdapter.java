/*
 * Binds keyword tag suggestions to rows by rendering the server's highlighted name as HTML, after
 * rewriting its inline style color into the font color attribute form. Two static helpers turn
 * text into a SpannableString colored #1084D1: one for the first font tag in a string and one for
 * every occurrence of a keyword.
 */
package com.belsalia.mall.ui.search;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.SearchTagListResp;

import java.util.List;

public class SearchTagAdapter extends BaseQuickAdapter<SearchTagListResp.Data.SearchTag, BaseViewHolder> {
    private String tagString;
    public SearchTagAdapter(List<SearchTagListResp.Data.SearchTag> data) {
        super(R.layout.item_search_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTagListResp.Data.SearchTag item) {
        helper.setText(R.id.tv_title, Html.fromHtml(convertFontStyleToColor(item.getSearchTagNameHighLight())));
    }
    public String convertFontStyleToColor(String input) {
        // Turns <font style='color: #ff0000;'> into <font color="#ff0000">; only colors made of
        // '#', letters and digits match, and any other tag is left as is. The input must not be
        // null.
        String regex = "<font\\s+style=['\"]color:\\s*([#a-zA-Z0-9]+)\\s*;?['\"]>";
        String replacement = "<font color=\"$1\">";
        return input.replaceAll(regex, replacement);
    }
    public void setTagString(String str) {
        tagString = str;
    }

    /**
     * Only the first opening font tag and the first closing tag are handled, and the tag's own
     * color is ignored in favour of #1084D1; "ab<font color=x>cd</font>ef" yields "abcdef" with
     * indices 2 to 4 colored.
     */
    public static SpannableString parseFontTag(String json) {
        int start = json.indexOf("<font");
        int end = json.indexOf("</font>");
        if (start == -1 || end == -1) {
            return new SpannableString(json); // 如果没有找到<font>标签，则直接返回原字符串
        }

        int colorStart = json.indexOf('>', start);
        if (colorStart == -1) {
            return new SpannableString(json); // 如果没有找到<font>标签结尾的'>'，则直接返回原字符串
        }

        colorStart += 1; // 移动到标签内文本的起始位置
        String staticText = json.substring(0, start);
        String dynamicText = json.substring(colorStart, end);
        String remainingText = json.substring(end + "</font>".length());

        String combinedText = staticText + dynamicText + remainingText;
        SpannableString ss = new SpannableString(combinedText);

        // 设置颜色
        int colorIndex = staticText.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1084D1")), colorIndex, colorIndex + dynamicText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
    /**
     * 函数用于从源文本中过滤出与关键字匹配部分并高亮显示
     *
     * @param keyword 关键字
     * @param sourceText 源文本
     * @return 高亮处理后的SpannableString
     */
    public static SpannableString highlightMatchingText(String keyword, String sourceText) {
        if (keyword == null || keyword.isEmpty() || sourceText == null) {
            return new SpannableString(sourceText == null ? "" : sourceText);
        }

        SpannableString spannableString = new SpannableString(sourceText);
        int keywordLength = keyword.length();
        int sourceTextLength = sourceText.length();

        if (keywordLength > sourceTextLength) {
            return spannableString; // 关键字比源文本长度还长，直接返回原字符串
        }

        // The match is case-sensitive and never overlaps: after a hit the index skips past it, so
        // "aa" in "aaaa" colors 0 to 2 and 2 to 4 rather than three spans.
        for (int i = 0; i <= sourceTextLength - keywordLength; i++) {
            boolean match = true;
            int j = 0;
            while (j < keywordLength) {
                if (sourceText.charAt(i + j) != keyword.charAt(j)) {
                    match = false;
                    break;
                }
                j++;
            }

            if (match) {
                int endIndex = i + keywordLength;
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#1084D1")),
                        i,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                i += keywordLength - 1; // 跳过已匹配且已高亮的部分
            }
        }

        return spannableString;
    }

}
