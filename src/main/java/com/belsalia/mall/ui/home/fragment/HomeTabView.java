/*
 * A five-tab horizontal bar built from a layout, where the single field selectPos decides which
 * tab looks selected. A click on any tab goes through handleClickTab, which notifies the
 * registered listener, stores the new position and calls changeView to restyle every tab. The
 * selected tab shows its indicator and, for tabs 1, 3, 4 and 5, a bold title in a highlight
 * colour. The other tabs get normal text and hidden indicators. The second tab holds no title
 * view: it shows an animated PNG loaded from assets, and only its indicator changes with
 * selection.
 */
package com.belsalia.mall.ui.home.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

public class HomeTabView extends LinearLayout {
    private ViewGroup flTab1;
    private TextView tv1;
    private View indicator1;

    private ViewGroup flTab2;
    private View indicator2;

    private ViewGroup flTab3;
    private TextView tv3;
    private View indicator3;

    private ViewGroup flTab4;
    private TextView tv4;
    private View indicator4;

    private ViewGroup flTab5;
    private TextView tv5;
    private View indicator5;

    /**
     * Holds the 0-based index of the selected tab, 0 to 4. It starts at 0, so the first tab looks
     * selected once initView finishes, and a value outside 0 to 4 matches no branch in changeView,
     * which leaves every view as it was.
     */
    private int selectPos=0;

    /**
     * The pos passed to onTabItemClick follows the order fl_tab1 to fl_tab5, so the first tab is 0
     * and the fifth is 4.
     */
    public interface onTabItemClickListener {
        void onTabItemClick(int pos);
    }
    private onTabItemClickListener onTabItemClickListener;

    public void setOnTabItemClickListener(HomeTabView.onTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    public HomeTabView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing attachToRoot true adds the inflated children straight to this LinearLayout,
        // which is why the findViewById calls below can search this view; they would return null
        // if run before this line.
        LayoutInflater.from(context).inflate(R.layout.layout_home_tab_view, this, true);

        flTab1 = findViewById(R.id.fl_tab1);
        tv1 = findViewById(R.id.tv_title1);
        indicator1 = findViewById(R.id.indicator1);

        flTab2 = findViewById(R.id.fl_tab2);
        // The image view is looked up inside flTab2 only, and an APNGDrawable fed by an asset
        // loader lets it play the animated PNG from the app's assets.
        ImageView iv = flTab2.findViewById(R.id.iv_little);
        AssetStreamLoader loader = new AssetStreamLoader(context,"day_activity_new.png");
        Drawable drawable = new APNGDrawable(loader);
        iv.setImageDrawable(drawable);
        indicator2 = findViewById(R.id.indicator2);

        flTab3 = findViewById(R.id.fl_tab3);
        tv3 = findViewById(R.id.tv_title3);
        indicator3 = findViewById(R.id.indicator3);

        flTab4 = findViewById(R.id.fl_tab4);
        tv4 = findViewById(R.id.tv_title4);
        indicator4 = findViewById(R.id.indicator4);

        flTab5 = findViewById(R.id.fl_tab5);
        tv5 = findViewById(R.id.tv_title5);
        indicator5 = findViewById(R.id.indicator5);


        // This runs after the superclass constructor has read the attributes, so any orientation
        // set in XML is replaced by horizontal.
        setOrientation(HORIZONTAL);
        // Styling is applied before the click listeners exist, so the initial state for selectPos
        // 0 is drawn without notifying any listener.
        changeView();

        flTab1.setOnClickListener(v -> {
            handleClickTab(0);
        });

        flTab2.setOnClickListener(v -> {
            handleClickTab(1);
        });

        flTab3.setOnClickListener(v -> {
            handleClickTab(2);
        });
        flTab4.setOnClickListener(v -> {
            handleClickTab(3);
        });
        flTab5.setOnClickListener(v -> {
            handleClickTab(4);
        });
    }

    /**
     * The listener runs before selectPos changes, so during the callback the bar still shows the
     * previous tab as selected. Clicking the tab that is already selected still notifies the
     * listener and redraws.
     */
    private void handleClickTab(int pos) {
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onTabItemClick(pos);
        }
        selectPos = pos;
        changeView();
    }

    /**
     * Each branch sets every title and every indicator explicitly, so no styling from the previous
     * selection is left behind. For example, selectPos 3 makes tv4 bold and coloured and shows
     * indicator4, while tv1, tv3 and tv5 go back to normal and the other indicators hide.
     * INVISIBLE keeps each indicator's space, so tab widths do not shift. Position 1 deselects all
     * four titles because the second tab has no title.
     */
    private void changeView() {
        if (selectPos == 0) {
            onSelected(tv1);
            onDeselected(tv3);
            onDeselected(tv4);
            onDeselected(tv5);
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
        } else if (selectPos == 1) {
            onDeselected(tv1);
            onDeselected(tv3);
            onDeselected(tv4);
            onDeselected(tv5);
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
        } else if (selectPos == 2) {
            onDeselected(tv1);
            onSelected(tv3);
            onDeselected(tv4);
            onDeselected(tv5);
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
        } else if (selectPos == 3) {
            onDeselected(tv1);
            onDeselected(tv3);
            onSelected(tv4);
            onDeselected(tv5);
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.VISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
        }else if (selectPos == 4) {
            onDeselected(tv1);
            onDeselected(tv3);
            onDeselected(tv4);
            onSelected(tv5);
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This registers the listener on the whole bar view, not on the individual tabs, and it is
     * separate from onTabItemClickListener.
     */
    public void setOnMyItemClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setArrowVisible(int visible) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setIconRes(int iconRes) {
    }

    public void setTitleText(String title) {
    }

    public void onSelected(TextView textView){
        // 模拟选中效果，例如设置文字颜色
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(UIUtils.getColor(R.color.color_1084D1));
    }

    public void onDeselected(TextView textView){
        // 模拟未选中效果，例如设置文字颜色
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(UIUtils.getColor(R.color.title_333333));
    }
}
