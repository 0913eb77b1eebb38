/*
 * Exposes two shared LiveData channels, a HomeLoadBean refresh payload and a Boolean
 * refresh-complete signal. Callers both post to and observe the same instances through these
 * getters.
 */
package com.belsalia.mall.ui.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.bean.HomeLoadBean;

public class HomeLoadViewModel extends ViewModel {

    private MutableLiveData<HomeLoadBean> refreshLoad =new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshComplete=new MutableLiveData<>();

    public MutableLiveData<HomeLoadBean> getRefreshLoad() {
        return refreshLoad;
    }

    public MutableLiveData<Boolean> getRefreshComplete() {
        return refreshComplete;
    }

}
