/*
 * The game's listener, stored by Jao88.setUserListener in the channel's mUserListener.
 */
package com.velraria.mid_common.callback;

import com.velraria.mid_common.bean.Jao88UserInfo;

public interface UserListener {
    void loginSuccess(Jao88UserInfo userInfo);

    void loginFail(int errCode, String message);

    void logout();

    void resume();
}
