/*
 * Contract for the unavailable-feature event channel: send publishes a message type, and get
 * returns the stream that collectors observe.
 */
package ru.x5.dalnetra.aura.features.unavailable.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.SendUnavailableFeatureEventUseCase

interface UnavailableFunctionalityRepository {
    fun get(): Flow<SendUnavailableFeatureEventUseCase.MessageType>

    fun send(type: SendUnavailableFeatureEventUseCase.MessageType)
}
