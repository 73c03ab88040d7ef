/*
 * Declares the contract of an MVI component for report filters. It takes Intent values, exposes a
 * State with one government agency chip and one status chip, and emits no effects. Status choice
 * is handled by a multi-choice selector held as a Child in a bottom-sheet slot. The selected
 * filter values are published separately through a StateFlow of UiReportFilters.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilterChip
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilters
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.UiGovernmentAgency
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ReportFilterComponent : MviComponent<ReportFilterComponent.Intent, ReportFilterComponent.State, NoEffect> {

    /**
     * The slot's child is null while nothing is shown; otherwise it is one of the Child variants.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    val filters: StateFlow<UiReportFilters>

    /**
     * By default, the agency chip is set to police and the status chip has an empty list of
     * statuses.
     */
    data class State(
        val governmentAgency: UiReportFilterChip.GovernmentAgency =
            UiReportFilterChip.GovernmentAgency(UiGovernmentAgency.POLICE),
        val status: UiReportFilterChip.Status = UiReportFilterChip.Status(),
    ) : UiState

    sealed interface Intent : UiIntent {
        class FilterClick(val filter: UiReportFilterChip) : Intent
        data object ResetStatusFilterClick : Intent
    }

    sealed interface Child {
        class Status(val component: FilterSelectorComponent<ReportStatus, UiFilter.MultiChoice<ReportStatus>>) : Child
    }

    fun resetFilters()
}
