/*
 * Builds the dialog state that asks the user to confirm deleting a police report, with warning
 * text and Cancel and Delete buttons. The warning title and description are resolved with
 * stringResource inside the composable content lambda when the dialog is drawn, while the button
 * labels are resolved up front by the suspending getString, so building the state needs a
 * coroutine.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.model

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_delete
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_report_deletion_decscription
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_report_deletion_title

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.WarningDialogContent

object ReportDetailsDialogs {

    /**
     * onDismiss is wired to both the dismiss request and the Cancel button, so closing the dialog
     * and pressing Cancel act the same. Only Delete calls onConfirm.
     */
    suspend fun confirmReportDeletion(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        // Buttons are listed Cancel first, then Delete, and only Delete is marked primary.
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                WarningDialogContent(
                    title = stringResource(Res.string.features_sap_police_reports__confirm_report_deletion_title),
                    description = stringResource(Res.string.features_sap_police_reports__confirm_report_deletion_decscription),
                )
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false,
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_delete),
                    onClick = onConfirm,
                    isPrimary = true,
                )
            )
        )
    }
}
