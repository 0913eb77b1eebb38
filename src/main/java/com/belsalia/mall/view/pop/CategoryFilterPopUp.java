/*
 * Shows a grid of filter options below an anchor, for picking a category or a brand. onViewCreated
 * binds the layout, builds a three-column grid with 9dp spacing, and gives the container a white
 * background rounded at the bottom. updateData then marks the option matching the current filter,
 * loads the list and installs the caller's click listener. It uses the adapter created in
 * onViewCreated, so it must come after view creation. showPopupWindow sets placement, a
 * transparent mask and a 250dp height cap, then links to and shows at the anchor.
 */
package com.belsalia.mall.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.OptionItem;
import com.belsalia.mall.databinding.LayoutPopUpBinding;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.OptionAdapter;
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration;
import com.belsalia.mall.view.textview.AwesomeTextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CategoryFilterPopUp extends BasePopupWindow {
    /**
     * Created in onViewCreated; null before that runs.
     */
    private OptionAdapter optionAdapter;

    public CategoryFilterPopUp(Context context) {
        super(context);
        setContentView(R.layout.layout_pop_up);
    }

    public CategoryFilterPopUp(Context context, int width, int height) {
        super(context, width, height);
        setContentView(R.layout.layout_pop_up);
    }

    private LayoutPopUpBinding binding;

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = LayoutPopUpBinding.bind(contentView);
        // WRAP_CONTENT is -2, so Math.min(200, -2) gives -2 and the height stays wrap-content.
        setHeight(Math.min(200, ViewGroup.LayoutParams.WRAP_CONTENT));

        optionAdapter = new OptionAdapter();
        binding.popRv.setLayoutManager(new GridLayoutManager(contentView.getContext(), 3));

        int space = UIUtils.dip2px(9);
        binding.popRv.addItemDecoration(new GridSpacingItemDecoration(3, space, false, 0, false));
        binding.popRv.setAdapter(optionAdapter);


        ViewUtils.setBackgroundDrawable(binding.popContainer, DrawableUtils.makeRoundDrawable(UIUtils.getColor(R.color.white), UIUtils.dip2px(10), AwesomeTextView.ViewGroupPosition.BOTTOM));
    }

    /**
     * Selects the option matching the current category (filterType 0) or brand filter value.
     */
    public BasePopupWindow updateData(List<OptionItem> data, FilterParam param, int filterType, BaseQuickAdapter.OnItemClickListener listener) {
        // A null list is treated as empty, so the adapter is cleared and position 0 is selected.
        if (data == null) {
            data = new ArrayList<>();
        }
        // filterType 0 matches against the category id; any other value matches against the brand.
        String defaultValue = filterType == 0 ? param.getCategoryId() : param.getProBrand();
        // Falls back to 0 when nothing matches. For example, if the brand is null or absent from
        // the list, the first option is shown as selected.
        int checkedPos = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue().equals(defaultValue)) {
                checkedPos = i;
                break;
            }
        }
        // The selection is set before the new data is loaded.
        optionAdapter.setSelectPos(checkedPos);

        optionAdapter.setNewData(data);
        optionAdapter.setOnItemClickListener(listener);

        return this;
    }

    @Override
    public void showPopupWindow(View v) {
        setBlurBackgroundEnable(false);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM);
        // A tap outside closes the popup. Background color 0 is fully transparent, and the 250dp
        // cap limits how tall the grid can grow.
        setOutSideDismiss(true);
        setBackgroundColor(0);
        setOutSideTouchable(true);
        setMaxHeight(UIUtils.dip2px(250));
        setAlignBackground(true);
        linkTo(v);
        super.showPopupWindow(v);
    }


}
