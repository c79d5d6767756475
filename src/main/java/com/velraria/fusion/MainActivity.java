/*
 * Connects the game's base activity to the Jao88 middleware. Each overridden lifecycle callback,
 * permission result, configuration change and activity result is passed to the Jao88 singleton.
 * The game's SDK hooks for login, logout, pay, role reporting, agreement, account cancellation and
 * help become Jao88 calls. Login results come back through mUserListener, which wraps them as JSON
 * for the base class's sendCallback. Before any Jao88 call, login and payment can be stopped by a
 * fast-click check or by a gate flag in Jao88Config.
 */
package com.velraria.fusion;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velraria.mid_common.Jao88;
import com.velraria.mid_common.bean.Jao88UserInfo;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.callback.UserListener;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.config.RoleInfo;
import com.velraria.mid_common.utils.Jao88Util;
import com.velraria.mid_common.utils.LogUtil;
import com.ys.soul.Soul;

import org.json.JSONObject;

public class MainActivity extends luna.ylwl.android.MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		LogUtil.e("SDKOnCreate");
		super.onCreate(savedInstanceState);
		// The listener is registered before init and onCreate are passed to Jao88, so it is
		// already set when they run.
		Jao88.getInstance().setUserListener(mUserListener);
		Soul.getUserAgent(getApplication());

		// Both init callbacks are empty, so the init result is ignored here and nothing waits for
		// it before onCreate is forwarded.
		Jao88.getInstance().init(this, new MidCallback() {
			@Override
			public void onSuccess(Bundle bundle) {

			}

			@Override
			public void onFail(int errCode, String message) {

			}
		});
		Jao88.getInstance().onCreate(this,savedInstanceState);
		LogUtil.e("SDKOnCreate");
	}

	@Override
	public void onResume() {
		super.onResume();
		Jao88.getInstance().onResume(this);
		LogUtil.e("mainactivity onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		Jao88.getInstance().onStart(this);
	}

	@Override
	public void onPause() {
		// Jao88 hears of the pause before the superclass handles it, the reverse of onResume and
		// onStart, where super runs first.
		Jao88.getInstance().onPause(this);
		super.onPause();
		LogUtil.e("mainactivity onPause");
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Jao88.getInstance().onRestart(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Jao88.getInstance().onNewIntent(this,intent);
	}

	@Override
	public void onStop() {
		super.onStop();
		Jao88.getInstance().onStop(this);
		LogUtil.e("mainactivity onStop");
	}

	@Override
	public void onDestroy() {
		// As in onPause, Jao88 is called before super.onDestroy runs.
		Jao88.getInstance().onDestroy(this);
		LogUtil.e("SDKOnDestroy");
		super.onDestroy();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Jao88.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Jao88.getInstance().onConfigurationChanged(this,newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Jao88.getInstance().onWindowFocusChanged(this,hasFocus);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Jao88.getInstance().onSaveInstanceState(this,outState);
	}

	@Override
	public void onBackPressed() {
		LogUtil.e("onBackPressed");
		// Only Jao88 handles the back press; the superclass handler is not called from here.
		Jao88.getInstance().onBackPressed(this);
	}
	@Override
	public String SDKChannelId(){
		LogUtil.e("jaosdk   SDKChannelId");
		// Matches BuildConfig.FLAVOR_channel and is also written into the login JSON as "channel".
		return "banma";
	}

	/**
	 * Turns Jao88 login events into game callbacks: success and logout go up through sendCallback
	 * with codes 1 and 2, failure only logs and shows a toast, and resume replays this activity's
	 * onResume.
	 */
	private UserListener mUserListener = new UserListener() {
		@Override
		public void loginSuccess(Jao88UserInfo userInfo) {
			JSONObject data = new JSONObject();
			// If a put throws, the exception is logged and whatever JSON was built so far is still
			// sent; a failure on "token" would send only userId.
			try {
				data.put("userId", userInfo.id);
				data.put("token", userInfo.token);
				data.put("channel",MainActivity.this.SDKChannelId());
				data.put("gid",Jao88Config.gameId);
			} catch (Exception e) {
				LogUtil.e(e.getLocalizedMessage());
			}
			LogUtil.e("loginSuccess userId = " + userInfo.id);
			// Code 1 carries the JSON string with userId, token, channel "banma" and gid from
			// Jao88Config.gameId, which MyApp sets to "1000101".
			MainActivity.this.sendCallback(1, data.toString());
		}

		@Override
		public void loginFail(int errCode, String message) {
			LogUtil.e("loginFail errCode: "+errCode+"||msg: "+message);
			Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_LONG).show();
		}

		@Override
		public void logout() {
			LogUtil.e("logout = ");
			// Code 2 with an empty payload tells the game the user logged out.
			MainActivity.this.sendCallback(2, "");
		}

		@Override
		public void resume() {
			// Calls the whole onResume, so both super.onResume and Jao88's onResume run again.
			MainActivity.this.onResume();
		}
	};

	@Override
	public void SDKLogin(){
		LogUtil.e("SDKLogin");
		// A repeat tap caught by the fast-click check returns without starting a second login.
		if(Jao88Util.isFastClick()){
			return;
		}
		// An is_login value of "0" blocks login and shows a toast instead.
		if(Jao88Config.is_login.equals("0")){
			Toast.makeText(this,"该游戏已限制登陆了，谢谢！",Toast.LENGTH_LONG).show();
			return;
		}
		Jao88.getInstance().login(this);
	}
	@Override
	public void SDKLogout(){
		LogUtil.e("SDKLogout");
		Jao88.getInstance().logout(this);
	}

	@Override
	public void SDKPay(int price, String gameUid, String roleName, String priceId, String priceName, String roleId, String serverId, String payOrderId, String callbackUrl, String extra1, String extra2, String serverName, String roleLevel, String loginToken, String product_num, int coins, int origin_money){
		LogUtil.e("SDKPay");
		// Integer division drops the fraction: a price of 650 gives 6 and 99 gives 0. Only this
		// result, as a string, goes into PayInfo.money.
		int money = price/100;
		LogUtil.e("SDKPay rmb: "+money);
		LogUtil.e("SDKPay SDKUid: "+gameUid);
		LogUtil.e("SDKPay roleId: "+roleId);
		LogUtil.e("SDKPay roleName: "+roleName);
		LogUtil.e("SDKPay itemId: "+priceId);
		LogUtil.e("SDKPay serverId: "+serverId);
		LogUtil.e("SDKPay orderId: "+payOrderId);
		LogUtil.e("SDKPay callbackUrl: "+callbackUrl);
		LogUtil.e("SDKPay extra1: "+extra1);
		LogUtil.e("SDKPay extra2: "+extra2);
		LogUtil.e("SDKPay product_num: "+product_num);
		LogUtil.e("SDKPay coins: "+coins);
		LogUtil.e("SDKPay origin_money: "+origin_money);

		// The fast-click check comes after the logging, so a rejected repeat tap still writes all
		// the log lines above.
		if(Jao88Util.isFastClick()){
			return;
		}
		// An is_pay value of "0" blocks payment in the same way that is_login blocks login.
		if(Jao88Config.is_pay.equals("0")){
			Toast.makeText(this,"该游戏已限制支付，谢谢！",Toast.LENGTH_LONG).show();
			return;
		}
		PayInfo data = new PayInfo();
		// coins and origin_money are passed on unchanged, while money is the divided value from
		// above.
		data.money = ""+money;
		data.productId = priceId;
		data.logintoken = loginToken;
		data.product_num = product_num;
		data.coins = coins;
		data.origin_money = origin_money;
		data.productName = priceName;
		data.gameUid = gameUid;
		data.orderId = payOrderId;
		data.serverId = ""+serverId;
		data.serverName = serverName;
		data.roleId = roleId;
		data.roleName = roleName;
		data.roleLevel = roleLevel;
		data.callbackUrl = callbackUrl;
		// An empty, null or literal "null" extra1 becomes ""; other values pass through, and
		// extra2 is always passed as given.
		if(TextUtils.isEmpty(extra1) || extra1.equals("null")){
			data.extra1 = "";
		}else{
			data.extra1 = extra1;
		}
		data.extra2 = extra2;
		// Both result callbacks are empty, so this method does not report the payment outcome back
		// to the game.
		Jao88.getInstance().recharge(this, data, new MidCallback() {
			@Override
			public void onFail(int errCode, String message) {}

			@Override
			public void onSuccess(Bundle bundle) {}
		});
	}

	/**
	 * 选择区服
	 * @param uid 					用户ID
	 * @param serverId 				区服ID
	 * @param roleId 				角色ID
	 * @param roleName 				角色名称
	 * @param serverName 			区服名称
	 * @param level 				角色等级
	 */
	@Override
	public void SDKLoginGame(String uid,String serverId,String roleId,String roleName,String serverName,String level,String sociatyId,String sociatyName,String vip,String createRoleTime,final String balance){
		// sociatyId, sociatyName, vip and balance are accepted but not copied. This method fills
		// the same seven RoleInfo fields as SDKCreateRole and SDKPlayerInfo; only the Jao88 method
		// it calls differs.
		LogUtil.e("SDKLoginGame");
		LogUtil.e("SDKLoginGame     uid="+uid);
		LogUtil.e("SDKLoginGame     sid="+serverId);
		LogUtil.e("SDKLoginGame  roleId="+roleId);
		RoleInfo data = new RoleInfo();
		data.uid = uid;
		data.serverId = serverId;
		data.serverName = serverName;
		data.roleId = roleId;
		data.roleName = roleName;
		data.level = level;
		data.createRoleTime = createRoleTime;
		Jao88.getInstance().loadGameInfo(this, data);

	}
	/**
	 * 创建角色
	 * @param uid 					用户ID
	 * @param serverId 				区服ID
	 * @param roleId 				角色ID
	 * @param roleName 				角色名称
	 * @param serverName 			区服名称
	 * @param level 				角色等级
	 */
	@Override
	public void SDKCreateRole(String uid,String serverId,String roleId,String roleName,String serverName,String level,String sociatyId,String sociatyName,String vip,String createRoleTime,final String balance){
		// Builds the same RoleInfo as SDKLoginGame but sends it through createRoleInfo.
		LogUtil.e("SDKCreateRole");
		LogUtil.e("SDKCreateRole  uid="+uid);
		LogUtil.e("SDKCreateRole  sid="+serverId);
		LogUtil.e("SDKCreateRole  roleId="+roleId);
		LogUtil.e("SDKCreateRole  roleName="+roleName);
		RoleInfo data = new RoleInfo();
		data.uid = uid;
		data.serverId = serverId;
		data.serverName = serverName;
		data.roleId = roleId;
		data.roleName = roleName;
		data.level = level;
		data.createRoleTime = createRoleTime;
		Jao88.getInstance().createRoleInfo(this, data);
	}

	/**
	 * 角色升级
	 * @param uid					用户ID
	 * @param serverId				区服ID
	 * @param roleId 				角色ID
	 * @param roleName 				角色名称
	 * @param serverName 			区服名称
	 * @param level 				角色等级
	 *
	 * **/
	@Override
	public void SDKPlayerInfo(String uid,String serverId,String roleId,String roleName,String serverName,String level,String sociatyId,String sociatyName,String vip,String createRoleTime,final String balance){
		// sociatyName is logged here but, like vip and balance, is not put into the RoleInfo sent
		// to upgradeRoleInfo.
		LogUtil.e("SDKPlayerInfo");
		LogUtil.e("SDKPlayerInfo   serverId="+serverId);
		LogUtil.e("SDKPlayerInfo   area="+serverName);
		LogUtil.e("SDKPlayerInfo   role="+roleName);
		LogUtil.e("SDKPlayerInfo   rank="+level);
		LogUtil.e("SDKPlayerInfo   sociaty="+sociatyName);
		RoleInfo data = new RoleInfo();
		data.uid = uid;
		data.serverId = serverId;
		data.serverName = serverName;
		data.roleId = roleId;
		data.roleName = roleName;
		data.level = level;
		data.createRoleTime = createRoleTime;
		Jao88.getInstance().upgradeRoleInfo(this, data);
	}
	@Override
	public void showUserAgrement(){
		Jao88.getInstance().showUserAgrement (this);
		LogUtil.e("Jao88   SDKCallUserAgreement");
	}
	@Override
	public void SDKShowCancelAccount(){
		Jao88.getInstance().SDKShowCancelAccount(this);
		LogUtil.e("jaosdk   SDKShowCancelAccount");
	}


	@Override
	public void helpService(String uid,String serverId,String roleName,String roleId){
		// The four values are logged, then passed to showHelpService in the same order with the
		// activity last.
		LogUtil.e("Jao88   helpService SDKUid:"+uid+"||sid:"+serverId+"||roleName:"+roleName+"||roleId:"+roleId);
		Jao88.getInstance().showHelpService(uid,serverId,roleName,roleId,this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back-key down event goes to Jao88, and its return value decides whether the event
		// is consumed. Any other key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return Jao88.getInstance().onKeyDown(this, keyCode, event);
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Jao88.getInstance().onActivityResult(this,requestCode,resultCode,data);
	}
}
