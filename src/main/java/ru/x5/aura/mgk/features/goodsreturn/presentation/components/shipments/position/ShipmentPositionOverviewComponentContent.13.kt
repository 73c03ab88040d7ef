/*
 * Builds parts of a shipment position overview screen with Compose. PositionLabels lays out status
 * chips for one position in a wrapping row, and each chip reports its hint text and error flag
 * through the caller's onShowHint callback. CountedField shows the confirmed and total position
 * counts of a shipment, tinting the value when counting is unfinished. FieldRow is the full-width
 * horizontal container whose RowScope lets fields such as CountedField share width by weight.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_gis_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_counted_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_counted
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.displayName
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.hint
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Emits up to three labels: veterinary certificate status, GIS status, and a bottling-dates label,
 * each only when its data is present.
 */
@Composable
private fun PositionLabels(
    position: ShipmentPosition,
    onShowHint: (String, Boolean) -> Unit
) {
    // Returning early skips the FlowRow entirely, so its top padding leaves no blank gap when no
    // label would be shown.
    if (position.veterinaryCertificateStatus == null &&
        position.gisStatus == null &&
        !position.isGisPositionWithBottlingDates()
    ) {
        return
    }

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The hint and error flag computed here are the same values shown to the user when the
        // label is tapped.
        position.veterinaryCertificateStatus?.let { status ->
            val hint = hint(status)
            val isError = position.isShipmentVeterinaryCertificateErrorStatus()
            // remember keyed on the callback, hint and flag keeps the same click lambda across
            // recompositions until one of those inputs changes.
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_evsd_label,
                    displayName(status)
                ),
                isError = isError,
                onClick = remember(onShowHint, hint, isError) { { onShowHint(hint, isError) } }
            )
        }

        // Follows the same pattern as the veterinary label, but takes the error flag from the GIS
        // error check.
        position.gisStatus?.let { status ->
            val hint = hint(status)
            val isError = position.isShipmentPositionGisErrorStatus()
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_gis_label,
                    displayName(status)
                ),
                isError = isError,
                onClick = remember(onShowHint, hint, isError) { { onShowHint(hint, isError) } }
            )
        }

        // This label is never styled as an error and always passes false to onShowHint; it uses a
        // fixed background color instead.
        if (position.isGisPositionWithBottlingDates()) {
            val hint = stringResource(Res.string.shipment_position_bottling_dates_gis_hint)
            // A null bottlingDatesCount is formatted as 0 rather than hiding the label.
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_bottling_dates_gis_label,
                    position.bottlingDatesCount ?: 0
                ),
                backgroundColor = HaloTheme.colors.ext.color2,
                onClick = remember(onShowHint, hint) { { onShowHint(hint, false) } }
            )
        }
    }
}

/**
 * Uses weight(1f), so it must sit inside a Row such as FieldRow, where it shares width with
 * sibling fields.
 */
@Composable
private fun RowScope.CountedField(shipment: Shipment) {
    val emptyValue = emptyValue()
    val confirmed = shipment.confirmedPositionsCount
    val total = shipment.positionsCount
    // Only a known shortfall counts: confirmed 3 of total 5 gives true, 5 of 5 gives false, and a
    // null on either side gives false.
    val incomplete = confirmed != null && total != null && confirmed < total
    val colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault()

    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        descriptionText = stringResource(Res.string.shipment_position_overview_header_counted),
        valueText = stringResource(
            Res.string.shipment_position_overview_counted_format,
            confirmed?.toString() ?: emptyValue,
            total?.toString() ?: emptyValue
        ),
        // Unfinished counting of an active shipment is highlighted as an error
        colors = if (incomplete && !shipment.isArchive()) {
            // copy keeps every other default color and replaces only the value text color.
            colors.copy(valueTextColor = HaloTheme.colors.error)
        } else {
            colors
        }
    )
}

/**
 * Top alignment keeps fields of different heights lined up at their first line, and m4 spacing
 * separates them.
 */
@Composable
private fun FieldRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) { content() }
}
