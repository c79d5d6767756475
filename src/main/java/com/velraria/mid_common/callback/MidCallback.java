/*
 * One request's outcome: the answer's data Bundle, or a code and message.
 */
package com.velraria.mid_common.callback;

import android.os.Bundle;

public interface MidCallback {
    void onSuccess(Bundle bundle);

    void onFail(int errCode, String message);
}
