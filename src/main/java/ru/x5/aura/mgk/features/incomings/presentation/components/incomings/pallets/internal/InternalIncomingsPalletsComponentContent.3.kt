package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_delivery_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_etrn
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_order
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_seal_number
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_ttn
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_ttn_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_type
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

// Header block: supplier, order number, two columns of receipt details
// and the labels row below them.
@Composable
private fun Header(
    state: InternalIncomingsPalletsComponent.State,
    onLabelClick: (String, String) -> Unit,
) {
    // Clip comes before background so the fill takes the bottom-only rounded shape; in the reverse
    // order the background would be drawn unclipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val receipt = state.receipt
        // A null supplier falls back to the shared placeholder text, and long names are cut to two
        // lines with an ellipsis.
        val supplier = receipt.supplier ?: stringResource(Res.string.incomings_pallets_header_empty_value)
        Text(
            text = supplier,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium
        )
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // The order template is filled only when orderNumber is present; otherwise the bare
        // placeholder is shown rather than the template with an empty value.
        val order = receipt.orderNumber?.let { orderNumber ->
            stringResource(Res.string.incomings_pallets_header_order, orderNumber)
        } ?: stringResource(Res.string.incomings_pallets_header_empty_value)
        Text(
            text = order,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns have weight 1f, so they split the row width equally after the m4 gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                horizontalAlignment = Alignment.Start
            ) {
                // Both columns are gated by the same isEtrnEnable flag, so each loses its first
                // field together and the remaining fields stay paired row by row.
                if (receipt.isEtrnEnable) {
                    HeaderField(
                        title = stringResource(Res.string.incomings_pallets_header_etrn),
                        value = receipt.electronicWaybillNumber
                    )
                }
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_type),
                    value = receipt.typeName
                )
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_delivery_date),
                    value = receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                horizontalAlignment = Alignment.Start
            ) {
                if (receipt.isEtrnEnable) {
                    HeaderField(
                        title = stringResource(Res.string.incomings_pallets_header_seal_number),
                        value = receipt.electronicWaybillSeals
                    )
                }
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_ttn),
                    value = receipt.ttn
                )
                // ttnDate is nullable, so a null date is passed through to HeaderField, unlike
                // deliveryDate, which is always formatted.
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_ttn_date),
                    value = receipt.ttnDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
                )
            }
        }
        // The labels row sits below both columns and receives the whole receipt plus the click
        // callback.
        LabelsRow(receipt, onLabelClick)
    }
}
