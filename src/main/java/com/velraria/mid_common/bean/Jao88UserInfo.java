/*
 * Fields are public and mutable. The constructor assigns its six String arguments in field order,
 * so two swapped arguments still compile.
 */
package com.velraria.mid_common.bean;

/**
 * The logged-in user as the game receives it.
 */
public class Jao88UserInfo {
    public String id;
    public String userName;
    public String isAdult;
    public String nickName;
    public String token;
    public String overtime;

    public Jao88UserInfo(String id, String userName, String isAdult, String nickName, String token, String overtime) {
        this.id = id;
        this.userName = userName;
        this.isAdult = isAdult;
        this.nickName = nickName;
        this.token = token;
        this.overtime = overtime;
    }
}
