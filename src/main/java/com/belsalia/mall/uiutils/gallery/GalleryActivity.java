/*
 * Screen that lists device images in a three-column grid and returns the user's selection to the
 * caller. onCreate creates GalleryViewModel, starts its media query and appends each batch of
 * paths it publishes to GalleryAdapter. The adapter reports selection counts through
 * onCheckedChanged, which rewrites the title's right text. Clicking the right text collects the
 * adapter's chooseMap keys into a result Intent and then finishes. The selection limit comes from
 * the launching Intent and is passed to the adapter in processLogic.
 */
package com.belsalia.mall.uiutils.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityGalleryBinding;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.view.recyclerview.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//画廊页面
public class GalleryActivity extends BaseActivity implements OnCheckedChangeListener {

    private ActivityGalleryBinding binding;
    /**
     * Used when the launching Intent has no intent_key_max_choose_count extra.
     */
    private final int DEFAULT_MAX_COUNT = 6; //选择图片的默认最大数量是6个
    public final static int SPAN_COUNT = 3;
    private GalleryAdapter mAdapter;
    private GalleryViewModel viewModel;
    private int maxCount;

    @Override
    public void doSetContentView() {
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initToolBar() {
        setStatusBarLight(true);
        // Runs after layout so the title's LayoutParams exist, then moves the title below the
        // status bar by setting its top margin to the status bar height. The cast requires the
        // parent of flTitle to be a LinearLayout.
        binding.flTitle.post(() -> {
            if (binding.flTitle == null) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.flTitle.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight2(mActivity);
            binding.flTitle.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected void initView() {
        initToolBar();
        int defaultLeftColor = getResources().getColor(R.color.title_333333, getTheme());
        int defaultRightColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("选择照片", defaultLeftColor, defaultRightColor);
        setRightText("完成", defaultRightColor);
        setRightClickListener(onRigthClick);
        mAdapter = new GalleryAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        binding.galleryRecyclerView.setLayoutManager(gridLayoutManager);
        binding.galleryRecyclerView.addItemDecoration(new GridSpaceItemDecoration(UIUtils.dip2px(1), SPAN_COUNT));
        binding.galleryRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCheckedChangeListener(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        maxCount = getIntent().getIntExtra("intent_key_max_choose_count", DEFAULT_MAX_COUNT);
        mAdapter.setMaxCount(maxCount);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new GalleryViewModel(this);
        viewModel.getData();
        viewModel.getImgList().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Each LiveData value is one batch of paths. appendAll ignores empty batches, and
                // mAdapter must already exist when the first batch arrives.
                mAdapter.appendAll(strings);
            }
        });
    }

    @Override
    public void onCheckedChanged(int count) {
        //选择变化回调
        String complete = getString(R.string.complete);
        // Example: 2 selected with maxCount 6 formats gallery_complete with 2 and 6; with 0
        // selected the plain complete string is shown.
        String rightText = count > 0 ? getString(R.string.gallery_complete, count, maxCount) : complete;
        setRightText(rightText, getColor(R.color.black));
    }

    /**
     * 完成点击回调
     */
    private View.OnClickListener onRigthClick = view -> {
        ArrayList<String> result = convertMapToList();
        // With nothing selected no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (!result.isEmpty()) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("intent_key_choose_image_list", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    };

    @Override
    public void onClick(View v) {

    }

    private ArrayList<String> convertMapToList() {
        Map<String, String> chooseMap = mAdapter.getChooseMap();
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, String> chooseItem : chooseMap.entrySet()) {
            // Keys are image paths. chooseMap is a LinkedHashMap, so the list keeps the order in
            // which images were selected.
            list.add(chooseItem.getKey());
        }
        return list;
    }
}
