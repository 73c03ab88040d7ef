/*
 * Publishes an unavailable-feature message through the repository; a call with no argument sends
 * GENERAL, and TASK_DETAIL must be passed explicitly.
 */
package ru.x5.dalnetra.aura.features.unavailable.domain.usecase

import ru.x5.dalnetra.aura.features.unavailable.domain.repository.UnavailableFunctionalityRepository

class SendUnavailableFeatureEventUseCase(
    private val repository: UnavailableFunctionalityRepository,
) {
    enum class MessageType {
        TASK_DETAIL,
        GENERAL
    }

    operator fun invoke(type: MessageType = MessageType.GENERAL) {
        repository.send(type)
    }
}
