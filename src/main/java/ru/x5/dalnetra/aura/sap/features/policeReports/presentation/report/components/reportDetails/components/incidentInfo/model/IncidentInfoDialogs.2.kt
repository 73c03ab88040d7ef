/*
 * Builds the confirmation dialogs for the incident info section of a police report. Each function
 * returns a HaloDialogState whose body shows one message and whose two buttons are a secondary
 * cancel and a primary action. Callers supply the callbacks and must call these functions from a
 * coroutine, because the button labels are loaded with the suspending getString.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_change
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_delete
import evnetra.features.policereports.presentation.generated.resources.police_reports_delete_inventory_message
import evnetra.features.policereports.presentation.generated.resources.police_reports_delete_product_message
import evnetra.features.policereports.presentation.generated.resources.police_reports_edit_incident_message
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

/**
 * Holds no state, so each call builds a new dialog state from the callbacks it is given.
 */
object IncidentInfoDialogs {

    /**
     * Asks the user to confirm deleting an inventory. Dismissing the dialog and pressing cancel
     * both call onDismiss, and only the delete button calls onConfirm.
     */
    suspend fun confirmInventoryDeletion(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        // The button labels are resolved to plain strings here, once, when the state is built. The
        // message is passed to DescriptionText as an unresolved resource inside the content
        // lambda, so it is loaded only when that content runs.
        return HaloDialogState(
            onDismiss = onDismiss,
            content = {
                DescriptionText(text = Res.string.police_reports_delete_inventory_message)
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_delete),
                    onClick = onConfirm,
                    isPrimary = true
                )
            )
        )
    }

    /**
     * Same layout and callback wiring as the inventory dialog, but the message is about deleting a
     * product.
     */
    suspend fun confirmProductDeletion(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        return HaloDialogState(
            onDismiss = onDismiss,
            content = {
                DescriptionText(text = Res.string.police_reports_delete_product_message)
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_delete),
                    onClick = onConfirm,
                    isPrimary = true
                )
            )
        )
    }

    /**
     * Asks the user to confirm editing incident data. The primary button is labelled with the
     * change action instead of delete, and it calls onConfirm.
     */
    suspend fun confirmEditData(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        return HaloDialogState(
            onDismiss = onDismiss,
            content = {
                DescriptionText(text = Res.string.police_reports_edit_incident_message)
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_cancel),
                    onClick = onDismiss,
                    isPrimary = false
                ),
                HaloDialogState.Button(
                    text = getString(Res.string.features_sap_police_reports__action_change),
                    onClick = onConfirm,
                    isPrimary = true
                )
            )
        )
    }
}
