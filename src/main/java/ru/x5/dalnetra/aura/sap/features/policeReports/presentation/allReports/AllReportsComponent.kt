/*
 * Declares the contract of the all-reports screen: a report list child, a data refresh call, and
 * MVI types for state, user intents and navigation routes, with no one-shot effects (NoEffect).
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface AllReportsComponent : BaseScreenComponent<AllReportsComponent.Intent, AllReportsComponent.State, NoEffect, AllReportsComponent.Route> {

    /**
     * The list lives in its own child component, which is why State holds no report data.
     */
    val reportListComponent: ReportListComponent

    fun refreshData()

    data class State(
        val isCreating: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object CreateClick : Intent
        data object ArchiveClick : Intent
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * The only route with a payload: it carries the id of the report to open.
         */
        data class Report(val id: String) : Route
        data object Archive : Route
    }
}

private const val LIST_CHILD: String = "LIST_CHILD"
