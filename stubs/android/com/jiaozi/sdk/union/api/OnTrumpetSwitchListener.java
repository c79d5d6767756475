/* Stand-in for the channel SDK's OnTrumpetSwitchListener. */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnTrumpetSwitchListener {
    void onTrumpetSwitch(Bundle data);
}
