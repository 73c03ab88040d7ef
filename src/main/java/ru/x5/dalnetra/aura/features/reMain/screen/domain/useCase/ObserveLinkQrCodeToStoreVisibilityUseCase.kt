/*
 * Exposes a Flow of whether the user may see QR code linking to a store, based on one permission.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

/** Показывать ли привязку QR-кода к магазину. */
internal class ObserveLinkQrCodeToStoreVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {
    operator fun invoke(): Flow<Boolean> {
        // The code is written inline here, not taken from ReMainPermissions, so editing that
        // object does not change this check.
        return userPermissionsRepository.observeIsAllowed("AURA:MAIN:ORANGE:VIEW")
    }
}
