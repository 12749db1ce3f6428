/*
 * Thin wrappers over the default EventBus; the isRegistered checks make a repeated register or
 * unregister call do nothing instead of reaching EventBus a second time.
 */
package com.SelsaNor.Wala.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册/发送
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
