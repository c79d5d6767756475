/*
 * ChannelPayUtil sends every public field by reflection, so a new public field becomes a new pair
 * of the order request. An unset String goes as the text "null" and an unset int as 0.
 */
package com.velraria.mid_common.config;

/**
 * One payment as the game asks for it; each field is sent to the server's order request.
 */
public class PayInfo {
    public String money;
    public String productId;
    public String productName;
    public String logintoken;
    public String product_num;
    public int coins;
    public int origin_money;
    public String gameUid;
    public String sdkUid;
    public String orderId;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String callbackUrl;
    public String extra1;
    public String extra2;
}
