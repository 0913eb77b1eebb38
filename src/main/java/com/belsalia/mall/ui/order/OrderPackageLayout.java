/*
 * A FrameLayout that shows one shipment package as two switchable sections: the express tracking
 * list and the goods list. Tapping either title sets showExpress, and onShowTypeChange then swaps
 * the title background and shows exactly one section. updateInfo fills both lists from an
 * ExpressInfo and chooses the starting section. An express id of "-1" hides the title bar and
 * shows goods only.
 */
package com.belsalia.mall.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.LayoutOrderPackageBinding;
import com.belsalia.mall.http.bean.OrderExpressListResponse;

public class OrderPackageLayout extends FrameLayout {

    /**
     * Written by the title taps and by updateInfo, and read only by onShowTypeChange.
     */
    boolean showExpress =true;
    LayoutOrderPackageBinding binding;
    OrderExpressListAdapter listAdapter;
    LinearLayoutManager layoutManager;

    /**
     * The one- and two-argument constructors chain into this one, and the four-argument one calls
     * init directly, so init runs exactly once per construction.
     */
    public OrderPackageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }

    public OrderPackageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    public OrderPackageLayout(@NonNull Context context) {
        this(context,null);
    }

    public OrderPackageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs){
        // attachToRoot is true, so the inflated layout becomes this frame's child.
        binding = LayoutOrderPackageBinding.inflate(LayoutInflater.from(context), this, true);
        binding.flTitleExpress.setOnClickListener((view)->{
            showExpress = true;
            onShowTypeChange();
        });
        binding.flTitleGoods.setOnClickListener((view)->{
            showExpress = false;
            onShowTypeChange();
        });

    }

    private void onShowTypeChange(){
        if (showExpress){
            binding.llTypeTitle.setBackgroundResource(R.drawable.ic_login_title_bg_1);
            binding.llExpress.setVisibility(VISIBLE);
            binding.flGoods.setVisibility(GONE);

        }else{
            binding.llTypeTitle.setBackgroundResource(R.drawable.ic_login_title_bg_2);
            binding.llExpress.setVisibility(GONE);
            binding.flGoods.setVisibility(VISIBLE);
        }

    }

    public void updateInfo(OrderExpressListResponse.ExpressInfo expressInfo){
        // A null info returns early, leaving the previous lists and section in place.
        if (expressInfo ==null){
            return;
        }
        // "-1" hides the section titles and forces the goods section, so the user cannot switch to
        // express tracking.
        if (TextUtils.equals(expressInfo.getOrderExpressId(),"-1")){
            binding.llTypeTitle.setVisibility(GONE);
            showExpress = false;

        }else {
            binding.llTypeTitle.setVisibility(VISIBLE);
            showExpress = true;
        }

        // Each call builds new adapters and layout managers rather than updating the existing
        // ones.
        listAdapter = new OrderExpressListAdapter(expressInfo.getExpressItemList());
        // Vertical scrolling is disabled, so these lists do not scroll by themselves.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvExpress.setLayoutManager(layoutManager);
        binding.rvExpress.setAdapter(listAdapter);


        GoodsInExpressListAdapter goodsInExpressListAdapter = new GoodsInExpressListAdapter(expressInfo.getProductResponseList());
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvGoods.setLayoutManager(goodsLayoutManager);
        binding.rvGoods.setAdapter(goodsInExpressListAdapter);
        // Applies the chosen section only after both lists are set up.
        onShowTypeChange();
    }
}
