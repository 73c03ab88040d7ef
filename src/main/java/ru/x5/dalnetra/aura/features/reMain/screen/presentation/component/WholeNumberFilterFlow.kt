package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values of [flow] that have no fractional part. */
class WholeNumberFilterFlow(private val flow: Flow<Float>) : Flow<Float> {
    /**
     * NaN and infinities give NaN here and are dropped; negative whole values give -0.0, which
     * equals 0.0.
     */
    private fun Float.isWholeNumber() = (this % 1.0) == 0.0

    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect { value ->
            if (value.isWholeNumber())
                collector.emit(value)
        }
    }
}
