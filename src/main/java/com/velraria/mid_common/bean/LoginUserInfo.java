/*
 * Filled by ChannelLoginUtil; a key missing from the answer leaves its field null.
 */
package com.velraria.mid_common.bean;

/**
 * The server's answer to a login verify.
 */
public class LoginUserInfo {
    public String jauid;
    public String pf_uid;
    public String token;
    public String overtime;
}
