/* Stand-in for the channel SDK's OnExitListener. */
package com.jiaozi.sdk.union.api;

public interface OnExitListener {
    void onSdkExit();
}
