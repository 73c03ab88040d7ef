/*
 * Exposes whether the team section is allowed as a Flow of Booleans, by delegating to the
 * permissions repository with a fixed key.
 */
package ru.x5.dalnetra.aura.features.reMain.header.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/**
 * Наблюдает за видимостью раздела команды.
 */
class ObserveTeamVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        return userPermissionsRepository.observeIsAllowed(TEAM_PERMISSION)
    }

    private companion object {
        /**
         * Its format differs from the notifications key, but it is passed to observeIsAllowed just
         * as verbatim.
         */
        const val TEAM_PERMISSION = "AURA_MAIN_SUPERMARKET_EMPLOYEES"
    }
}
