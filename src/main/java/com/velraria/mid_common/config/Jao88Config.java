/*
 * Global mutable statics, read from any thread including HttpUtil's request threads. gameId goes
 * into the init, login and page requests.
 */
package com.velraria.mid_common.config;

/**
 * The game's values, set by the application at start, and the server's switches.
 */
public class Jao88Config {
    public static String gameId;
    public static String gameFlag;
    public static boolean isInit;
    public static boolean isFaInit;
    public static boolean isWCQYInit;
    public static String project_gid;
    public static String payPackageName;

    /** The server's switches, "0" when closed; open until init hears otherwise. */
    public static String is_login = "1";
    public static String is_pay = "1";

    /** The publisher server's base URL, ending in '/'. */
    public static String serverUrl = "http://127.0.0.1:8080/";
}
