/*
 * Collects query strings from a flow and passes each emitted value, unchanged, to the component's
 * searchStores method.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector, запускающий поиск магазинов при изменении поискового запроса.
 */
private class QueryChangeCollector(
    private val component: DefaultStoreSelectorBottomSheetComponent
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        component.searchStores(value)
    }
}
