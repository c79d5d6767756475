package com.velraria.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class PayTest extends AppTest {

    private void pay(int price) {
        // The extra1 argument is the string "null", which the order request carries as an empty
        // field.
        activity.SDKPay(price, "g1", "勇者", "p6", "60 gems", "r1", "s1", "cp-1", "http://game/cb", "null", "x2",
                "S1", "12", "lt", "1", 60, 600);
    }

    @Test
    public void payHandsServersOrderToChannel() throws Exception {
        start();
        login("alice");
        later();
        pay(600);
        waitFor(() -> !logs("Jao88", "Jao88 recharge on").isEmpty());

        Map<String, String> order = server.asked("order").get(0);
        // A price of 600 arrives as money 6 while origin_money keeps 600, and the channel's pay
        // below also gets 6.
        assertEquals("6", order.get("money"));
        assertEquals("alice", order.get("sdkUid"));
        assertEquals("p6", order.get("productId"));
        assertEquals("cp-1", order.get("orderId"));
        assertEquals("", order.get("extra1"));
        assertEquals("600", order.get("origin_money"));
        String orderId = new JSONObject(order.get("answer")).getJSONObject("data").getString("orderId");
        // The channel is handed the order id from the server's answer, not the game's cp-1, and
        // ext arrives empty.
        assertEquals(List.of("pay money=6 orderId=" + orderId + " serverId=s1 serverName=S1 roleId=r1 roleName=勇者 roleLevel=12 ext="),
                logs("JzUnionSDK", "pay"));
        assertEquals(List.of("Jao88 recharge onFail -1 unpaid"), logs("Jao88", "Jao88 recharge on"));

        JzUnionSDK.setPaysForTest(true);
        later();
        pay(600);
        waitFor(() -> logs("Jao88", "Jao88 recharge on").size() == 2);
        assertEquals("Jao88 recharge onSuccess Bundle[{msg=支付成功}]", logs("Jao88", "Jao88 recharge on").get(1));
    }

    @Test
    public void payErrors() {
        start();
        later();
        // The money sent for a price of 99 fails the server's positive-integer check. The
        // refusal's code 1 and message reach the recharge callback, only one order request reaches
        // the server, and nothing reaches the channel's pay.
        pay(99);
        pay(600);
        waitFor(() -> !logs("Jao88", "Jao88 recharge on").isEmpty());
        assertEquals(1, server.asked("order").size());
        assertEquals(List.of("Jao88 recharge onFail 1 金额错误"), logs("Jao88", "Jao88 recharge on"));
        assertEquals(List.of(), logs("JzUnionSDK", "pay"));

        // This is set before the second start so that its init answer carries is_pay 0. The pay
        // then ends in a toast with no new order, and the count stays at the first half's 1.
        server.switches.put("is_pay", "0");
        start();
        later();
        pay(600);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("该游戏已限制支付，谢谢！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.asked("order").size());
        assertTrue(logs("JzUnionSDK", "pay").isEmpty());
    }
}
