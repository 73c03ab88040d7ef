/*
 * Renders one returned parcel as a card. It shows a barcode and an order id side by side, an extra
 * barcode beneath them and an optional delete button on the right. ReturnParcelItem lays these out
 * and hands each label/value pair to TitleText and ValueText, so every caption and every value
 * gets the same style. The delete button appears only when the caller passes
 * isDeleteButtonDisplayed. Its clicks go straight to onDeleteButtonClick, and no state is kept
 * here. Two previews render the card with and without the button through one shared preview
 * helper.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.resources.R

/**
 * The opt-in is needed because LocalMinimumTouchTargetEnforcement, used around the delete button,
 * is marked experimental in Material.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
internal fun ReturnParcelItem(
    parcel: ReturnToDistributionBag.Parcel,
    isDeleteButtonDisplayed: Boolean,
    onDeleteButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes only on the outer Surface, and every inner layout starts from a
    // fresh Modifier.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        ) {
            // Weight 1 lets the text block take all the width the delete button leaves, and the
            // whole row when the button is hidden.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                horizontalAlignment = Alignment.Start,
            ) {
                // Both inner columns have weight 1, so the barcode and the order id split this
                // row's width evenly whatever the length of their text.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier.weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TitleText(stringResource(R.string.five_post_return_to_distribution_center_parcel_barcode_title))
                        ValueText(parcel.barcode)
                    }
                    Column(
                        modifier = Modifier.weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TitleText(stringResource(R.string.five_post_shipment_order_title))
                        // The order id passes through getOrDummy before display, while both
                        // barcodes are shown as they are.
                        ValueText(parcel.clientOrderId.getOrDummy())
                    }
                }
                // The extra barcode sits on its own line under the pair and spans the full width
                // of the text block.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TitleText(stringResource(R.string.five_post_return_to_distribution_center_parcel_extra_barcode_title))
                    ValueText(parcel.omniBarcode)
                }
            }
            if (isDeleteButtonDisplayed) {
                // Turning off minimum touch target enforcement stops the IconButton from being
                // padded out to the Material minimum size, so it adds no extra space around the
                // icon.
                CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                    IconButton(
                        onClick = onDeleteButtonClick,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Caption style in the secondary text colour, used for every label above a value.
 */
@Composable
private fun TitleText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}

/**
 * Body style in the primary text colour, used for every parcel value shown.
 */
@Composable
private fun ValueText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1,
    )
}

@Preview
@Composable
private fun ReturnParcelItemPreview() {
    ReturnParcelItemPreview(isDeleteButtonDisplayed = true)
}

@Preview
@Composable
private fun ReturnParcelItemCantDelete() {
    ReturnParcelItemPreview(isDeleteButtonDisplayed = false)
}

/**
 * Both previews share this helper. It wraps the item in AppTheme, which supplies the colours,
 * dimens and typography read above, and passes fixed sample parcel data and a no-op delete
 * handler.
 */
@Composable
private fun ReturnParcelItemPreview(isDeleteButtonDisplayed: Boolean) {
    AppTheme {
        ReturnParcelItem(
            parcel = ReturnToDistributionBag.Parcel(
                "001780",
                "23.01.2022",
                "MANUAL",
                "10530000001780",
                "997456",
            ),
            isDeleteButtonDisplayed = isDeleteButtonDisplayed,
            onDeleteButtonClick = {},
        )
    }
}
