/* Stand-in for the channel SDK's OnPayListener. */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnPayListener {
    void onPaySuccess(Bundle data);

    void onPayFailed(String error);

    void onPayCancel();
}
