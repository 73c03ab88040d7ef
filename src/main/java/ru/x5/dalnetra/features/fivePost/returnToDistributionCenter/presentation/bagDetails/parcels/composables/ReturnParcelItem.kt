/*
 * Renders one parcel of a bag's parcel list as a full-width card. The top row shows the barcode
 * and the client order id side by side. The bottom row shows the extra barcode, with an optional
 * trash-bin icon that calls the caller's delete callback. Two private helpers draw each field as a
 * small muted title over a larger value. Test tags are built from the parcel barcode, so each card
 * and its delete icon can be found for a given parcel.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_order_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_delete
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_barcode_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__parcel_extra_barcode_title


import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.locators.ReturnToDistributionCenterBagDetailsParcelsLocators
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model.UnaMigrationUiBagDetailsParcel

/**
 * Holds no state: the caller decides whether delete is offered and handles the removal, because
 * the item only reports the click. A card for the preview's parcel shows the dash as its order id.
 */
@Composable
fun ReturnParcelItem(
    parcel: UnaMigrationUiBagDetailsParcel,
    isDeleteButtonDisplayed: Boolean,
    onDeleteButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shown in place of a missing client order id
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    // The card's tag comes from parcel.barcode, so two parcels with the same barcode get the same
    // tag and cannot be told apart by it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(ReturnToDistributionCenterBagDetailsParcelsLocators.ParcelItem.card(parcel.barcode)),
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                // Both columns take weight 1f, so they split the row width equally however long
                // each text is, which keeps the order column at the same position on every card.
                Column(modifier = Modifier.weight(1f)) {
                    FieldTitle(stringResource(Res.string.returnToDistributionCenter__parcel_barcode_title))
                    FieldValue(parcel.barcode)
                }
                Column(modifier = Modifier.weight(1f)) {
                    FieldTitle(stringResource(Res.string.returnToDistributionCenter__bag_details_parcels_order_title))
                    FieldValue(parcel.clientOrderId ?: dash)
                }
            }
            // Centering vertically keeps the single icon level with the middle of the two-line
            // title and value column beside it.
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives this column all the width the icon leaves. With the icon hidden
                // it fills the whole row.
                Column(modifier = Modifier.weight(1f)) {
                    FieldTitle(stringResource(Res.string.returnToDistributionCenter__parcel_extra_barcode_title))
                    FieldValue(parcel.omniBarcode)
                }
                // When this is false, neither the icon nor its click target is composed, so the
                // card then has nothing to tap.
                if (isDeleteButtonDisplayed) {
                    val description = stringResource(Res.string.returnToDistributionCenter__cd_delete)
                    Icon(
                        HaloIcons.X24.trashBin,
                        modifier = Modifier
                            .testTag(ReturnToDistributionCenterBagDetailsParcelsLocators.ParcelItem.deleteButton(parcel.barcode))
                            .clickable(onClick = onDeleteButtonClick),
                        contentDescription = description,
                    )
                }
            }
        }
    }
}

/**
 * Field label in the smaller body style and the variant surface colour. No caller here overrides
 * the colour.
 */
@Composable
private fun FieldTitle(
    text: String,
    color: Color = HaloTheme.colors.onSurfaceVariant,
) {
    Text(
        text = text,
        color = color,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Field value in the larger body style and the main surface colour. It is drawn under a FieldTitle
 * in each column.
 */
@Composable
private fun FieldValue(
    text: String,
    color: Color = HaloTheme.colors.onSurface,
) {
    Text(
        text = text,
        color = color,
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * Passing a null clientOrderId exercises the dash fallback, and true shows the delete icon. The
 * click callback does nothing.
 */
@Composable
@Preview
private fun ReturnParcelItemPreview() {
    HaloTheme {
        ReturnParcelItem(
            parcel = UnaMigrationUiBagDetailsParcel(
                barcode = "210-233-907",
                omniBarcode = "234230430230230230230",
                clientOrderId = null,
            ),
            isDeleteButtonDisplayed = true,
            onDeleteButtonClick = {},
        )
    }
}
