/*
 * Loads the goods of an order being refunded and requests the parameters needed to sign a file
 * upload, publishing each result through a LiveData that the screen observes. Each request is
 * added to one CompositeSubscription, and its result reaches the screen only through onSuccess of
 * a CustomSubscriber built with the calling Activity. Results are delivered with postValue, so
 * observers get them on the main thread even when the response arrives on another thread.
 */
package com.belsalia.mall.ui.order.refund;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.bean.OSSUploadEnum;
import com.belsalia.mall.bean.OssParamResp;
import com.belsalia.mall.bean.PolicyResponse;
import com.belsalia.mall.bean.RefundGoodBean;
import com.belsalia.mall.bean.RefundGoodListResp;
import com.belsalia.mall.bean.RefundReasonBean;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;

import java.util.HashMap;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class RefundMainViewModel extends ViewModel {

  private static final String TAG = "RefundMainViewModel";
  private final CompositeSubscription mDisposable = new CompositeSubscription();
  private static final String SUFFIX = ".jpg";

  /**
   * Created empty in the constructor and filled only by postValue calls in this class; the getters
   * hand out the same instances.
   */
  private MutableLiveData<RefundReasonBean> refunReason;
  private MutableLiveData<List<RefundGoodBean>> reGoodListLiveData;
  private MutableLiveData<PolicyResponse> policyLiveData;

  public RefundMainViewModel() {
    refunReason = new MutableLiveData<>();
    reGoodListLiveData = new MutableLiveData<>();
    policyLiveData = new MutableLiveData<>();
  }

  public MutableLiveData<RefundReasonBean> getRefunReason() {
    return refunReason;
  }

  public MutableLiveData<PolicyResponse> getPolicyLiveData() {
    return policyLiveData;
  }

  public MutableLiveData<List<RefundGoodBean>> getReGoodListLiveData() {return reGoodListLiveData;}

  /**
   * 获取退款订单的商品
   */
  protected void fetchRefundGoodList(Activity activity, String orderId) {
    // Asks for the first page of at most 20 goods for the given order; later pages are never
    // requested here.
    HashMap map = new HashMap();
    map.put("limit", 20);
    map.put("orderId", orderId);
    map.put("page", 1);
    map.put("pageType", 0);

    mDisposable.add(MallApi.fetchRefundGoodList(map)
        .subscribe(new CustomSubscriber<RefundGoodListResp>(activity) {
          @Override
          protected void onSuccess(RefundGoodListResp result) {
            // Each returned good starts selected, with its refund quantity set to the whole
            // remaining amount, so a good with remain 3 gets refundNum 3 and a minimum of 1.
            List<RefundGoodBean> list = result.getData().getList();
            list.forEach(bean -> {
              bean.setSelected(true);
              bean.setRefundNum(bean.getRemain());
              // A null remain yields a minimum quantity of 0 instead of 1.
              bean.setMinQuantity(bean.getRemain() == null ? 0 : 1);
            });
            reGoodListLiveData.postValue(list);
          }
        }));
  }

  /**
   * oss 上传文件，先要申请签名
   */
  public void fetchOssInfo(Activity activity, OSSUploadEnum ossue) {
    HashMap map = new HashMap();
    // The request carries a single entry whose key and value both come from the given upload type.
    map.put(ossue.getKey(), ossue.getValue());
    mDisposable.add(MallApi.getOssInfo(map).subscribe(
        new CustomSubscriber<OssParamResp>(activity) {
          @Override
          protected void onSuccess(OssParamResp result) {
            PolicyResponse bean = result.getData();
            policyLiveData.postValue(bean);
          }
        }));
  }
}
