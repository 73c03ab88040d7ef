/*
 * Filters an upstream string flow: each collect wraps the downstream collector in
 * SearchApplyFilterCollector, so blank values such as "  " never reach it.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchApplyFilterFlow(
    private val searchApplyFlow: Flow<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        searchApplyFlow.collect(SearchApplyFilterCollector<String>(collector))
    }
}
