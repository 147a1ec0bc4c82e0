/*
 * Carries one player event report for IMiddleware.submitPlayerInfo. dataType says which event is
 * meant, using the TYPE_ constants: 1 select server, 2 create role, 3 enter game, 4 level up, 5
 * exit game. Nothing here enforces that the value is one of them. The remaining fields describe
 * the role, server, currency and VIP state at the time of the event.
 */
package com.dratedex.middleware;

public class PlayerInfo {
    public static final int TYPE_CREATE_ROLE = 2;
    public static final int TYPE_ENTER_GAME = 3;
    public static final int TYPE_EXIT_GAME = 5;
    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_SELECT_SERVER = 1;
    /**
     * Defaults to 0, which matches none of the TYPE_ constants, so callers must set it before
     * submitting.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * A string here, unlike the int roleLevel in Order, so values must be converted when copied
     * between the two.
     */
    private String roleLevel;
    private int serverID;
    private String serverName;
    /**
     * An int currency amount, while Order keeps its money and coin values as strings.
     */
    private int moneyNum;
    private String vip;
    private long roleCTime;

    public int getDataType() {
        return dataType;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public long getRoleCTime() {
        return roleCTime;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "PlayerInfo{" +
                "dataType=" + dataType +
                ", roleID='" + roleID + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverID=" + serverID +
                ", serverName='" + serverName + '\'' +
                ", moneyNum=" + moneyNum +
                ", vip='" + vip + '\'' +
                ", roleCTime=" + roleCTime +
                '}';
    }
}
