/*
 * Lists keyword tag suggestions for the hosting SearchActivity and sends a tapped tag's name back
 * to it as the new search text. It observes the activity's searchListViewModel tag LiveData with
 * the view lifecycle and replaces the adapter data on each change. When the host is not a
 * SearchActivity, no data is observed and taps do nothing.
 */
package com.belsalia.mall.ui.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentSearchTagListBinding;
import com.belsalia.mall.http.bean.SearchTagListResp;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTagListFragment extends BaseFragment {
    FragmentSearchTagListBinding binding;
    SearchTagAdapter ListAdapter;
    LinearLayoutManager layoutManager;
    ArrayList<SearchTagListResp.Data.SearchTag> listData = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchTagListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        // The adapter starts on the empty listData; setNewData later swaps in each list the
        // ViewModel posts.
        ListAdapter = new SearchTagAdapter(listData);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(ListAdapter);

        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 7dp gap above every row and no other offsets.
                outRect.top = UIUtils.dip2px(7);
                layoutManager.getPosition(view);
            }
        });

        ListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the name is taken from the latest
                // posted list.
                sendSearchText(ListAdapter.getData().get(position).getSearchTagName());

            }
        });

    }

    @Override
    protected void processLogic() {

        // Observing with the view lifecycle owner removes the observer when the fragment's view is
        // destroyed, so a recreated view does not collect duplicate observers.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).searchListViewModel.getSearchTagLiveData().observe(getViewLifecycleOwner(), new Observer<List<SearchTagListResp.Data.SearchTag>>() {
                @Override
                public void onChanged(List<SearchTagListResp.Data.SearchTag> datas) {
                    LogHelper.i(TAG, "getSearchTagLiveData back");
                    if (getActivity() instanceof SearchActivity) {
                        // The current search text is handed over before the new data so rows bound
                        // by setNewData can see it.
                        ListAdapter.setTagString(((SearchActivity) getActivity()).getSearchTxt());
                    }
                    ListAdapter.setNewData(datas);
                }
            });
        }
    }

    private void mockList() {
    }

    @Override
    public void onClick(View view) {
        // Tapping the search include opens a new SearchActivity.
        if (view.getId() == R.id.include_search) {
            Intent in = new Intent(getActivity(), SearchActivity.class);
            startActivity(in);

        }
    }

    private void sendSearchText(String text) {
        // Only a SearchActivity host receives the text; under any other host the tap is ignored.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).processInput(text);
        }
    }
}
