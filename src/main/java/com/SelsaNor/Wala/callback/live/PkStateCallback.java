/*
 * Declares five notification methods that take no arguments and return nothing.
 */
package com.SelsaNor.Wala.callback.live;

public interface PkStateCallback {
    void PkStart();

    void PkWaiting();

    void PkIng();

    void PKFail();

    void PKVictory();
}
