package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.resources.R

// Content of the additional-information block: order number, barcode,
// parcel type, point type (regular shipments only) and shelf number.
@Composable
private fun additionalInfoContent(
    type: Status.Type,
    orderNumber: String,
    barcode: String,
    isMultiParcel: Boolean?,
    pointType: String,
    shelfNumber: String
) {
    // The blocks are emitted with no wrapper of their own, so how they stack depends on the
    // caller's layout.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_order_title))
        // Order number and barcode are shown as given, while point type and shelf number go
        // through getOrDummy.
        Text(
            text = orderNumber,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_barcode_title))
        Text(
            text = barcode,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_is_multi_parcel_title))
        // A null flag means the parcel kind is unknown and shows "-" rather than either resource
        // string.
        ValueText(when (isMultiParcel) {
            true -> stringResource(R.string.five_post_type_multi_parcel)
            false -> stringResource(R.string.five_post_type_single_parcel)
            null -> "-"
        })
    }

    // Point type is shown only for regular shipments and is skipped for every other Status.Type.
    if (type == Status.Type.REGULAR) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(stringResource(R.string.five_post_point_type))
            ValueText(pointType.getOrDummy())
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(stringResource(R.string.five_post_shipment_shelf_number_title))
        ValueText(shelfNumber.getOrDummy())
    }
}
