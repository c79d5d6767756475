/*
 * Sets the app-wide configuration for the Jao88 middleware and passes application-level callbacks
 * to it. onCreate fills static fields of Jao88Config and ChannelConfig with values that mostly
 * mirror BuildConfig. It then calls Soul.litBonfire and Jao88's initApplication. attachBaseContext
 * and onConfigurationChanged hand their arguments on after the superclass runs.
 */
package com.velraria.fusion;

import android.content.Context;
import android.content.res.Configuration;

import com.velraria.mid_common.Jao88;
import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.ui.CommonApplication;
import com.ys.soul.Soul;

public class MyApp extends CommonApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // These statics are set before litBonfire and initApplication, so anything either call
        // reads from them at startup sees these values. They copy BuildConfig constants, and
        // changing one does not change the other.
        Jao88Config.gameId = "1000101";
        Jao88Config.gameFlag = "mlcs";
        Jao88Config.isInit = false;
        Jao88Config.isFaInit = false;
        Jao88Config.isWCQYInit = true;
        Jao88Config.project_gid = "13";
        Jao88Config.payPackageName = "com.bm.mlcs.banma";

        ChannelConfig.appChannel = "banma";
        ChannelConfig.game_channel = "banma";
        ChannelConfig.cAppId = "";
        ChannelConfig.cAppKey ="";
        ChannelConfig.cAppSecret = "";
        ChannelConfig.cAppPublKey = "";
        ChannelConfig.cpMerchNo = "";
        ChannelConfig.cpPublishKey = "";
        // Jao88ChannelId takes the value BuildConfig names channelId, and huawei_fenbao below
        // takes fenbao.
        ChannelConfig.Jao88ChannelId = "1056";
        ChannelConfig.productUnit = "元";
        ChannelConfig.huawei_fenbao = false;
        ChannelConfig.isHWNewGame = true;
        ChannelConfig.exchangeRate = 10;
        //游戏屏幕
        ChannelConfig.screenOrientation = 0;
        Soul.litBonfire(this,false);
        //初始化application
        Jao88.getInstance().initApplication(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Jao88 gets both the application and the base context, after super has attached it.
        Jao88.getInstance().attachBaseContext(this, base);
    }
    //配置改变
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Jao88.getInstance().onConfigurationChanged(this,newConfig);
    }
}
