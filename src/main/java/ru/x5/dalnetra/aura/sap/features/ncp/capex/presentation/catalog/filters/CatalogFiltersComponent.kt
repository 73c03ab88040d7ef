/*
 * Defines the contract for a catalog filters component built on the MVI base with no effects. Chip
 * clicks come in as intents, the current ordering is exposed as state, the filter set is published
 * as a StateFlow, and a slot holds an optional bottom sheet child.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogOrderingType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface CatalogFiltersComponent : MviComponent<CatalogFiltersComponent.Intent, CatalogFiltersComponent.State, NoEffect> {

    /**
     * A StateFlow always holds a current value, so the filter set can be read and rendered at
     * once.
     */
    val filters: StateFlow<UiCatalogFilters>

    /**
     * A slot holds at most one child, so only one bottom sheet can be active at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    data class State(val ordering: UiCatalogFilter.Ordering) : UiState

    sealed interface Intent : UiIntent {
        /**
         * One intent serves every chip, and the carried filter identifies which one was tapped.
         */
        data class FilterChipClick(val filter: UiCatalogFilter) : Intent
    }

    sealed interface Child {
        /**
         * The selector is typed to single-choice filters over ordering types.
         */
        class Ordering(
            val component: FilterSelectorComponent<
                UiCatalogOrderingType, UiFilter.SingleChoice<UiCatalogOrderingType>
                >
        ) : Child
    }
}
