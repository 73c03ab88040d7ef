/*
 * Keeps an order editor's two catalog filters, ordering and usages, in MVI state and mirrors each
 * into its own StateFlow so other components can observe them. On creation it fetches a default
 * ordering in a coroutine. A chip-click intent opens a bottom-sheet slot whose child loads its
 * options remotely, then hands a choice back before the sheet is dismissed. Every change goes
 * through updateFilter, which writes the matching flow and then the state, so the two stay in
 * step. Clearing or resetting only touches usages; ordering is replaced only by a new selection or
 * by the default load.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.router.slot.ChildSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.RemoteFilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.CheckVisibleFilterUsagesUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetDefaultFilterOrderingUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.GetOrderingFiltersUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase.LoadUsagesFilterUseCase
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.mapper.UiProductOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiCatalogFilterChip
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.mapper.OrderTypeMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The initial state is built from the mapped order type, plus a reference to the visibility-check
 * use case so the state can decide which usages to show.
 */
internal class DefaultCatalogFiltersComponent(
    componentContext: ComponentContext,
    private val orderType: UiOrderType,
    private val budgetId: String,
    private val loadUsagesUsagesFilterUseCase: LoadUsagesFilterUseCase,
    private val checkVisibleFilterUsagesUseCase: CheckVisibleFilterUsagesUseCase,
    private val getDefaultFilterOrderingUseCase: GetDefaultFilterOrderingUseCase,
    private val getOrderingFiltersUseCase: GetOrderingFiltersUseCase,
) : CatalogFiltersComponent, DefaultMviComponent<CatalogFiltersComponent.Intent, CatalogFiltersComponent.State, Nothing>(
    componentContext,
    initialState = CatalogFiltersComponent.State.initial(
        orderType = OrderTypeMapper(orderType),
        checkVisibleUsages = checkVisibleFilterUsagesUseCase::invoke
    )
) {

    init {
        // Init blocks and property initializers run in textual order, so this call happens before
        // any field below is set.
        connectConsumablesScope()
    }

    private val domainOrderType = OrderTypeMapper(orderType)

    /**
     * Seeded from the initial state's ordering, so observers get a value at once; it is
     * overwritten when getDefaultOrdering finishes.
     */
    private val _orderingFilter = MutableStateFlow(state.value.ordering.currentValue)
    override val orderingFilter: StateFlow<UiProductsOrder> = _orderingFilter.asStateFlow()

    /**
     * Starts empty, meaning no usage selected, and changes only through updateFilter.
     */
    private val _usagesFilter = MutableStateFlow<List<String>>(emptyList())
    override val usagesFilter: StateFlow<List<String>> = _usagesFilter.asStateFlow()

    /**
     * Slot configurations must be serializable so the open sheet can be saved and restored with
     * the component.
     */
    @Serializable
    private sealed class FilterSelectorConfig {
        @Serializable
        class Ordering : FilterSelectorConfig()

        @Serializable
        class Usages : FilterSelectorConfig()
    }

    private val bottomSheetNavigation = SlotNavigation<FilterSelectorConfig>()
    /**
     * At most one sheet is shown at a time because a slot holds a single child; handleBackButton
     * lets a back press dismiss it.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, CatalogFiltersComponent.Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = FilterSelectorConfig.serializer(),
        key = "BottomSheetSlot",
        handleBackButton = true,
        childFactory = ::filterComponentFactory
    )

    /**
     * Kept after the field initializers so that _orderingFilter and the slot already exist even if
     * the launched coroutine runs immediately.
     */
    init {
        getDefaultOrdering()
    }

    /**
     * Reset clears only the usages filter; the current ordering is kept.
     */
    override fun reset() {
        onClearUsagesFilter()
    }

    private fun getDefaultOrdering() {
        launch {
            // The use case's default for this order type is mapped to its UI form, and it replaces
            // only currentValue, keeping the rest of the ordering chip.
            val startCurrentValue = UiProductOrderMapper(
                getDefaultFilterOrderingUseCase(OrderTypeMapper(orderType))
            )
            updateFilter(
                state.value.ordering.copy(
                    currentValue = startCurrentValue
                )
            )
        }
    }

    /**
     * Single write path for both chips: the public flow is updated first, then the matching field
     * of the state.
     */
    private fun updateFilter(filter: UiCatalogFilterChip) {
        when (filter) {
            is UiCatalogFilterChip.Ordering -> {
                _orderingFilter.value = filter.currentValue
                updateStateBy {
                    it.copy(
                        ordering = filter
                    )
                }
            }

            is UiCatalogFilterChip.Usages -> {
                _usagesFilter.value = filter.currentValues
                updateStateBy {
                    it.copy(
                        usages = filter
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: CatalogFiltersComponent.Intent) {
        when (intent) {
            is CatalogFiltersComponent.Intent.FilterChipClick -> openFilterBottomSheet(intent.filter)
            is CatalogFiltersComponent.Intent.FilterClearClick -> onClearUsagesFilter()
        }
    }

    private fun onClearUsagesFilter() {
        // A Usages chip built with its default arguments replaces the current one through
        // updateFilter, so usagesFilter follows the cleared state.
        updateFilter(UiCatalogFilterChip.Usages())
    }

    private fun openFilterBottomSheet(filter: UiCatalogFilterChip) {
        // The chip's type alone picks the sheet; the chip's values are read from state when the
        // child loads.
        val configuration = when (filter) {
            is UiCatalogFilterChip.Ordering -> FilterSelectorConfig.Ordering()
            is UiCatalogFilterChip.Usages -> FilterSelectorConfig.Usages()
        }
        bottomSheetNavigation.activate(configuration)
    }

    /**
     * Builds the sheet child for a configuration. Each loadFilter reads state at load time, so the
     * sheet preselects the current ordering or usages. Both onResult handlers dismiss first and
     * then apply the result.
     */
    private fun filterComponentFactory(
        config: FilterSelectorConfig,
        componentContext: ComponentContext
    ): CatalogFiltersComponent.Child = when (config) {
        is FilterSelectorConfig.Ordering -> CatalogFiltersComponent.Child.Ordering(
            RemoteFilterSelectorComponent<UiProductsOrder, UiFilter.SingleChoice<UiProductsOrder>>(
                componentContext = componentContext,
                loadFilter = {
                    val filters = getOrderingFiltersUseCase(domainOrderType)
                    UiFilter.SingleChoice(
                        id = "ordering",
                        options = filters.map { UiProductOrderMapper(it) },
                        selected = state.value.ordering.currentValue
                    )
                },
                onDismiss = {
                    bottomSheetNavigation.dismiss()
                },
                onResult = { result ->
                    bottomSheetNavigation.dismiss()
                    handleFilterSingleChoiceResult(result)
                }
            )
        )

        is FilterSelectorConfig.Usages -> CatalogFiltersComponent.Child.Usages(
            RemoteFilterSelectorComponent<String, UiFilter.MultiChoice<String>>(
                componentContext = componentContext,
                loadFilter = {
                    UiFilter.MultiChoice(
                        id = "usages",
                        options = loadUsagesUsagesFilterUseCase(
                            orderType = OrderTypeMapper(orderType),
                            budgetItemId = budgetId
                        ),
                        selected = state.value.usages?.currentValues?.toSet() ?: emptySet()
                    )
                },
                onDismiss = {
                    bottomSheetNavigation.dismiss()
                },
                onResult = { result ->
                    bottomSheetNavigation.dismiss()
                    handleFilterMultiChoiceResult(result)
                }
            )
        )
    }

    /**
     * With a null selection nothing changes; otherwise the current ordering chip is copied with
     * the new value and applied.
     */
    private fun handleFilterSingleChoiceResult(
        result: UiFilter.SingleChoice<UiProductsOrder>
    ) {
        result.selected
            ?.let { state.value.ordering.copy(currentValue = it) }
            ?.let(::updateFilter)
    }

    private fun handleFilterMultiChoiceResult(
        result: UiFilter.MultiChoice<String>
    ) {
        // Applied only when the state already holds a usages chip: the selected set becomes a list
        // on a copy of it. When state.usages is null the result is dropped.
        state.value.usages
            ?.copy(currentValues = result.selected.toList())
            ?.let(::updateFilter)
    }
}
