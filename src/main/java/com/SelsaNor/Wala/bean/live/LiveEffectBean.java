/*
 * Bundles an int resource value, a url, a name and a long duration, all set once by the
 * constructor into public fields.
 */
package com.SelsaNor.Wala.bean.live;

public class LiveEffectBean {
    public int res;
    public String url;
    public String name;
    public long duration;

    public LiveEffectBean(int res, String url, String name, long duration) {
        this.res = res;
        this.url = url;
        this.name = name;
        this.duration = duration;
    }
}
