/*
 * Keeps the user's granted permission names as a set, saved in AppPreferences under one key and
 * cached in memory. setup saves and caches the set, clear wipes preferences and the cache, and
 * checks read through getGrantedPermissions, which loads the saved set on first use. Preference
 * calls block the caller via runBlocking on the IO dispatcher.
 */
package ru.x5.una.providers.userPermission.provider

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import ru.x5.mrm.preferences.AppPreferences

private const val USER_PERMISSIONS = "user_permissions"

internal class UserPermissionProviderImpl(
    private val preferences: AppPreferences,
) : UserPermissionProvider, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
    /**
     * Null means the set is not loaded yet, while an empty set means it is loaded with no
     * permissions.
     */
    private var grantedPermissions: Set<String>? = null

    override fun setup(permissionNames: List<String>) {
        val permissionsSet = permissionNames.toSet()
        // The set is saved before it is cached, so a failed write leaves the cache unchanged.
        runBlocking(coroutineContext) {
            preferences.putStringSet(USER_PERMISSIONS, permissionsSet)
        }
        grantedPermissions = permissionsSet
    }

    override fun clear() {
        // Wipes every stored preference, not only the permissions key.
        runBlocking(coroutineContext) {
            preferences.clearAll()
        }
        grantedPermissions = null
    }

    override fun isGranted(permissionType: Enum<*>) =
        getGrantedPermissions().contains(permissionType.name)

    override fun isGranted(permission: String) =
        getGrantedPermissions().contains(permission)

    /**
     * An empty list returns false without loading the set, so it cannot throw. allGranted returns
     * true for an empty list but still loads the set.
     */
    override fun anyGranted(permissionTypeList: List<Enum<*>>): Boolean {
        return permissionTypeList
            .map { permission -> permission.name }
            .any { permission -> getGrantedPermissions().contains(permission) }
    }

    override fun allGranted(permissionTypeList: List<Enum<*>>): Boolean {
        return getGrantedPermissions().containsAll(permissionTypeList
            .map { permission -> permission.name })
    }

    // Если права ещё не загружены, читаем их из сохранённых настроек
    private fun getGrantedPermissions(): Set<String> {
        // Throws when nothing is cached and no set is saved, which means setup has not run. A
        // successful read is cached.
        return grantedPermissions ?: (runBlocking(coroutineContext) {
            preferences.getStringSet(USER_PERMISSIONS).firstOrNull()
        } ?: throw NullPointerException("Need setup before getting permissions"))
            .also { grantedPermissions = it }
    }
}
