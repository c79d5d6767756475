package com.velraria.fusion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bm.mlcs.banma";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "萌灵传说_banmaBanma";
  public static final String FLAVOR_app = "萌灵传说_banma";
  public static final String FLAVOR_channel = "banma";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";
  public static final String appChannel = "banma";
  public static final String channelId = "1056";
  public static final String channelFlag = "jao";
  public static final String cAppId = "";
  public static final String cAppKey = "";
  public static final String cAppSecret = "";
  public static final String cAppPublKey = "";
  public static final String cpMerchNo = "";
  public static final String cpPublishKey = "";
  public static final String merchantName = "";
  public static final int exchangeRate = 10;
  public static final boolean fenbao = false;
  public static final String game_channel = "banma";
  public static final String game_pid = "5";
  public static final String gameFlag = "mlcs";
  public static final boolean isExit = true;
  public static final boolean isInit = false;
  public static final boolean isFaInit = false;
  public static final boolean isWCQYInit = true;
  public static final boolean isHWNewGame = true;
  public static final String project_gid = "13";
  public static final String gameId = "1000101";
  public static final String payPackageName = "com.bm.mlcs.banma";
  public static final String game_opName = "jao3";
  public static final String product_unit = "元";
  public static final boolean isjaoPlat = true;
}
