/*
 * Renders a light and dark preview of the reclamation pallets content framed as a dialog, so that
 * every pallet status chip can be seen side by side. The composable builds five pallets that
 * differ only in id and status, passes them through the private state builder, and hands the
 * result to the pallets content with no-op callbacks. The builder wraps the pallets in a component
 * State around one fixed reclamation: quantity type, CREATED status and complete info. That
 * reclamation receives the editable affordance unless told otherwise, and false is passed as the
 * State's third argument.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kotlin.collections.emptyList
import kotlin.collections.listOf
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// This file is part of the reclamation pallets content screen and holds its status chips preview and the preview state builder.
@OptIn(ExperimentalMaterial3Api::class)
@PreviewLightDark
@Composable
fun ReclamationPalletsStatusChipsInDialogPreview() {
    // HaloTheme encloses the whole tree, so the HaloTheme shape and color lookups below are made
    // inside it for both the light and the dark variant that @PreviewLightDark renders.
    HaloTheme {
        // BasicAlertDialog is the experimental Material3 API that the opt-in annotation allows.
        // Its dismiss request is ignored because the dialog serves only as a frame for the
        // preview.
        BasicAlertDialog(onDismissRequest = {}) {
            // BasicAlertDialog draws no container of its own, so this Surface supplies the rounded
            // shape and background. wrapContentWidth lets the dialog take the width of the chips
            // rather than stretching.
            Surface(
                modifier = Modifier.wrapContentWidth(),
                shape = HaloTheme.shapes.base.medium,
                color = HaloTheme.colors.surface.surface,
            ) {
                // All five pallets share the same barcode, GTIN, item name and counts (40 items in
                // 20 packages). Only the ids 1 to 5 and the status differ, so any visible
                // difference between rows comes from the status alone: NEW, SCANNED, FINALLY_SENT,
                // PARTIALLY_SCANNED and IN_PROGRESS. isEditable is left at its default of true, so
                // the reclamation carries RECLAMATION_EDITABLE.
                val state = previewState(
                    pallets = listOf(
                        ReclamationPallet(
                            palletBarcode = "id",
                            gtin = "780483045645",
                            itemName = "Рыба",
                            totalItemCount = 40,
                            packageCount = 20,
                            reclamationPalletId = 1L,
                            reclamationPalletItemId = 1L,
                            status = ReclamationPalletsComponent.ReclamationPalletStatus.NEW
                        ),
                        ReclamationPallet(
                            palletBarcode = "id",
                            gtin = "780483045645",
                            itemName = "Рыба",
                            totalItemCount = 40,
                            packageCount = 20,
                            reclamationPalletId = 2L,
                            reclamationPalletItemId = 2L,
                            status = ReclamationPalletsComponent.ReclamationPalletStatus.SCANNED
                        ),
                        ReclamationPallet(
                            palletBarcode = "id",
                            gtin = "780483045645",
                            itemName = "Рыба",
                            totalItemCount = 40,
                            packageCount = 20,
                            reclamationPalletId = 3L,
                            reclamationPalletItemId = 3L,
                            status = ReclamationPalletsComponent.ReclamationPalletStatus.FINALLY_SENT
                        ),
                        ReclamationPallet(
                            palletBarcode = "id",
                            gtin = "780483045645",
                            itemName = "Рыба",
                            totalItemCount = 40,
                            packageCount = 20,
                            reclamationPalletId = 4L,
                            reclamationPalletItemId = 4L,
                            status = ReclamationPalletsComponent.ReclamationPalletStatus.PARTIALLY_SCANNED
                        ),
                        ReclamationPallet(
                            palletBarcode = "id",
                            gtin = "780483045645",
                            itemName = "Рыба",
                            totalItemCount = 40,
                            packageCount = 20,
                            reclamationPalletId = 5L,
                            reclamationPalletItemId = 5L,
                            status = ReclamationPalletsComponent.ReclamationPalletStatus.IN_PROGRESS
                        )
                    )
                )
                // The three empty lambdas mean that any click or action in the preview does
                // nothing. The content is shown purely for its rendering of the state.
                ReclamationPalletsContent(state, {}, {}, {})
            }
        }
    }
}

// Builds a sample state for previews; the reclamation is editable unless told otherwise.
private fun previewState(
    pallets: List<ReclamationPallet> = emptyList(),
    isEditable: Boolean = true,
): ReclamationPalletsComponent.State = ReclamationPalletsComponent.State(
    Reclamation(
        1L,
        "5149001004",
        ReclamationType.QUANTITY,
        "597846",
        "РЦ 5 Новая Рига",
        null,
        null,
        ReclamationStatus.CREATED,
        ReclamationInfoCompletenessStatus.COMPLETE,
        1L,
        null,
        null,
        ReclamationItemsType.NONFROV,
        if (isEditable) listOf(ReclamationAffordances.RECLAMATION_EDITABLE) else emptyList()
    ),
    pallets,
    false
)
