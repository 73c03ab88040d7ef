/*
 * Wraps a collector so that blank strings are dropped and only non-blank values reach the inner
 * collector.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import kotlinx.coroutines.flow.FlowCollector

internal class SearchApplyFilterCollector<out T>(
    private val innerCollector: FlowCollector<String>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            innerCollector.emit(value)
        }
    }
}
