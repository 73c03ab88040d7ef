package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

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

@Composable
private fun TtnTnRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both cells take weight 1f, so they split the row in half. For SH receipts the TN cell is
        // skipped, and this cell alone takes the full width.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_ttn_title),
            description = receipt.ttn ?: "",
        )

        // Для приходов типа SH номер ТН не показывается
        if (receipt.type.code != Receipt.Codes.SH) {
            // A missing TN shows a dash, while a missing TTN above shows an empty string.
            val tnValue = receipt.tn ?: stringResource(Res.string.txt_empty_dash)

            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.incomings_list_item_tn_title),
                description = tnValue,
            )
        }
    }
}

@Composable
private fun DateDeliveryPositionsRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both cells use equal weights, so the date and the counts each get half the row.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_delivery_date_title),
            description = receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy),
        )

        // The two arguments fill the resource's placeholders in this order, position count first
        // and pallets count second, so the order must match the string resource.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_positions_count_title),
            description = stringResource(
                Res.string.incomings_list_item_positions_count_body,
                receipt.positionCount,
                receipt.palletsCount,
            ),
        )
    }
}
