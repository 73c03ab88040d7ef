package ru.x5.dalnetra.aura.common.features.permissions.domain

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/**
 * Not suspending: nothing is returned at call time, and answers arrive only by collecting the
 * returned Flow.
 */
class ObserveHasPermissionUseCase(
    private val repository: UserPermissionsRepository,
) {
    /**
     * Возвращает true, если у пользователя есть разрешение, и следит за ним.
     */
    operator fun invoke(permission: String): Flow<Boolean> =
        repository.observeIsAllowed(permission)
}
