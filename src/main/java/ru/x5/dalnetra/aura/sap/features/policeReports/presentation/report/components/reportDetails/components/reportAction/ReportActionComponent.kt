/*
 * Defines the MVI contract for a report action control: state exposes one action at a time plus an
 * optional dialog, intents are click events, and no effects are emitted.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ReportActionComponent : MviComponent<ReportActionComponent.Intent, ReportActionComponent.State, NoEffect> {

    data class State(
        val action: Action = Action.Hidden,
        val dialog: HaloDialogState? = null,
    ) : UiState{
        sealed interface Action {

            /**
             * The flag lets the action be present yet disabled.
             */
            class GenerateDocuments(val enabled: Boolean) : Action
            class SendForApproval(val enabled: Boolean) : Action
            data object CancelApproval : Action
            data object EditReport : Action
            data object Hidden : Action
        }
    }

    sealed interface Intent : UiIntent {
        /**
         * Each click intent corresponds to one Action variant except Hidden.
         */
        data object CancelApprovalClick : Intent
        data object EditReportClick : Intent
        data object GenerateDocumentsClick : Intent
        data object SendForApprovalClick : Intent
    }
}
