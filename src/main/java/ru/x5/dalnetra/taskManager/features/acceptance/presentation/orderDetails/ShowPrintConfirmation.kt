/*
 * Shows a confirmation dialog once the order is completed, offering to open print reports or go
 * back. All four texts are loaded as string resources before the dialog is built, which is why the
 * function suspends.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__continue_without_printing
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__order_successfully_completed
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__printed_documents
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ready_state
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig

internal suspend fun DefaultOrderDetailsComponent.showPrintConfirmation() {
    val dialogConfig = DialogConfig.Confirmation(
        title = getString(resource = Res.string.features_acceptance__ready_state),
        description = getString(resource = Res.string.features_acceptance__order_successfully_completed),
        primaryAction = getString(resource = Res.string.features_acceptance__printed_documents),
        secondaryAction = getString(resource = Res.string.features_acceptance__continue_without_printing)
    )
    // The primary button routes to print reports for this component's arrival id, and the
    // secondary one routes back without printing.
    val openPrintChecks = OpenPrintReportsAction(this)
    val backAction = NavigateBackAction(this)
    // The dialog holds these actions as click handlers, so routing happens only when the user
    // picks a button.
    showDialog(
        dialog = Dialog.Confirmation(
            config = dialogConfig,
            onPrimaryClick = openPrintChecks,
            onSecondaryClick = backAction
        )
    )
}
