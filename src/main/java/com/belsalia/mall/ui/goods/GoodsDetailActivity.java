/*
 * Shows one product's detail screen, hosting a GoodsDetailFragment and a bottom bar whose buttons
 * change with the product's sale state. A launch intent carries either a product id or a
 * serialized product, and processLogic seeds GoodsDetailViewModel from it and asks for the detail.
 * Every later product value flows through the product LiveData into onGoodsInfoUpdate, which
 * rebinds the buy buttons. Buying passes a server check in buyNowCheck before the pay screen
 * opens, and an EventBus event can switch the screen to another product. The view model must exist
 * before setListener or fetchProductId run.
 */
package com.belsalia.mall.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.GoodDetailEventBus;
import com.belsalia.mall.bean.OrderProduct;
import com.belsalia.mall.databinding.ActivityGoodsDetailBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.GSONUtils;
import com.belsalia.mall.utils.SPUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Holds the buy-check requests so onDestroy can unsubscribe them and their callbacks no longer
     * reach a finished screen.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private GoodsDetailViewModel viewModel;
    private GoodsDetailFragment goodsDetailFragment;

    /**
     * Passes the whole product as JSON under "param2", so the screen can draw from it at once;
     * processLogic prefers it over "param" when both are present.
     */
    public static void toDetail(Context context, QueryProductDetailResponse.Data data) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("param2",GSONUtils.toJson(data));
        context.startActivity(intent);
    }

    /**
     * Passes only the id under "param"; the product data then has to come from the view model's
     * detail request.
     */
    public static void toDetail(Context context,String productId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("param",productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        // Registered here and unregistered in onDestroy, so fetchProductId only receives events
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogHelper.i(TAG,"onRequestPermissionsResult "+requestCode);
        LogHelper.i(TAG,"onRequestPermissionsResult grantResults "+ GsonUtils.toJson(grantResults));
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void fetchProductId(GoodDetailEventBus eventBus) {
        LogHelper.i(TAG,"fetchProductId");
        viewModel.getSpuTagLiveData().postValue(eventBus.getSpuTag());
        viewModel.setProductID(eventBus.getProductId());
        viewModel.getGoodDetail(this);
    }

    ActivityGoodsDetailBinding binding;

    @Override
    public void doSetContentView() {
        binding = ActivityGoodsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int color = getResources().getColor(R.color.white,getTheme());
        initTitle("返回",color,color);//设置标题的颜色为白色
    }

    @Override
    protected void setListener() {
        binding.tvToBuyOneItem.setOnClickListener(this);
        binding.flBack.setOnClickListener((v)-> onBackPressed());
        // Login is checked at click time, so a user who logs in and comes back can use the button
        // without reopening the screen.
        binding.tvBuyItemLeft.setOnClickListener((v)->{
            if(!SPUtil.getInstance().isLogin()){
                LoginActivity.toLogin(this);
                return;
            }
            showAddToShipCartDialog();

        });
        binding.tvToCategory.setOnClickListener((v)-> HomePageActivity.toHomePage(this,1));
        binding.tvToShopCart.setOnClickListener((v)-> {
            if(!SPUtil.getInstance().isLogin()){
                LoginActivity.toLogin(this);
                return;
            }
            HomePageActivity.toHomePage(this,3);});
        binding.tvToChat.setOnClickListener((v)-> DialogUtil.showCustomDialog(this,
                "000-00000000",
                "每周一至周五 9:00—17:00",
                R.drawable.ic_contact_service,
                (dialog, which) -> {
        }));
        // Every product value, including the one posted from the launch JSON, rebinds the bottom
        // bar.
        viewModel.getProductLiveData().observe(this,data->{
            onGoodsInfoUpdate(data);
        });
        // A new id from the view model triggers both a coupon request and a fresh detail request
        // for that id.
        viewModel.getProductIdLiveData().observe(this,productId->{
            viewModel.setProductID(productId);
            viewModel.requestAvailableCoupon(this);
            viewModel.getGoodDetail(this);
        });
        viewModel.getNeedShow().observe(this,aBoolean -> {
            // Posting false after showing consumes the request, so one true value opens the dialog
            // once.
            if (aBoolean){
                showAddToShipCartDialog();
                viewModel.getNeedShow().postValue(false);
            }
        });
    }

    @Override
    protected void onTicket() {
        super.onTicket();
        // Cart badge: a count of 3 shows "3", while 0 or a negative value hides the badge.
        int shipCartNumber = GlobalData.getInstance().getInt("shipCartNum");
        if (shipCartNumber > 0) {
            binding.tvTabShopCartNum.setVisibility(View.VISIBLE);
            binding.tvTabShopCartNum.setText(shipCartNumber + "");
        } else {
            binding.tvTabShopCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Every other method that touches viewModel needs this assignment to have run first.
        viewModel = new ViewModelProvider(this).get(GoodsDetailViewModel.class);

        if (getIntent() != null) {
            String productId = getIntent().getStringExtra("param");
            String productJson = getIntent().getStringExtra("param2");
            // With neither extra there is nothing to show, so the screen closes before any request
            // is made.
            if (StringUtils.isEmpty(productId)&&StringUtils.isEmpty(productJson)){
                ActivityUtils.finishActivity(this);
                return;
            }
            if (StringUtils.isEmpty(productId))
                productId = "";
            // The JSON extra overrides the plain id: with "param" "12" and JSON whose productId is
            // "34", the id used is "34", and the data is posted so the bar renders before the
            // network answers; if the JSON parses to null, the "param" id (or "") stays.
            if (!StringUtils.isEmpty(productJson)) {
                QueryProductDetailResponse.Data data = GSONUtils.fromJson(productJson,QueryProductDetailResponse.Data.class);
                if (data!=null){
                    productId = data.getProductId();
                    viewModel.getProductLiveData().postValue(data);
                }
            }
            viewModel.setProductID(productId);
            // Looking the fragment up by tag first keeps a recreated activity from stacking a
            // second fragment on top of the one the fragment manager restored.
            goodsDetailFragment = (GoodsDetailFragment) getSupportFragmentManager().findFragmentByTag("goodsDetail");
            if (goodsDetailFragment == null) {
                goodsDetailFragment = GoodsDetailFragment.newInstance(productId);
                // commitAllowingStateLoss lets the add go through even after state has been saved,
                // at the cost that it may not survive a restore.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, goodsDetailFragment,"goodsDetail").show(goodsDetailFragment).commitAllowingStateLoss();
            }
        }
        // Runs even when getIntent() is null, using whatever id the view model already holds.
        viewModel.getGoodDetail(this);
    }

    private void showAddToShipCartDialog() {

        // Until product data has loaded, the click is ignored.
        QueryProductDetailResponse.Data data = viewModel.getProductLiveData().getValue();
        if (data==null){
            return;
        }
        // Writes id into productId on the LiveData's own object, so both fields carry the same
        // value when it is converted.
        data.setProductId(data.getId());
        CommonGoodsBean bean = QueryProductDetailResponse.resolveData(data);
        if (data.getMallMixProductInfo() != null){
            bean.setMixInfo(data.getMallMixProductInfo());
        }
        GoodAddToShipCartDialog shipCartDialog = GoodAddToShipCartDialog.Companion.newInstance(bean,true);
        shipCartDialog.show(getSupportFragmentManager(),"GoodAddToShipCartDialog");
    }

    /**
     * Checks run in a fixed order and the first match wins: showPrice "1", a flash sale, formType
     * 1 or a freshman product, releaseFlag 1 or 3, and otherwise a restocking label; listeners set
     * here replace those from setListener.
     */
    private void onGoodsInfoUpdate(QueryProductDetailResponse.Data data) {
        if (TextUtils.equals(data.getShowPrice(),"1")){
            binding.llToBuyTwoItem.setVisibility( View.VISIBLE);
            binding.tvToBuyOneItem.setVisibility(View.GONE);
            binding.tvBuyItemLeft.setText("加入购物车");
            binding.tvBuyItemRight.setText("立即采购");
            // With showPrice "1" both buttons only show toasts, replacing the login and cart
            // listener set earlier.
            binding.tvBuyItemLeft.setOnClickListener((v)-> ToastUtil.showShortToastCenter("面议商品无法添加购物车"));
            binding.tvBuyItemRight.setOnClickListener((v)-> ToastUtil.showShortToastCenter("面议商品请联系客服下单"));
            return;
        }
        if (data.getActivity()!=null&&data.getActivity().getMallFlashDetailRes()!=null){
            binding.llToBuyTwoItem.setVisibility( View.GONE);
            binding.tvToBuyOneItem.setVisibility(View.VISIBLE);
            binding.tvToBuyOneItem.setText("去抢购");
            binding.tvToBuyOneItem.setOnClickListener(this::toBuyNormal);
            return;
        }
        // && binds tighter than ||, so this reads (formType == 1) or a non-null freshman product;
        // formType 2 with a freshman product still takes this branch, and a null formType is
        // guarded before unboxing.
        if (data.getFormType()!=null&&data.getFormType()==1||data.getFreshmanActivityProduct()!=null){
            binding.llToBuyTwoItem.setVisibility( View.GONE);
            binding.tvToBuyOneItem.setVisibility(View.VISIBLE);
            binding.tvToBuyOneItem.setText("去抢购");
            binding.tvToBuyOneItem.setOnClickListener(this::toBuyNormal);
            return;
        }

        // releaseFlag 1 or 3 keeps the two-button bar, with a login-checked cart action and a
        // direct buy action.
        if (data.getReleaseFlag()!=null&&(data.getReleaseFlag()==1||data.getReleaseFlag()==3)){
            //直接到 GoodsPayActivity
            binding.llToBuyTwoItem.setVisibility( View.VISIBLE);
            binding.tvToBuyOneItem.setVisibility(View.GONE);
            binding.tvBuyItemLeft.setText("加入购物车");
            binding.tvBuyItemRight.setText("立即采购");
            binding.tvBuyItemLeft.setOnClickListener((v)->{
                if(!SPUtil.getInstance().isLogin()){
                    LoginActivity.toLogin(this);
                    return;
                }
                showAddToShipCartDialog();
            });
            binding.tvBuyItemRight.setOnClickListener(this::toBuyNormal);
            return;
        }

        // Reached for any other release flag, including null; no listener is set here, so the
        // single button keeps whatever listener it already had.
        binding.llToBuyTwoItem.setVisibility( View.GONE);
        binding.tvToBuyOneItem.setVisibility(View.VISIBLE);
        binding.tvToBuyOneItem.setText("商品补货中...");
    }

    private void toBuyNormal(View view) {
        // Buys the minimum allowed quantity, opening GoodsPayActivity once the server check
        // passes.
        buyNowCheck(getMinNumber(),GoodsPayActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean runTicket() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_buy_one_item:
                break;
        }
    }


    /**
     * Asks the server whether the current product may be bought in the given number; only on
     * success is the pay screen started, with a GoodsPayParamBean as JSON under "goodsPayParams".
     */
    public void buyNowCheck(int number, Class<?> cls){
        HashMap<String,Object> params = new HashMap<>();
        String productId = viewModel.getProductID();
        params.put("productId",productId);
        params.put("proNumber",number);
        Subscription subscription = MallApi.buyNowCheck(params)
                .subscribe(new CustomSubscriber<CommonResponse>(this) {
                    @Override
                    protected void onSuccess(CommonResponse o) {
                        LogHelper.i(TAG,"buyNowCheck back");
                        Intent intent = new Intent(GoodsDetailActivity.this, cls);
                        GoodsPayParamBean bean = new GoodsPayParamBean();
                        QueryProductDetailResponse.Data data = viewModel.getProductLiveData().getValue();
                        // fromType 8 is used for a formType 1 product and 2 for every other
                        // product, or when no data has loaded.
                        if (data != null && data.getFormType() != null && data.getFormType() == 1){
                            //新人专享
                            bean.setFromType(8);
                        }else {
                            bean.setFromType(2);
                        }
                        // Uses the number and productId captured when the check began, so a later
                        // product switch does not change this order.
                        bean.setOrderProduct(new OrderProduct(number,productId));
                        intent.putExtra("goodsPayParams",GsonUtils.toJson(bean));
                        startActivity(intent);
                    }
                });
        // Added so onDestroy ends the request if the screen goes away first.
        mDisposable.add(subscription);
    }

    /**
     * Minimum purchase quantity: formType 1 reads quantity, other types read minQuantity, and null
     * or non-positive values fall back to 1; minQuantity 5 gives 5, formType 1 with quantity 0
     * gives 1, and no product data gives 1.
     */
    public int getMinNumber(){
        //最小起购
        QueryProductDetailResponse.Data data = viewModel.getProductLiveData().getValue();
        if (data!=null){
            if (data.getFormType()!=null&&data.getFormType()==1){
                if (data.getQuantity()!=null&&data.getQuantity()>0){
                    return data.getQuantity();
                }
            }else {
                if (data.getMinQuantity()!=null&&data.getMinQuantity()>0){
                    return  data.getMinQuantity();
                }
            }
        }

        return 1;
    }
}
