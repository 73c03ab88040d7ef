/*
 * Declares the contract for the orders filter panel as an MVI component that emits no effects. Its
 * state holds the current ordering filter and the current status filter. Intents report a click on
 * a filter or the clearing of the status filter. A bottom-sheet slot hosts at most one filter
 * selector child, and filters exposes the combined filter set as a StateFlow.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import unnamed.UiOrdersFilter

interface OrdersFiltersComponent :
    MviComponent<OrdersFiltersComponent.Intent, OrdersFiltersComponent.State, NoEffect> {

    /**
     * A ChildSlot holds zero or one child, so only one selector sheet can be open at a time.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    val filters: StateFlow<UiOrdersFilters>

    /**
     * The two selectors differ in selection mode: ordering allows a single choice, status allows
     * several.
     */
    sealed interface Child {
        class Ordering(
            val component: FilterSelectorComponent<
                    UiOrdersOrderingType,
                    UiFilter.SingleChoice<UiOrdersOrderingType>,
                    >
        ) : Child
        class Status(
            val component: FilterSelectorComponent<
                    UiOrderStatus,
                    UiFilter.MultiChoice<UiOrderStatus>,
                    >
        ) : Child
    }

    sealed interface Intent : UiIntent {
        /**
         * Clearing is typed to the status filter only, so ordering cannot be cleared through this
         * intent.
         */
        data class FilterClearClick(val filter: UiOrdersFilter.Status) : Intent
        /**
         * Accepts any UiOrdersFilter, so one intent serves both the ordering and the status
         * filter.
         */
        data class FilterClick(val filter: UiOrdersFilter) :  Intent
    }

    data class State(
        val ordering: UiOrdersFilter.Ordering,
        val status: UiOrdersFilter.Status,
    ) : UiState
}
