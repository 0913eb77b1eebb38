/*
 * Fetches an RSA public key from the server on request and publishes it through LiveData for
 * observers. The request's subscription is held until the view model is cleared.
 */
package com.belsalia.mall.ui.splash

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.bean.RsaPublicKeyResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import rx.subscriptions.CompositeSubscription

class SplashViewModel : ViewModel() {

    private val mDisposable = CompositeSubscription()

    val rsaKeyLiveData = MutableLiveData<String>()


    fun getRsaPublicKey(activity: Activity) {
        val subscription = MallApi.getRsaPublicKey().subscribe(object :
            CustomSubscriber<RsaPublicKeyResp>(activity) {
            override fun onSuccess(it: RsaPublicKeyResp?) {
                // A reply without data or key posts nothing, so observers keep their previous
                // value or none.
                if (it?.data?.publicKey != null) {
                    rsaKeyLiveData.postValue(it.data.publicKey)
                }
            }
        })
        mDisposable.add(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes a still pending request so a late reply cannot post after the owner has
        // gone.
        mDisposable.clear()
    }

    companion object {
        const val TAG = "SplashViewModel"
    }
}
