// Stand-in for XXPermissions (com.hjq.permissions), which is not served on Maven Central.
package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermissionCallback {

    /**
     * Some or all of the asked permissions are granted.
     *
     * @param permissions the granted ones
     * @param all         whether every asked permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some of the asked permissions are denied.
     *
     * @param permissions the denied ones
     * @param never       whether one of them was denied for good (the system will not ask again)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
