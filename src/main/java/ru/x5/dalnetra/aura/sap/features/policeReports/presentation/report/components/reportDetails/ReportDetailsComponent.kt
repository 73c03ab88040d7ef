/*
 * Declares the contract for the report details screen, built on the shared screen base type: it
 * exposes three child components for incident info, incident materials and the report action, and
 * pairs them with one immutable State, three user intents and three navigation routes. Intents
 * come in, State is rendered, and Routes carry navigation out; the base type is given NoEffect as
 * its effect type.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.IncidentInfoComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.IncidentMaterialsComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print.PrintIncidentDocumentsParams
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.ReportActionComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStep
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.model.ReportStepState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ReportDetailsComponent : BaseScreenComponent<ReportDetailsComponent.Intent, ReportDetailsComponent.State, NoEffect, ReportDetailsComponent.Route> {
    val incidentInfoComponent: IncidentInfoComponent
    val incidentMaterialsComponent: IncidentMaterialsComponent
    val reportActionComponent: ReportActionComponent

    sealed interface Route : UiRoute {
        /**
         * The snackbar properties default to null, so going back needs no message unless one is
         * passed.
         */
        data class Back(val snackbarProperties: SnackbarProperties? = null) : Route

        /**
         * Printing is routed with its parameters instead of being done here.
         */
        data class Print(val params: PrintIncidentDocumentsParams) : Route

        data object Inventories : Route
    }

    /**
     * The defaults describe an empty screen: no summary loaded, delete button hidden, default
     * state for both steps, no loader and no dialog.
     */
    data class State(
        val reportSummary: UiReport? = null,
        val showDeleteReportBtn: Boolean = false,
        val dataStepState: ReportStepState = ReportStepState(),
        val materialsStepState: ReportStepState = ReportStepState(),
        val comment: String? = null,
        val blockingLoading: Boolean = false,
        val dialog: HaloDialogState? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Being a plain class rather than a data class, two StepClick instances for the same step
         * are not equal.
         */
        class StepClick(val step: ReportStep) : Intent
        data object DeleteClick : Intent
        data object BackClick : Intent
    }
}

