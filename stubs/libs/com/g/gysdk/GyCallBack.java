// Stand-in for the GY one-tap login SDK (not served): an asynchronous result.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
