/*
 * Subclasses the push library's JCommonService, adding no code of its own.
 */
package com.SelsaNor.Wala.base;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
