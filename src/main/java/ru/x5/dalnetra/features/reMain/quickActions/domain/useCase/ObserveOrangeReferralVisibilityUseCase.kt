/*
 * Exposes, as a flow, whether the user holds the permission that controls the referral QR code
 * view.
 */
package ru.x5.dalnetra.features.reMain.quickActions.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository

class ObserveOrangeReferralVisibilityUseCase(
    private val userPermissionsRepository: UserPermissionsRepository
) {

    operator fun invoke(): Flow<Boolean> {
        // The permission key is passed unchanged, and the repository's flow is returned directly.
        return userPermissionsRepository.observeIsAllowed("AURA:MAIN:QR_CODE_ORANGE:VIEW")
    }
}
