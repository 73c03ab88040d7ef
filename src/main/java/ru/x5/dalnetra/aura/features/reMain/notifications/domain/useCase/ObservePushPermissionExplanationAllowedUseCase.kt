/*
 * Exposes the repository's stream of the explanation-allowed flag unchanged, so emissions and
 * cancellation follow that Flow's own behavior.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.features.reMain.notifications.domain.repository.PushPermissionExplanationRepository

class ObservePushPermissionExplanationAllowedUseCase(private val pushPermissionExplanationRepository: PushPermissionExplanationRepository) {
    operator fun invoke(): Flow<Boolean> = pushPermissionExplanationRepository.observePermissionExplanationAllowed()
}
