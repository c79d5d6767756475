/* Stand-in for the channel SDK's OnLoginListener. */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnLoginListener {
    void onLoginSuccess(Bundle data);

    void onLoginFailed(String error);
}
