/*
 * Every call targets the GAME_OBJECT object, and the type argument names which of its methods
 * receives the message string.
 */
package com.lanbevex.hlxy;

import com.unity3d.player.UnityPlayer;

/**
 * 向 Unity 发送消息
 */
public class U3DInterface {
    /** Unity 场景中接收消息的对象 */
    public static final String GAME_OBJECT = "U3DInterface";

    public static void SendMessage(String type, String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, type, message);
    }
}
