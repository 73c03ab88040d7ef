/*
 * Tells whether a possibly null user holds a given capex permission.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

fun UserInfo?.hasPermission(permission: CapexPermission) : Boolean {
    // A null user or null permission list gives false, and unknown strings are skipped.
    return this?.permissions?.mapNotNull { CapexPermission.fromValue(it) }?.contains(permission) ?: false
}
