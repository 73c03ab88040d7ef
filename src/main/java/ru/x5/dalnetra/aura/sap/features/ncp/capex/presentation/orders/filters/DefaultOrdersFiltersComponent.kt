/*
 * Holds the ordering and status filters for an orders list and opens a bottom-sheet selector to
 * change either one. A click intent activates a slot config, the factory builds a selector child
 * seeded from the current state, and the child's result goes through updateFilter into _filters. A
 * subscription started in init copies each _filters value back into the MVI state, so the state
 * and the exposed filters flow match. The clear intent sends a copy with an empty value list down
 * the same updateFilter path.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.StaticFilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import unnamed.UiOrdersFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersFilters
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * Starts with ordering NEW and no statuses selected, which the seed of _filters below repeats.
 */
class DefaultOrdersFiltersComponent(
    componentContext: ComponentContext
) : DefaultMviComponent<OrdersFiltersComponent.Intent, OrdersFiltersComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = OrdersFiltersComponent.State(
        UiOrdersFilter.Ordering(UiOrdersOrderingType.NEW),
        UiOrdersFilter.Status(emptyList())
    )
), OrdersFiltersComponent {

    /**
     * Seeded from the state's ordering and an empty status list, so it equals the initial state
     * before the subscription runs.
     */
    private val _filters = MutableStateFlow(
        UiOrdersFilters(
            state.value.ordering.currentValue,
            emptyList()
        )
    )

    /**
     * Read-only view, so only updateFilter can change the applied filters.
     */
    override val filters = _filters.asStateFlow()

    /**
     * At most one selector sheet is shown at a time, held by this slot navigation.
     */
    private val bottomSheetNavigation = SlotNavigation<FilterSelectorConfig>()
    /**
     * The serializer and key let the open sheet's config be saved and restored, and the back
     * button dismisses the sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, OrdersFiltersComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = FilterSelectorConfig.serializer(),
        key = "BottomSheetSlot",
        handleBackButton = true,
        childFactory = ::filterComponentFactory
    )

    init {
        // A StateFlow emits its current value to a new collector, so the state is synced at once
        // and then on every update.
        subscribeChangeFilters()
    }

    override fun handleIntent(intent: OrdersFiltersComponent.Intent) {
        when (intent) {
            is OrdersFiltersComponent.Intent.FilterClick -> {
                handleClickFilter(intent.filter)
            }

            is OrdersFiltersComponent.Intent.FilterClearClick -> {
                // Only the value list is emptied; the filter otherwise goes through updateFilter
                // unchanged.
                updateFilter(intent.filter.copy(currentValues = emptyList()))
            }
        }
    }

    private fun handleClickFilter(filter: UiOrdersFilter) {
        val config = when (filter) {
            is UiOrdersFilter.Ordering -> {
                FilterSelectorConfig.Ordering()
            }

            is UiOrdersFilter.Status -> {
                FilterSelectorConfig.Status()
            }
        }

        // Activating replaces any sheet already shown in the slot.
        bottomSheetNavigation.activate(config)
    }

    private fun updateFilter(filter: UiOrdersFilter) {
        // Each branch changes one field inside an atomic update, so the other filter keeps its
        // value.
        when (filter) {
            is UiOrdersFilter.Ordering -> _filters.update { it.copy(ordering = filter.currentValue) }
            is UiOrdersFilter.Status -> _filters.update { it.copy(status = filter.currentValues) }
        }
    }

    // Mirrors every change of the applied filters into the UI state.
    private fun subscribeChangeFilters() {
        // launchIn(this) runs the collection in the component's own scope, so it stops when that
        // scope ends.
        _filters.onEach { currentFilters ->
            updateState { state ->
                state.copy(
                    ordering = state.ordering.copy(currentValue = currentFilters.ordering),
                    status = state.status.copy(currentValues = currentFilters.status)
                )
            }
        }.launchIn(this)
    }


    /**
     * These are classes with no equals override, so two instances never compare equal.
     */
    @Serializable
    private sealed class FilterSelectorConfig {
        @Serializable
        class Ordering : FilterSelectorConfig()
        @Serializable
        class Status : FilterSelectorConfig()
    }


    private fun filterComponentFactory(
        config: FilterSelectorConfig,
        componentContext: ComponentContext
    ): OrdersFiltersComponent.Child {
        // Each child reads the state when it is built, so the sheet opens showing the filter
        // currently applied.
        return when (config) {
            is FilterSelectorConfig.Ordering -> {
                // The sheet is dismissed before the result is checked; a null selection closes it
                // without changing the ordering.
                OrdersFiltersComponent.Child.Ordering(
                    StaticFilterSelectorComponent(
                        componentContext = componentContext,
                        initialFilter = UiFilter.SingleChoice(
                            id = "ordering",
                            options = UiOrdersOrderingType.entries,
                            selected = state.value.ordering.currentValue
                        ),
                        onDismiss = {
                            bottomSheetNavigation.dismiss()
                        },
                        onResult = {
                            bottomSheetNavigation.dismiss()

                            val selected = it.selected ?: return@StaticFilterSelectorComponent
                            updateFilter(state.value.ordering.copy(currentValue = selected))
                        }
                    )
                )
            }

            is FilterSelectorConfig.Status -> {
                // The selected set becomes a list, so picking nothing applies an empty status
                // filter, the same as the clear intent.
                OrdersFiltersComponent.Child.Status(
                    StaticFilterSelectorComponent(
                        componentContext = componentContext,
                        initialFilter = UiFilter.MultiChoice(
                            id = "status",
                            options = UiOrderStatus.knownEntries,
                            selected = state.value.status.currentValues.toSet()
                        ),
                        onDismiss = {
                            bottomSheetNavigation.dismiss()
                        },
                        onResult = {
                            bottomSheetNavigation.dismiss()

                            updateFilter(
                                state.value.status.copy(
                                    currentValues = it.selected.toList()
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}
