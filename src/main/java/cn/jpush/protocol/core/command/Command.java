package cn.jpush.protocol.core.command;

/**
 * A command received from the push server.
 */
public interface Command {
}
