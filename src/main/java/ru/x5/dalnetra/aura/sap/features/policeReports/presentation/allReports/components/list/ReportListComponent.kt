/*
 * Declares the contract of the report list screen: a nested filter component, a load entry point,
 * the states the screen can be in and the user intents it accepts. There are no one-off effects.
 * States separate an empty fetch from a filter that matches nothing.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list

import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.ReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ReportListComponent : MviComponent<ReportListComponent.Intent, ReportListComponent.State, NoEffect> {

    val reportFilterComponent: ReportFilterComponent

    fun loadData()

    sealed interface State : UiState {

        // Shows filters only when reports are visible or filtering hid them all, so a user can
        // still reset them.
        fun isFilterShowed(): Boolean {
            return when (this) {
                is Content -> true
                Empty -> false
                Error -> false
                Loading -> false
                NotFound -> true
            }
        }

        data object Loading : State

        // Holds the list after filters are applied, not the full fetch result.
        data class Content(
            val reports: List<UiReport>,
        ) : State

        data object Empty : State

        // No report matches the current filters, although the fetch returned reports.
        data object NotFound : State

        data object Error : State
    }

    sealed interface Intent : UiIntent {

        data object ResetFilters : Intent

        data object RetryClick : Intent

        data class AppealClick(
            val id: String,
        ) : Intent
    }
}
