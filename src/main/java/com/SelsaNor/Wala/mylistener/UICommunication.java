/*
 * Process-wide holder for one DissolveClanListener, so one part of the UI can register the
 * listener and another can fetch it through the shared instance.
 */
package com.SelsaNor.Wala.mylistener;

import com.SelsaNor.Wala.myinterface.DissolveClanListener;

public class UICommunication {
    private static UICommunication instance = null;
    private DissolveClanListener dissolveClanListener;


    public DissolveClanListener getDissolveClanListener() {
        return dissolveClanListener;
    }

    /**
     * Replaces any earlier listener. The getter returns null until one is set.
     */
    public void setDissolveClanListener(DissolveClanListener dissolveClanListener) {
        this.dissolveClanListener = dissolveClanListener;
    }


    private UICommunication() {

    }

    /**
     * The instance is created lazily on the first call.
     */
    public static UICommunication getInstance() {
        if (instance == null) {
            instance = new UICommunication();
        }

        return instance;
    }


}
