/*
 * Renders one unscanned parcel as a themed surface holding a column of three label–value rows: the
 * client order id, the partner barcode and the omni barcode. Each row shows a string-resource
 * label, then the Dots spacer, then the parcel field, all centred vertically with the theme's dp8
 * gap. The caller's modifier reaches only the outer Surface, while the inner Column fills its
 * width and applies the theme's side padding.
 */
package ru.x5.mrm.fivepost.ui.inventory.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.domain.InventoryUnscannedParcel
import ru.x5.mrm.resources.R

@Composable
fun InventoryUnscannedParcelItem(
    parcel: InventoryUnscannedParcel,
    modifier: Modifier = Modifier
) {
    // Outside sizing or click handling from the passed modifier wraps the whole item, and the
    // inner padding stays unchanged.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface
    ) {
        // Rows stack with the theme's dp4 gap and align to the start edge, and fillMaxWidth makes
        // the padding measured from the surface's full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.five_post_inventory_unscanned_parcel_order)
                )
                Dots()
                Text(
                    text = parcel.clientOrderId
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.five_post_inventory_unscanned_parcel_partner_barcode)
                )
                Dots()
                Text(
                    text = parcel.partnerBarcode
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.five_post_inventory_unscanned_parcel_extra_barcode)
                )
                Dots()
                // The extra-barcode label is paired with omniBarcode, and each value is shown
                // exactly as given, with no substitute for an empty string.
                Text(
                    text = parcel.omniBarcode
                )
            }
        }
    }
}

// Three-dot separator between a label and its value
@Composable
private fun Dots() {
    // The width is three DOT_SIZE boxes plus two dp10 gaps, so 12dp of boxes plus the gaps, and
    // the boxes sit at the top of this inner row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp10),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.size(DOT_SIZE)
        )
        Box(
            modifier = Modifier.size(DOT_SIZE)
        )
        Box(
            modifier = Modifier.size(DOT_SIZE)
        )
    }
}

/**
 * Shared by all three boxes, so one change resizes each of them.
 */
private val DOT_SIZE = 4.dp

@Preview
@Composable
private fun InventoryUnscannedParcelItemPreview() {
    AppTheme {
    }
}
