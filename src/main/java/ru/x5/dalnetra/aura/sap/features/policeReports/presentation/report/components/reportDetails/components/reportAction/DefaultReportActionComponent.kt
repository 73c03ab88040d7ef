/*
 * Chooses which single action a report's details screen offers and shows confirmation dialogs for
 * it. Once the component first starts, it combines the two filled flags with the report lifecycle
 * state to pick the action. Button clicks arrive as intents. Three of the four intents open a
 * confirmation dialog, and its confirm callback clears the dialog before calling the injected
 * callback or the lifecycle. State holds both the current action and the dialog, which is null
 * when none is shown.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.ReportActionComponent.Intent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction.ReportActionComponent.State
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStep
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.UiReportLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultReportActionComponent(
    componentContext: ComponentContext,
    private val isIncidentDataFilled: StateFlow<Boolean>,
    private val isIncidentMaterialsFilled: StateFlow<Boolean>,
    private val reportLifecycle: UiReportLifecycle,
    private val sendForApproval: () -> Unit,
    private val cancelApproval: () -> Unit,
    private val generateDocuments: () -> Unit,
) : DefaultMviComponent<Intent, State, NoEffect>(componentContext, State()), ReportActionComponent {

    init {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    // Unsubscribing on the first start means state assembly is launched only once;
                    // later restarts would otherwise start extra collectors that update the same
                    // state.
                    lifecycle.unsubscribe(this)

                    launch { assembleState() }
                }
            }
        )
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.SendForApprovalClick -> showConfirmSendForApprovalDialog()
            Intent.CancelApprovalClick -> showConfirmCancelApprovalDialog()
            Intent.EditReportClick -> showConfirmEditDialog()
            // Document generation runs at once, with no confirmation dialog.
            Intent.GenerateDocumentsClick -> generateDocuments()
        }
    }

    /**
     * combine emits again whenever any of the three flows changes, and collect() suspends for as
     * long as the launched coroutine lives. For example, Editing at step MATERIALS with the
     * materials flag false yields SendForApproval(false).
     */
    private suspend fun assembleState() {
        combine(
            isIncidentDataFilled,
            isIncidentMaterialsFilled,
            reportLifecycle.state
        ) { incidentDataFilled, incidentMaterialsFilled, reportLifecycleState ->
            val action = when (reportLifecycleState) {
                is UiReportLifecycle.State.Editing -> when (reportLifecycleState.step) {
                    ReportStep.DATA -> State.Action.GenerateDocuments(incidentDataFilled)
                    ReportStep.MATERIALS -> State.Action.SendForApproval(incidentMaterialsFilled)
                }

                UiReportLifecycle.State.RejectedPreview -> State.Action.EditReport

                UiReportLifecycle.State.UnderReview -> State.Action.CancelApproval
                // ReadOnly and Uninitialized both hide the action.
                UiReportLifecycle.State.ReadOnly,
                UiReportLifecycle.State.Uninitialized -> State.Action.Hidden
            }

            updateState { it.copy(action = action) }
        }.collect()
    }

    /**
     * Every confirm callback here dismisses the dialog before running its action, so the dialog is
     * already cleared when that action starts.
     */
    private fun showConfirmEditDialog() {
        launch {
            val dialog = ReportActionDialogs.confirmEdit(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    dismissDialog()
                    reportLifecycle.confirmEditRejectedReport()
                }
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    private fun showConfirmSendForApprovalDialog() {
        launch {
            val dialog = ReportActionDialogs.confirmSendForApproval(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    dismissDialog()
                    sendForApproval()
                },
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    private fun showConfirmCancelApprovalDialog() {
        launch {
            val dialog = ReportActionDialogs.confirmCancelApproval(
                onDismiss = ::dismissDialog,
                onConfirm = {
                    dismissDialog()
                    cancelApproval()
                }
            )
            updateState { it.copy(dialog = dialog) }
        }
    }

    /**
     * Used as onDismiss for every dialog and called first in each onConfirm.
     */
    private fun dismissDialog() = updateState { it.copy(dialog = null) }
}
