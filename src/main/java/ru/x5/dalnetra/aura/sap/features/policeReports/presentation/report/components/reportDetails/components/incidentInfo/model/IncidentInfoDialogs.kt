/*
 * Defines the confirmation dialogs of the incident info screen: deleting an inventory, deleting a
 * product and editing data. Each dialog body is a composable lambda that resolves its title and
 * description with stringResource when it is shown. The builder functions are suspend because they
 * load the button labels with getString before creating the HaloDialogState. In each builder, both
 * the dismiss request and the Cancel button call onDismiss, and only the second, primary button
 * calls onConfirm.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model

import androidx.compose.runtime.Composable
import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_data_description
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_edit_data_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_inventory_deletion_decscription
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_inventory_deletion_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__confirm_product_deletion
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.WarningDialogContent
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_cancel
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_change
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__action_delete
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState

/**
 * Dialog body for confirming inventory deletion, with both a title and a description.
 */
val inventoryDeletionDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_inventory_deletion_title),
         description = stringResource(Res.string.features_sap_police_reports__confirm_inventory_deletion_decscription),
      )
   }

/**
 * Dialog body for confirming product deletion; it shows only a title, because the description is
 * null.
 */
val productDeletionDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_product_deletion),
         description = null,
      )
   }

/**
 * Dialog body asking the user to confirm a change of already entered data, with a title and a
 * description.
 */
val editDataDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_edit_data_title),
         description = stringResource(Res.string.features_sap_police_reports__confirm_edit_data_description),
      )
   }

/**
 * Each builder returns a fresh HaloDialogState and keeps no state between calls, so the caller
 * decides when the dialog is shown and cleared through the callbacks it passes in.
 */
object IncidentInfoDialogs {

    /**
     * Builds the inventory deletion dialog with Cancel as the secondary button and Delete as the
     * primary one. It must run in a coroutine, because the labels are read with the suspending
     * getString.
     */
    suspend fun confirmInventoryDeletion(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = inventoryDeletionDialogContent,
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
     * Same button layout as the inventory dialog, but with the title-only product body; onConfirm
     * is tied only to the primary Delete button.
     */
    suspend fun confirmProductDeletion(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = productDeletionDialogContent,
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
     * Differs from the deletion dialogs only in its body and in labelling the primary button with
     * the change action instead of delete.
     */
    suspend fun confirmEditData(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ): HaloDialogState {
        return HaloDialogState(
            onDismissRequest = onDismiss,
            content = editDataDialogContent,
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
