/*
 * Keeps the status filters chosen for the police reports list and lets the user edit them in a
 * bottom-sheet selector. The selected statuses live in _filters, and a subscription copies every
 * change into the MVI state. Clicking the Status chip opens the sheet through slot navigation. The
 * child factory builds a selector whose options come from statusFilterList and whose preselection
 * comes from that state. A confirmed result closes the sheet and writes the new selection back
 * into _filters, while resetFilters and the reset intent clear it.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter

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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.StaticFilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilters
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultReportFilterComponent(
    componentContext: ComponentContext,
    private val statusFilterList: List<ReportStatus>,
) : DefaultMviComponent<ReportFilterComponent.Intent, ReportFilterComponent.State, NoEffect>(
    componentContext,
    ReportFilterComponent.State()
), ReportFilterComponent {

    /**
     * The only writable copy of the selected filters, starting with no status selected.
     */
    private val _filters: MutableStateFlow<UiReportFilters> = MutableStateFlow(
        UiReportFilters(
            status = emptyList(),
        )
    )

    override val filters: StateFlow<UiReportFilters> = _filters.asStateFlow()

    // region Navigation
    private val bottomSheetSlotNavigation = SlotNavigation<FilterSelectorConfig>()
    /**
     * Back press closes the sheet. The serializable config lets the open sheet be restored under
     * the "BottomSheetSlot" key.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, ReportFilterComponent.Child>> =
        childSlot(
            source = bottomSheetSlotNavigation,
            serializer = FilterSelectorConfig.serializer(),
            key = "BottomSheetSlot",
            handleBackButton = true,
            childFactory = ::filterComponentFactory,
        )
    // endregion

    init {
        // Started on construction so the initial empty selection reaches the state before any
        // intent is handled.
        subscribeChangeFilters()
    }

    // region Public API
    override fun resetFilters() {
        // Shares the intent's reset path, so both clear only the status list.
        handleRestStatusFilterClick()
    }
    // endregion

    // region Intents
    override fun handleIntent(intent: ReportFilterComponent.Intent) {
        when (intent) {
            is ReportFilterComponent.Intent.FilterClick -> handleFilterClick(intent.filter)
            ReportFilterComponent.Intent.ResetStatusFilterClick -> handleRestStatusFilterClick()
        }
    }
    // endregion

    private fun subscribeChangeFilters() {
        // Runs in this component's coroutine scope. Each emission, including the current value on
        // collection, pushes the status list into state.status.
        _filters.onEach { filters ->
            updateStateBy {
                it.copy(
                    status = it.status.copy(filters.status),
                )
            }
        }.launchIn(this)
    }

    // region Business logic - Handle Intents
    private fun handleFilterClick(filter: UiReportFilterChip) {
        when (filter) {
            is UiReportFilterChip.GovernmentAgency -> Unit

            is UiReportFilterChip.Status -> {
                // A fresh config instance on every click. activate replaces any sheet already
                // shown in the slot.
                bottomSheetSlotNavigation.activate(FilterSelectorConfig.Status())
            }
        }
    }

    /**
     * Clears only the status list and leaves every other field of UiReportFilters as it was.
     */
    private fun handleRestStatusFilterClick() {
        _filters.update { currentFilters ->
            currentFilters.copy(status = emptyList())
        }
    }

    private fun handleStatusFilterResult(result: UiFilter.MultiChoice<ReportStatus>) {
        // The chosen set becomes a list in the set's iteration order, replacing the previous
        // selection entirely.
        _filters.update { currentFilters ->
            currentFilters.copy(status = result.selected.toList())
        }
    }
    // endregion

    private fun filterComponentFactory(
        config: FilterSelectorConfig,
        componentContext: ComponentContext,
    ): ReportFilterComponent.Child = when (config) {
        is FilterSelectorConfig.Status -> {
            // The full list of offered statuses is fixed by the constructor argument.
            val filterItems = statusFilterList

            // The preselection is read from state.value, which reflects _filters only through the
            // subscription above. The sheet is dismissed before the result is applied.
            ReportFilterComponent.Child.Status(
                StaticFilterSelectorComponent(
                    componentContext = componentContext,
                    initialFilter = UiFilter.MultiChoice<ReportStatus>(
                        id = "status",
                        options = filterItems,
                        selected = state.value.status.currentValues.toSet()
                    ),
                    onDismiss = bottomSheetSlotNavigation::dismiss,
                    onResult = { result ->
                        bottomSheetSlotNavigation.dismiss()
                        handleStatusFilterResult(result)
                    }
                )
            )
        }
    }

    @Serializable
    private sealed class FilterSelectorConfig {
        @Serializable
        class Status : FilterSelectorConfig()
    }
}
