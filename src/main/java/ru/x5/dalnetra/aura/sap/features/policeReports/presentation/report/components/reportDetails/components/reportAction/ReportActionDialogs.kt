/*
 * Builds confirmation dialog states for three report actions: sending for approval, cancelling
 * approval and editing. Each function returns a HaloDialogState whose warning title and
 * description are resolved during composition with stringResource. The button labels are fetched
 * when the function is called, with the suspending getString, which is why every function is
 * suspend and must be called from a coroutine. The caller supplies both callbacks, and nothing
 * here keeps state between calls.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_confirm
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_send
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_cancel_approval_description
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_cancel_approval_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_description
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_send_for_approval_decscription
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_send_for_approval_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_status_cancelled
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.WarningDialogContent

/**
 * Each call builds a new HaloDialogState, so two dialogs never share buttons or lambdas.
 */
object ReportActionDialogs {

    /**
     * Returns a dialog whose primary button, labelled with the send string, runs onConfirm and
     * whose secondary cancel button runs onDismiss.
     */
    suspend fun confirmSendForApproval(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        // Both onDismissRequest and the cancel button call onDismiss, so the caller cannot tell a
        // dismissal from a cancel press. The cancel button comes first in the list and the primary
        // button second.
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                WarningDialogContent(
                    title = stringResource(Res.string.features_sap_police_reports__confirm_send_for_approval_title),
                    description = stringResource(Res.string.features_sap_police_reports__confirm_send_for_approval_decscription),
                )
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_send),
                    onClick = onConfirm,
                    isPrimary = true,
                ),
            ),
        )
    }

    /**
     * Same layout as confirmSendForApproval, but the primary button uses the confirm label rather
     * than the send label.
     */
    suspend fun confirmCancelApproval(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        // The description is a formatted string whose argument is the localized cancelled-status
        // label. That label is also resolved inside composition, while the button texts stay as
        // fetched when this function ran.
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                WarningDialogContent(
                    title = stringResource(Res.string.features_sap_police_reports__confirm_cancel_approval_title),
                    description = stringResource(
                        Res.string.features_sap_police_reports__confirm_cancel_approval_description,
                        stringResource(Res.string.features_sap_police_reports__incident_status_cancelled),
                    ),
                )
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_confirm),
                    onClick = onConfirm,
                    isPrimary = true,
                ),
            ),
        )
    }

    /**
     * Same structure and button labels as confirmCancelApproval, but with edit-specific title and
     * description and no format argument.
     */
    suspend fun confirmEdit(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        // onConfirm is attached only to the primary button. Every other way of closing the dialog
        // ends in onDismiss.
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                WarningDialogContent(
                    title = stringResource(Res.string.features_sap_police_reports__confirm_edit_title),
                    description = stringResource(Res.string.features_sap_police_reports__confirm_edit_description),
                )
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_confirm),
                    onClick = onConfirm,
                    isPrimary = true,
                ),
            ),
        )
    }
}
