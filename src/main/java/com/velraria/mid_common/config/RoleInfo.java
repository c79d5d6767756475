/*
 * Passed unchanged by Jao88 to the channel's loadGameInfo, createRoleInfo and upgradeRoleInfo.
 */
package com.velraria.mid_common.config;

/**
 * A role as the game reports it.
 */
public class RoleInfo {
    public String uid;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String level;
    public String createRoleTime;
}
