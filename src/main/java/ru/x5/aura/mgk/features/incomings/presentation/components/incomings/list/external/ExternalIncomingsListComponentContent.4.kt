package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_delivery_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_tn_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_ttn_title
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The first row of an external receipt card, with TTN and TN side by side.
 */
@Composable
private fun TtnTnRow(
    modifier: Modifier = Modifier,
    receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A missing TTN renders as an empty string, while a missing TN below falls back to the
        // shared dash resource.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_ttn_title
            ),
            content = receipt.ttn ?: ""
        )

        // The TN column is not shown for receipts of type SH
        if (receipt.type.code != Receipt.Codes.SH) {
            // When this column is skipped, the TTN cell is the only weighted child, so it takes
            // the full row width instead of half.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.incomings_list_item_tn_title
                ),
                content = receipt.tn ?: stringResource(
                    Res.string.txt_empty_dash
                )
            )
        }
    }
}

/**
 * The second row of the card, with delivery date and the count summary in equal halves.
 */
@Composable
private fun DateDeliveryPositionsRow(
    modifier: Modifier = Modifier,
    receipt: Receipt
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The delivery date is shown without its time part.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_delivery_date_title
            ),
            content = receipt
                .deliveryDate
                .format(LocalDateTimeFormat.dd_MM_yyyy)
        )

        // Position count and pallet count are passed in this order, so the body string's
        // placeholders must expect them in the same order.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(
                Res.string.incomings_list_item_positions_count_title
            ),
            content = stringResource(
                Res.string.incomings_list_item_positions_count_body,
                receipt.positionCount,
                receipt.palletsCount
            )
        )
    }
}
