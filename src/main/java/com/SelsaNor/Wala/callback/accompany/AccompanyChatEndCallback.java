/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.SelsaNor.Wala.callback.accompany;

public interface AccompanyChatEndCallback {
}
