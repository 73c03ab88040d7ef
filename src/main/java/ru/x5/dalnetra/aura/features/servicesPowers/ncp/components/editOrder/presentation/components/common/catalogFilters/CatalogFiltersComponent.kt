/*
 * Declares the contract for a catalog filter panel built as an MVI component. The UI posts chip
 * clicks and clear clicks as intents and reads State, which holds an ordering chip and an optional
 * usages chip. Values are picked in a bottom sheet held in a Decompose child slot. Its child is
 * either a single-choice selector for ordering or a multi-choice selector for usage strings. The
 * chosen ordering and usages are also exposed as separate StateFlows, and the effect type is
 * Nothing, so the component emits no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiCatalogFilterChip
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface CatalogFiltersComponent :
    MviComponent<CatalogFiltersComponent.Intent, CatalogFiltersComponent.State, Nothing> {
    val bottomSheetSlot: Value<ChildSlot<*, Child>>
    val orderingFilter: StateFlow<UiProductsOrder>
    val usagesFilter: StateFlow<List<String>>

    sealed interface Child {
        class Ordering(
            val component: FilterSelectorComponent<UiProductsOrder, UiFilter.SingleChoice<UiProductsOrder>>
        ) : Child

        class Usages(
            val component: FilterSelectorComponent<String, UiFilter.MultiChoice<String>>
        ) : Child
    }

    fun reset()

    sealed interface Intent : UiIntent {
        data class FilterChipClick(val filter: UiCatalogFilterChip) : Intent
        data class FilterClearClick(val filter: UiCatalogFilterChip) : Intent
    }

    data class State(
        val ordering: UiCatalogFilterChip.Ordering,
        val usages: UiCatalogFilterChip.Usages?
    ) : UiState {
        companion object {
            /**
             * Ordering always starts at TITLE_ASC. The usages chip is created empty only when
             * checkVisibleUsages returns true for orderType; otherwise usages is null.
             */
            fun initial(orderType: OrderType, checkVisibleUsages: (OrderType) -> Boolean): State {
                return State(
                    usages = if (checkVisibleUsages(orderType)) UiCatalogFilterChip.Usages() else null,
                    ordering = UiCatalogFilterChip.Ordering(UiProductsOrder.TITLE_ASC),
                )
            }
        }
    }
}
