/*
 * Holds five feature flags that an SDK implementation reports through getConfig, telling the game
 * which of login, pay, floating window, account switching and logout it supports. Every flag
 * starts as false until its setter runs, and toString prints all five for logging.
 */
package com.dratedex.middleware;

public class Config {

    private boolean isSupportLogin;
    private boolean isSupportPay;
    private boolean isSupportFloat;
    private boolean isSupportSwitchAccount;
    private boolean isSupportLogout;

    public boolean isSupportFloat() {
        return isSupportFloat;
    }

    public boolean isSupportLogin() {
        return isSupportLogin;
    }

    public boolean isSupportLogout() {
        return isSupportLogout;
    }

    public boolean isSupportPay() {
        return isSupportPay;
    }

    public boolean isSupportSwitchAccount() {
        return isSupportSwitchAccount;
    }

    /**
     * Named setIsSupportLogout, unlike the setSupportX pattern of the other four setters, so
     * callers must use this exact name.
     */
    public void setIsSupportLogout(boolean isSupportLogout) {
        this.isSupportLogout = isSupportLogout;
    }

    public void setSupportFloat(boolean supportFloat) {
        isSupportFloat = supportFloat;
    }

    public void setSupportLogin(boolean supportLogin) {
        isSupportLogin = supportLogin;
    }

    public void setSupportPay(boolean supportPay) {
        isSupportPay = supportPay;
    }

    public void setSupportSwitchAccount(boolean supportSwitchAccount) {
        isSupportSwitchAccount = supportSwitchAccount;
    }

    @Override
    public String toString() {
        return "Config{" +
                "isSupportLogin=" + isSupportLogin +
                ", isSupportPay=" + isSupportPay +
                ", isSupportFloat=" + isSupportFloat +
                ", isSupportSwitchAccount=" + isSupportSwitchAccount +
                ", isSupportLogout=" + isSupportLogout +
                '}';
    }
}
