/*
 * Template base for fragments: the subclass supplies its root view through doBinding, and
 * onViewCreated then runs initView, setListener and processLogic. The order differs from
 * BaseActivity, where processLogic runs before setListener. mActivity is taken on attach and each
 * instance has its own Pages. fragmentShow gets its call from onHiddenChanged, which fires only on
 * hide/show transactions, not when the fragment is first added.
 */
package com.belsalia.mall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belsalia.mall.R;

/**
 * Base of the app's fragments. onCreateView returns doBinding(); once the view exists,
 * initView, setListener and processLogic run in that order. fragmentShow() runs each time a
 * hidden fragment is shown again.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    /**
     * Each fragment instance starts with its own paging state at page 0.
     */
    protected Pages pages = new Pages();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is guaranteed here, so requireActivity() cannot fail at this point.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return doBinding(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Listeners are wired before processLogic loads data.
        setListener();
        processLogic();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch back to visible is reported; hiding is not.
        if (!hidden) {
            fragmentShow();
        }
    }

    public abstract View doBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void setListener();

    /**
     * An empty default, so fragments without loading logic need not override it.
     */
    protected void processLogic() {
    }

    protected void fragmentShow() {
    }

    /**
     * Colours the title bar's back arrow and makes it close the activity.
     */
    protected void initBack(int color) {
        // requireView() throws until onCreateView has returned a view, so call this from initView
        // or later. Unlike BaseActivity, there is no null check, so the layout must contain
        // img_action_left.
        ImageView imgLeft = requireView().findViewById(R.id.img_action_left);
        imgLeft.setColorFilter(color);
        imgLeft.setOnClickListener(v -> requireActivity().finish());
    }
}
