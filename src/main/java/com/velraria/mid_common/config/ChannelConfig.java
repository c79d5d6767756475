/*
 * Plain static fields with no synchronization. Only appChannel is read in this code, as init's
 * channel value; the others read null, false or 0 until the application sets them.
 */
package com.velraria.mid_common.config;

/**
 * The channel's values, set by the application at start.
 */
public class ChannelConfig {
    public static String appChannel;
    public static String game_channel;
    public static String cAppId;
    public static String cAppKey;
    public static String cAppSecret;
    public static String cAppPublKey;
    public static String cpMerchNo;
    public static String cpPublishKey;
    public static String Jao88ChannelId;
    public static String productUnit;
    public static boolean huawei_fenbao;
    public static boolean isHWNewGame;
    public static int exchangeRate;
    public static int screenOrientation;
}
