/*
 * Catalog top bar contract: the current search query as a StateFlow, the wrapped top bar, and a
 * query setter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent

interface CatalogTopBarComponent {
    val searchQuery: StateFlow<String>
    val topBarComponent: TopBarComponent

    fun updateQuery(newQuery: String)
}
