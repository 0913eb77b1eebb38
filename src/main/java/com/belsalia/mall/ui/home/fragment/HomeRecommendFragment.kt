/*
 * Builds the recommendation tab of the home screen. refresh fires four loads through
 * HomeViewModel, and each LiveData observer then shows or hides its section (new-user,
 * first-order, retail/reduction, pick) according to whether its result is empty. VIP cards come
 * from an activity-scoped VipViewModel. Reloads happen when the view is created, when the fragment
 * is shown again after being hidden, when the parent signals a refresh for position 0, and when a
 * successful login event arrives over EventBus. It also hosts one child fragment tagged "new".
 */
package com.belsalia.mall.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.LoginSuccess
import com.belsalia.mall.databinding.FragmentHomeRecommendBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.home.adapter.HomeRecommendVipFragmentViewPageAdapter
import com.belsalia.mall.ui.home.viewmodel.HomeLoadViewModel
import com.belsalia.mall.ui.home.viewmodel.HomeViewModel
import com.belsalia.mall.ui.model.VipViewModel
import com.belsalia.mall.utils.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeRecommendFragment : BaseFragment() {
    companion object {
        fun newInstance(): BaseFragment {
            val fr = HomeRecommendFragment()
            return fr
        }
    }

    private lateinit var binding: FragmentHomeRecommendBinding
    /**
     * Scoped to this fragment, so its results are not shared with other screens.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private val homePageViewModel: VipViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VipViewModel::class.java)
    }

    /**
     * Uses the parent fragment's scope when there is a parent, so fragments under the same parent
     * observe the same refreshLoad. Otherwise it falls back to the activity.
     */
    private val homeLoadViewModel: HomeLoadViewModel by lazy {
        if (parentFragment != null) {
            ViewModelProvider(requireParentFragment()).get(HomeLoadViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(HomeLoadViewModel::class.java)
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListener() {
        // The first non-empty list creates the adapter and sets it on flVipYes, and later
        // non-empty lists only replace its data. An empty list hides the view and returns before
        // index is incremented.
        homePageViewModel.vipCardInfoMutableLiveData.observe(
            viewLifecycleOwner,
            Observer { infoList ->
                if (Util.isEmpty(infoList)) {
                    binding.flVipYes.visibility = View.GONE
                    return@Observer
                }
                binding.flVipYes.visibility = View.VISIBLE
                if (index == 0) {
                    vipAdapter =
                        HomeRecommendVipFragmentViewPageAdapter(
                            requireActivity(), infoList
                        )

                    vipAdapter?.let { binding.flVipYes.setAdapter(it) }
                } else {
                    vipAdapter?.setNewData(infoList)
                }
                index++
            })

        // Only a signal for position 0 with isRefresh set triggers a reload.
        homeLoadViewModel.refreshLoad.observe(viewLifecycleOwner, Observer { bean ->
            if (bean.pos == 0) {
                if (bean.isRefresh) {
                    refresh()
                }
            }
        })

        viewModel.newManListLiveData.observe(
            viewLifecycleOwner, Observer { result ->
                if (!Util.isEmpty(result)) {
                    binding.newUserComp.visibility = View.VISIBLE
                    binding.newUserComp.setUpView(result)
                } else {
                    binding.newUserComp.visibility = View.GONE
                }
            }
        )
        viewModel.recommendGoods.observe(viewLifecycleOwner, Observer { result ->
            if (result.isEmpty()) return@Observer
            // "361" is the same key passed to requestRecommendGoods in refresh. An empty map
            // returns early and leaves the section as it was, while a map lacking "361" hides it.
            val list: List<QueryProductDetailResponse.Data> = result["361"] ?: emptyList()
            if (!Util.isEmpty(list)) {
                binding.homeFirstOrder.visibility = View.VISIBLE
                binding.homeFirstOrder.setUpView(list.toMutableList())
            }else{
                binding.homeFirstOrder.visibility = View.GONE
            }
        })
        // llCategory is visible whenever the map has any entry. Each of "275" and "281" then
        // decides its own row, so a map holding only "281" shows llCategory and compReduction but
        // hides compRetail.
        viewModel.reducAddRetailLiveData.observe(viewLifecycleOwner, Observer { data ->
            // 数据为空就直接隐藏
            if (data.isEmpty()) {
                binding.llCategory.visibility = View.GONE
            } else {
                binding.llCategory.visibility = View.VISIBLE
            }
            val retailData = data["275"] ?: arrayListOf()
            if (Util.isEmpty(retailData)) {
                binding.compRetail.visibility = View.GONE
            } else {
                binding.compRetail.visibility = View.VISIBLE
                binding.compRetail.setData("275", fetchList(retailData))
            }

            val reduData = data["281"] ?: arrayListOf()
            if (Util.isEmpty(reduData)) {
                binding.compReduction.visibility = View.GONE
            } else {
                binding.compReduction.visibility = View.VISIBLE
                binding.compReduction.setData("281", fetchList(reduData))
            }
        })

        viewModel.pickLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (Util.isEmpty(result)) {
                binding.compHomePick.visibility = View.GONE
            } else {
                binding.compHomePick.visibility = View.VISIBLE
                binding.compHomePick.setUpView(result.toMutableList())
            }
        })
    }

    /**
     * 提取
     */
    private fun fetchList(origin: List<QueryProductDetailResponse.Data>): List<List<QueryProductDetailResponse.Data>> {
        // The input is capped at four items and then split into rows of at most two. For example,
        // 5 items give [[0,1],[2,3]], 3 items give [[0,1],[2]], 2 items give [[0,1]], and an empty
        // list gives one empty row.
        val result = arrayListOf<List<QueryProductDetailResponse.Data>>()
        // 最多4个
        var temp = origin
        if (origin.size > 4) {
            temp = temp.subList(0, 4)
        }
        if (temp.size > 2) {
            result.add(temp.subList(0, 2))
            result.add(temp.subList(2, temp.size))
        } else {
            result.add(temp)
        }
        return result
    }

    override fun processLogic() {
    }


    /**
     * Kept across observer calls. It stays null until the first non-empty VIP list arrives.
     */
    private var vipAdapter: HomeRecommendVipFragmentViewPageAdapter? = null
    /**
     * Counts non-empty VIP deliveries. A value of 0 means the adapter has not been created yet.
     */
    private var index = 0

    override fun initView() {
        // The child fragment is added with the tag "new" only when none is held or restored yet;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (childFragmentManager.findFragmentByTag("new") == null) {
            val fragment = HomeNewAndGiftFragment.newInstance("new")
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, "new")
                .show(fragment).commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads every section each time the view is created.
        refresh()
    }

    /**
     * Only starts the requests. Results come back through the LiveData observed in setListener,
     * which handles showing or hiding the views.
     */
    private fun refresh() {

        viewModel.getNewManProductList(requireActivity())
        viewModel.requestRecommendGoods(activity, "361")
        viewModel.requestPickList(requireActivity())
        viewModel.fetchReduAddRetailList()
    }

    /**
     * When the fragment becomes visible again, its own sections reload and the shared VIP data is
     * requested again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
            homePageViewModel.requestAll(requireActivity())
        }
    }


    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so events are received for the fragment's
        // whole lifetime, not just its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. A failed login does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccess: LoginSuccess) {
        if (loginSuccess.success) {
            refresh()
        }
    }
}
