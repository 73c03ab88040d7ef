/*
 * Maps one permission to a Flow that controls whether the store selector appears on the main
 * screen.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/** Показывать ли селектор магазина. */
class ObserveStoreSelectorVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    operator fun invoke(): Flow<Boolean> {
        // A false value hides the selector. The code is a literal and is kept outside
        // ReMainPermissions.
        return userPermissionsRepository.observeIsAllowed("AURA_MAIN_MANAGE_MY_STORES_GROUPS")
    }
}
