/*
 * Signals that a grade was given through a shared flow that replays its latest event, so
 * collectors subscribing after the emission still receive it.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class GradeResultBusImpl : GradeResultBus {
    private val _gradeFlow = MutableSharedFlow<ConsumableEvent<Boolean>>(replay = 1)

    /**
     * Read-only view: callers can collect but cannot emit.
     */
    override val gradeFlow: SharedFlow<ConsumableEvent<Boolean>> = _gradeFlow.asSharedFlow()

    override suspend fun onGradeIsGiven() {
        // Always emits true, wrapped in a new event that replaces the replayed one.
        _gradeFlow.emit(ConsumableEvent(true))
    }
}
