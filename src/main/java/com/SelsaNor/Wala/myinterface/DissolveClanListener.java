/*
 * Callback carrying the id of a clan to dissolve, as a String.
 */
package com.SelsaNor.Wala.myinterface;

public interface DissolveClanListener {
    void onDissolveClan(String clanId );
}
