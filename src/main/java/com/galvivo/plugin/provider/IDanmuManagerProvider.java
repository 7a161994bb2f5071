package com.galvivo.plugin.provider;

/**
 * Turns danmu on or off.
 */
public interface IDanmuManagerProvider {

    void setSwitch(boolean on);

    boolean getSwitch();
}
