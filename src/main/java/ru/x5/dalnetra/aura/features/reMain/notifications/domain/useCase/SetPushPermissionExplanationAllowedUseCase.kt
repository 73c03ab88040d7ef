/*
 * Saves the explanation-allowed flag by delegating to the repository; invoke suspends, so it must
 * run in a coroutine and finishes when the save returns.
 */
package ru.x5.dalnetra.aura.features.reMain.notifications.domain.useCase

import ru.x5.dalnetra.aura.features.reMain.notifications.domain.repository.PushPermissionExplanationRepository

class SetPushPermissionExplanationAllowedUseCase(private val pushPermissionExplanationRepository: PushPermissionExplanationRepository) {
    suspend operator fun invoke(allow: Boolean) =
        pushPermissionExplanationRepository.savePermissionExplanationAllowed(allow)
}
