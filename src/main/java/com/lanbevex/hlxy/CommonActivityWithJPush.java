/*
 * Activity whose public methods Unity scripts call, each logging its call at info level under tag
 * U3D. CreateRole and UpdatePlayerInfo fill every protected role field from one string, and
 * UpdateLevel replaces only the level, while Login, Pay and Exit only log here.
 */
package com.lanbevex.hlxy;

import android.content.Context;
import android.util.Log;

import com.dratedex.sdk.util.SDKTools;
import com.unity3d.player.UnityPlayerActivity;

/**
 * 游戏的基础 Activity, Unity 脚本调用这里的公开方法.
 * UpdatePlayerInfo 与 CreateRole 的参数以空格分隔:
 * "balance roleCTime roleId roleLevel roleName zoneId zoneName vip"
 */
public class CommonActivityWithJPush extends UnityPlayerActivity {
    private static final String TAG = "U3D";

    /**
     * These defaults hold until the first role update, and roleId, roleName, zoneName and vip stay
     * null until then.
     */
    protected String balance = "0";
    protected String roleCTime = "0";
    protected String roleId;
    protected String roleLevel = "0";
    protected String roleName;
    protected String zoneId = "0";
    protected String zoneName;
    protected String vip;

    public void Login() {
        Print("Login");
    }

    public void Pay(String payInfo) {
        Print("Pay " + payInfo);
    }

    public void UpdatePlayerInfo(String info) {
        Print("UpdatePlayerInfo " + info);
        setRoleInfo(info);
    }

    public void CreateRole(String info) {
        Print("CreateRole " + info);
        setRoleInfo(info);
    }

    public void UpdateLevel(int level) {
        Print("UpdateLevel " + level);
        roleLevel = String.valueOf(level);
    }

    public void Exit() {
        Print("Exit");
    }

    public void Print(String msg) {
        Log.i(TAG, msg);
    }

    public String getManifestMeta(Context context, String name) {
        return SDKTools.getMetaData(context, name);
    }

    private void setRoleInfo(String info) {
        // Splits on single spaces: "1000 1700000000 10001 12 hero 1 S1 3" sets balance 1000,
        // roleLevel 12, zoneName S1 and vip 3. Tokens past the eighth are ignored, and fewer than
        // eight throw ArrayIndexOutOfBoundsException after the earlier fields are already set.
        String[] fields = info.split(" ");
        balance = fields[0];
        roleCTime = fields[1];
        roleId = fields[2];
        roleLevel = fields[3];
        roleName = fields[4];
        zoneId = fields[5];
        zoneName = fields[6];
        vip = fields[7];
    }
}
