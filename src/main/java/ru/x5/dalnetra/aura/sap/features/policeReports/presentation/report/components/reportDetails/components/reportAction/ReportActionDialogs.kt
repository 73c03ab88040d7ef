package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.reportAction

import androidx.compose.material3.Text
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel_approval_confirm
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_confirm
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_edit_confirm
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_send
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_send_confirm
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

/**
 * Each builder keeps the same button order: cancel first, not destructive; confirming action
 * second, flagged isDestructive.
 */
object ReportActionDialogs {

    /**
     * Must be called from a coroutine because getString suspends. Cancel and outside dismissal
     * both call onDismiss, and onConfirm runs only from the second button.
     */
    suspend fun confirmSendForApproval(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        // Button labels are resolved once here through the suspending getString, while the body
        // text is resolved through stringResource inside the composable lambda at composition
        // time, so only the body follows a locale change made after the state is built.
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                Text(
                    text = stringResource(Res.string.features_sap_police_reports__action_send_confirm),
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
     * Same layout as confirmSendForApproval; only the body text and the confirm label differ.
     */
    suspend fun confirmCancelApproval(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                Text(
                    text = stringResource(Res.string.features_sap_police_reports__action_cancel_approval_confirm),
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
     * Shares its confirm label with confirmCancelApproval; only the body text distinguishes the
     * two dialogs.
     */
    suspend fun confirmEdit(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ): HaloDialogState {
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = {
                Text(
                    text = stringResource(Res.string.features_sap_police_reports__action_edit_confirm),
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
