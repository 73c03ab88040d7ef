/*
 * Renders one return parcel row inside the themed preview container for the IDE preview pane,
 * using a sample parcel with the delete button switched on.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel

@Preview
@Composable
private fun ReturnParcelItemPreview() {
    HaloThemeFlowColumnPreview {
        // clientOrderId is nullable in the model, so this sample only shows the case where an
        // order id is present.
        val parcel = UnaMigrationUiBagDetailsParcel(
            barcode = "997456",
            clientOrderId = "001780",
            omniBarcode = "10530000001780",
        )
        // The delete callback does nothing, so the button is visible here but tapping it has no
        // effect.
        ReturnParcelItem(
            parcel = parcel,
            isDeleteButtonDisplayed = true,
            onDeleteButtonClick = {},
        )
    }
}
