/*
 * Declares one request for a rocket's upgrade progress, answered through the callback.
 */
package com.SelsaNor.Wala.model;

import com.SelsaNor.Wala.callback.rocket.RocketProgressCallback;

public interface RocketModel {

	/**
	 * 0.获取火箭的升级进度条
	 */
	void getRocketProgress(String rocketId, RocketProgressCallback callback);
}
