/*
 * Holds the catalog's ordering filter and lets the user change it through a bottom-sheet selector.
 * A chip-click intent activates the Ordering slot config, and the child factory builds a
 * StaticFilterSelectorComponent offering every UiCatalogOrderingType entry, with the current one
 * preselected. A result from that selector is written to both the MVI state and the separate
 * filters flow, and then the sheet is dismissed. The two copies of the ordering start at TITLE_ASC
 * and are kept in step only by updateFilter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.StaticFilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogOrderingType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultCatalogFiltersComponent(
    componentContext: ComponentContext,
) : DefaultMviComponent<CatalogFiltersComponent.Intent, CatalogFiltersComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = CatalogFiltersComponent.State(
        ordering = UiCatalogFilter.Ordering(UiCatalogOrderingType.TITLE_ASC),
    ),
), CatalogFiltersComponent {

    /**
     * Seeded from the initial state, so filters starts with TITLE_ASC, the same value as
     * state.ordering.
     */
    private val _filters = MutableStateFlow(
        UiCatalogFilters(
            ordering = state.value.ordering.currentValue,
        ),
    )
    override val filters: StateFlow<UiCatalogFilters> = _filters.asStateFlow()

    private val bottomSheetNavigation = SlotNavigation<FilterSelectorConfig>()
    /**
     * The slot is saved under the "BottomSheetSlot" key using the serializable config, and the
     * back button dismisses an open sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, CatalogFiltersComponent.Child>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = FilterSelectorConfig.serializer(),
            key = "BottomSheetSlot",
            handleBackButton = true,
            childFactory = ::filterComponentFactory,
        )


    override fun handleIntent(intent: CatalogFiltersComponent.Intent) {
        when (intent) {
            is CatalogFiltersComponent.Intent.FilterChipClick -> handleClickFilter(intent.filter)
        }
    }

    private fun handleClickFilter(filter: UiCatalogFilter) {
        // The config carries no data; the current selection is read from state only when the child
        // is built.
        when (filter) {
            is UiCatalogFilter.Ordering -> bottomSheetNavigation.activate(
                FilterSelectorConfig.Ordering()
            )
        }
    }

    /**
     * Every ordering change goes through here so that state.ordering and filters.ordering never
     * diverge.
     */
    private fun updateFilter(filter: UiCatalogFilter) {
        when (filter) {
            is UiCatalogFilter.Ordering -> {
                updateStateBy { it.copy(ordering = filter) }
                _filters.update { it.copy(ordering = filter.currentValue) }
            }
        }
    }

    private fun filterComponentFactory(
        config: FilterSelectorConfig,
        componentContext: ComponentContext,
    ): CatalogFiltersComponent.Child {
        return when (config) {
            is FilterSelectorConfig.Ordering -> {
                // The options list follows the enum's declaration order, and the preselected value
                // is taken from state when the sheet opens.
                val filter = UiFilter.SingleChoice(
                    id = "ordering",
                    options = UiCatalogOrderingType.entries,
                    selected = state.value.ordering.currentValue,
                )
                val component: FilterSelectorComponent<UiCatalogOrderingType, UiFilter.SingleChoice<UiCatalogOrderingType>> = StaticFilterSelectorComponent(
                    componentContext = componentContext,
                    initialFilter = filter,
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    onResult = { result ->
                        handleOrderingResult(result = result)
                        bottomSheetNavigation.dismiss()
                    },
                )
                CatalogFiltersComponent.Child.Ordering(component)
            }
        }
    }

    private fun handleOrderingResult(result: UiFilter.SingleChoice<UiCatalogOrderingType>) {
        // A result with no selection leaves the ordering unchanged, though the sheet is still
        // dismissed. For example, if PRICE_DESC is selected, state becomes Ordering(PRICE_DESC)
        // and filters.ordering becomes PRICE_DESC.
        result.selected?.let { newOrdering ->
            updateFilter(state.value.ordering.copy(currentValue = newOrdering))
        }
    }

    /**
     * Serializable so the slot can save and restore which sheet is open.
     */
    @Serializable
    private sealed class FilterSelectorConfig {
        @Serializable
        class Ordering : FilterSelectorConfig()
    }
}
