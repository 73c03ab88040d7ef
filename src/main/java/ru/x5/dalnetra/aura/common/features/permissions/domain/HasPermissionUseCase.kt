/*
 * Answers a one-off permission check by suspending on the repository's isAllowed and returning its
 * result unchanged; the class holds no state of its own.
 */
package ru.x5.dalnetra.aura.common.features.permissions.domain

import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

class HasPermissionUseCase(
    private val repository: UserPermissionsRepository,
) {
    /**
     * Возвращает true, если у пользователя есть разрешение.
     */
    suspend operator fun invoke(permission: String): Boolean =
        repository.isAllowed(permission)
}
