/*
 * Contract for querying the current user's permissions by enum constant, raw string or list of
 * constants.
 */
package ru.x5.mrm.userPermission.provider

import ru.x5.mrm.userPermission.model.UserPermission

interface UserPermissionProvider {

    /**
     * Returns null when the user holds no permission matching this type.
     */
    fun getUserPermission(permissionType: Enum<*>): UserPermission?

    fun getUserPermissionList(): List<UserPermission>

    fun getUserPermissionList(permissionTypeList: List<Enum<*>>): List<UserPermission>

    fun isUserPermissionGranted(permissionType: Enum<*>): Boolean

    fun isUserPermissionGranted(permission: String): Boolean

    fun isUserPermissionGranted(permissionTypeList: List<Enum<*>>): Boolean
}
