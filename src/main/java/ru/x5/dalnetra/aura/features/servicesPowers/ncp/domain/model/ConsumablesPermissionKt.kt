/*
 * Checks whether a user that may be null holds a given consumables permission, by parsing the
 * user's permission strings.
 */
@file:JvmName("ConsumablesPermissionKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

fun UserInfo?.hasPermission(permission: ConsumablesPermission): Boolean {
    // A null user has no permissions.
    this ?: return false
    // Strings that name no known permission are dropped, so they never match.
    val permissions = permissions.mapNotNull(ConsumablesPermission::fromValue)
    return permissions.contains(permission)
}
