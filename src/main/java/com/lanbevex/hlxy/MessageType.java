/*
 * Constants for the type argument of U3DInterface.SendMessage, naming Unity script methods.
 */
package com.lanbevex.hlxy;

/**
 * Unity 脚本接收消息的方法名
 */
public class MessageType {
    public static final String ON_LOGIN = "OnLogin";
}
