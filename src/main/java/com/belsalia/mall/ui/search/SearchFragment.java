/*
 * Shows the search start screen: past searches as a chip group and hot words in a two-column grid.
 * Both come from LiveData on a ViewModel that belongs to this fragment. processLogic requests both
 * lists, and onResume requests history again each time the fragment resumes. Tapping a history
 * chip or a hot word passes its text to SearchActivity.processInput. The delete icon asks for
 * confirmation before clearing history through the ViewModel.
 */
package com.belsalia.mall.ui.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.chip.Chip;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentSearchBinding;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {

    FragmentSearchBinding binding;
    GridLayoutManager layoutManager;
    /**
     * Created through ViewModelProvider on this fragment, so it is a separate instance from
     * SearchActivity's even though the class is the same.
     */
    SearchListViewModel searchViewModel ;
    HotWordAdapter hotWordAdapter;

    /**
     * The "params" key it sets is the one read into autoFocus below.
     */
    public static SearchFragment newInstance(boolean params)
    {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("params",params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchViewModel = new ViewModelProvider(this).get(SearchListViewModel.class);
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared click handler for history chips. It casts the view to Chip and searches the chip's
     * label, so it only suits Chip views. refreshHistory attaches it to each chip it builds.
     */
    private View.OnClickListener mHotWordClick;
    @Override
    protected void initView() {
        mHotWordClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Chip chip = (Chip) v;
                String content = chip.getText().toString();
                sendSearchText(content);
            }
        };

        // Two hot words per row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        binding.rvHot.setLayoutManager(layoutManager);
        hotWordAdapter = new HotWordAdapter(new ArrayList<>());
        binding.rvHot.setAdapter(hotWordAdapter);

        binding.rvHot.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including those in the first row, gets an 18dp top offset converted
                // to pixels.
                outRect.top = UIUtils.dip2px(18);
            }
        });

        hotWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Searches the getSearch() value of the item at the tapped position in the
                // adapter's current data.
                sendSearchText(hotWordAdapter.getData().get(position).getSearch());
            }
        });

        // Without arguments, autoFocus keeps its false default.
        if (getArguments()!=null){
            autoFocus = getArguments().getBoolean("params",false);
        }

        binding.ivDeleteAll.setOnClickListener(v ->
                showDeleteAlertDialog());

    }

    /**
     * The confirm button clears history through the ViewModel and closes the dialog. The cancel
     * button only closes it.
     */
    private void showDeleteAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("是否清空历史查询记录");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                searchViewModel.clearSearchHistory(getActivity());
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private boolean autoFocus = false;

    @Override
    public void onResume() {
        super.onResume();

        // History is requested on each resume as well as in processLogic, so words saved by
        // SearchActivity.processInput are read again when this fragment resumes.
        searchViewModel.requestHistoryData(getActivity());
    }

    @Override
    protected void setListener() {
        // The observers are tied to the view lifecycle, so they stop with the view and are not
        // stacked when the view is recreated.
        searchViewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), data -> refreshHistory(data));

        searchViewModel.getHotWordLiveData().observe(getViewLifecycleOwner(), hotWords -> {
            // setNewData replaces the adapter's whole list with the hot words.
            hotWordAdapter.setNewData(hotWords);
        });


    }

    @Override
    protected void processLogic() {
        LogHelper.i(TAG, "processLogic in ");
        searchViewModel.requestHistoryData(getActivity());
        searchViewModel.requestHotWords(getActivity());

    }

    private void refreshHistory(HistoryData data) {
        // Null data, a null list or an empty list hides the whole history block.
        if (data == null || data.getWords() == null || data.getWords().size() == 0) {
            binding.llHistory.setVisibility(View.GONE);
            return;
        }
        binding.llHistory.setVisibility(View.VISIBLE);
        // The chip group is rebuilt from scratch, so repeated updates do not append duplicate
        // chips.
        binding.cgHistory.removeAllViews();
        // newest entries are stored last, so list them first
        for (int index = data.getWords().size() - 1; index >= 0; index--) {
            String word = data.getWords().get(index);
            Chip chip = new Chip(getContext());
            chip.setChipStartPadding(UIUtils.dip2px(12));
            chip.setChipEndPadding(UIUtils.dip2px(12));
            chip.setPadding(UIUtils.dip2px(12), UIUtils.dip2px(6), UIUtils.dip2px(12), UIUtils.dip2px(6));
            chip.setChipBackgroundColor(ColorStateList.valueOf(0xfff8f8f8));
            chip.setChipStrokeWidth(0f);
            chip.setText(word);
            chip.setTextColor(getResources().getColor(R.color.color_06121F));
            binding.cgHistory.addView(chip);
            // Each chip reuses mHotWordClick, so tapping it searches its own text.
            chip.setOnClickListener(mHotWordClick);
        }
    }


    private void sendSearchText(String txt) {
        FragmentActivity activity = getActivity();
        // The text is passed on only when the host is SearchActivity. With any other host, or with
        // no activity attached, the tap does nothing.
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).processInput(txt);
        }
    }


}
