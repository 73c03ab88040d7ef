package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_is_multi_parcel_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_point_type
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_barcode_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_order_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_shipment_shelf_number_title
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_type_multi_parcel
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_type_single_parcel

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus

// Lays out the additional status rows, two per line:
// order id, barcode, parcel type, point type (regular points only) and shelf number.
@Composable
private fun AdditionalInfoContent(
    status: UiStatus,
    dummyString: String
) {

    // Every cell has weight 1, so two cells share a row equally. A cell left alone in its row
    // takes the whole width.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        maxItemsInEachRow = 2
    ) {
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_order_title))
            // Null order id falls back to the placeholder.
            ValueText(status.clientOrderId ?: dummyString)
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_barcode_title))
            ValueText(status.barcode)
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_is_multi_parcel_title))
            ValueText(
                when (status.isMultiParcel) {
                    true -> stringResource(Res.string.status__five_post_type_multi_parcel)
                    false -> stringResource(Res.string.status__five_post_type_single_parcel)
                    else -> dummyString
                }
            )
        }

        // Point type appears only for REGULAR points, and it shifts the pairing. With it there are
        // five cells in rows of 2, 2 and 1, so shelf number sits alone on the last row. Without it
        // the four cells fill two full rows, and shelf number pairs with parcel type.
        if (status.type == Status.Type.REGULAR) {
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleText(stringResource(Res.string.status__five_post_point_type))
                // A blank point type counts as missing, not only an absent one.
                ValueText(
                    status.localizedPointType.ifBlank { dummyString }
                )
            }
        }

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(stringResource(Res.string.status__five_post_shipment_shelf_number_title))
            // Null shelf number falls back to the placeholder.
            ValueText(status.shelfNo ?: dummyString)
        }
    }
}
