/*
 * Declares the contract of the archive reports screen. The component exposes a nested report list,
 * a single Content state, a BackClick intent and routes that open a report by id or go back. It
 * emits no effects and offers refreshData outside the intent flow.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ArchiveReportsComponent : BaseScreenComponent<ArchiveReportsComponent.Intent, ArchiveReportsComponent.State, NoEffect, ArchiveReportsComponent.Route> {
    /**
     * The nested list that this screen's content renders inside its body column.
     */
    val reportListComponent: ReportListComponent
    sealed interface State : UiState {
        data object Content : State
    }
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
    }
    sealed interface Route : UiRoute {
        data class Report(val id: String) : Route
        data object Back : Route
    }
    fun refreshData()
}
