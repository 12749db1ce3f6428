package com.SelsaNor.Wala.bean;

/**
 * 红颜陪伴活动 settings from the system config.
 */
public class AccompanyConfig {
    /**
     * seconds between two heartbeats of a companion call
     */
    private int heartbeat;

    public int getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
    }
}
