/*
 * Turns a PayInfo into a form by reflection and posts it as the order request; the game's callback
 * gets the answer unchanged.
 */
package com.velraria.mid_common.utils;

import android.app.Activity;

import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.config.PayInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChannelPayUtil {

    private static final ChannelPayUtil instance = new ChannelPayUtil();

    public static ChannelPayUtil getInstance() {
        return instance;
    }

    /**
     * Asks the server for an order of every PayInfo field; the answer holds orderId, notifyUrl,
     * price and sign.
     */
    public void startPay(Activity activity, PayInfo payInfo, MidCallback callback) {
        List<String> pairs = new ArrayList<>();
        try {
            // getFields lists only public fields, in no order this code fixes, so the server must
            // read pairs by name. A null String goes as "null", and an int such as coins 0 as "0".
            for (Field field : PayInfo.class.getFields()) {
                pairs.add(field.getName());
                pairs.add(String.valueOf(field.get(payInfo)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The callback is called later, on the main looper.
        HttpUtil.post("order", HttpUtil.form(pairs.toArray(new String[0])), callback);
    }
}
