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

/**
 * Dialog bodies are kept as composable lambdas so callers can pass them as dialog content.
 * stringResource resolves the strings each time a lambda is composed.
 */
val inventoryDeletionDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_inventory_deletion_title),
         description = stringResource(Res.string.features_sap_police_reports__confirm_inventory_deletion_decscription),
      )
   }

/**
 * This prompt is a title only, so description is passed as null.
 */
val productDeletionDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_product_deletion),
         description = null,
      )
   }

val editDataDialogContent: @Composable () -> Unit = {
      WarningDialogContent(
         title = stringResource(Res.string.features_sap_police_reports__confirm_edit_data_title),
         description = stringResource(Res.string.features_sap_police_reports__confirm_edit_data_description),
      )
   }
