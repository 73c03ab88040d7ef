/*
 * Hands callers the repository's unavailable-feature message stream unchanged, so collectors share
 * whatever hot, drop-when-unobserved behaviour the repository's flow has.
 */
package ru.x5.dalnetra.aura.features.unavailable.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.features.unavailable.domain.repository.UnavailableFunctionalityRepository

class GetUnavailableFeatureEventsUseCase(
    private val repository: UnavailableFunctionalityRepository,
) {
    operator fun invoke(): Flow<SendUnavailableFeatureEventUseCase.MessageType> {
        return repository.get()
    }
}
