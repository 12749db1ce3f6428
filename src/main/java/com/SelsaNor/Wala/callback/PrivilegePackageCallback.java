/*
 * A single success method delivers a PrivilegePackageBean; there is no failure method.
 */
package com.SelsaNor.Wala.callback;

import com.SelsaNor.Wala.bean.PrivilegePackageBean;

public interface PrivilegePackageCallback {
    void onSuccess(PrivilegePackageBean body);
}
