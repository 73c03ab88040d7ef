/*
 * Forwards each emitted query string to the component's store search, one value at a time.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import kotlinx.coroutines.flow.FlowCollector

private class QueryCollector(
    private val component: DefaultOrgUnitSelectBottomSheetComponent,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // emit suspends until the search finishes, so a slow search holds back the handling of the
        // next query.
        component.searchStores(value)
    }
}
