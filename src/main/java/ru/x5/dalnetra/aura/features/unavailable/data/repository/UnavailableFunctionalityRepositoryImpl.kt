/*
 * Relays unavailable-feature message types from send calls to get collectors through one hot
 * shared flow.
 */
package ru.x5.dalnetra.aura.features.unavailable.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.features.unavailable.domain.repository.UnavailableFunctionalityRepository
import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.SendUnavailableFeatureEventUseCase

internal class UnavailableFunctionalityRepositoryImpl : UnavailableFunctionalityRepository {
    private val eventScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * With no replay, a value emitted while nobody collects is dropped, and a new collector sees
     * only later events.
     */
    private val events = MutableSharedFlow<SendUnavailableFeatureEventUseCase.MessageType>()

    override fun get(): Flow<SendUnavailableFeatureEventUseCase.MessageType> {
        return events
    }

    override fun send(type: SendUnavailableFeatureEventUseCase.MessageType) {
        // Each send launches its own coroutine on the Default pool, so send returns at once, and
        // the order of quick successive sends is not ensured.
        eventScope.launch {
            events.emit(type)
        }
    }
}
