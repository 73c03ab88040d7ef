/*
 * Checks whether the stored user's permissions contain a given string; a missing user or
 * permission list yields false.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

@Deprecated("Используйте [ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase]")
class HasPermissionUseCase(
    private val storage: UserInfoStorage,
) {
    suspend operator fun invoke(permission: String): Boolean =
        storage.get()
            ?.permissions
            ?.contains(permission)
            ?: false
}
