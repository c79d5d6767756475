/*
 * Failures arrive with HttpUtil's code, which is -1 for a failed request.
 */
package com.velraria.mid_common.callback;

import com.velraria.mid_common.bean.LoginUserInfo;

public interface LoginVerifyCallback {
    void onSuccess(LoginUserInfo data);

    void onFail(int code, String msg);
}
