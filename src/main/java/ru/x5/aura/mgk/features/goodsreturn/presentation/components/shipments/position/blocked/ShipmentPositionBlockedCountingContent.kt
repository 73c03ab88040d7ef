/*
 * Shows a modal bottom sheet telling the user that counting of a shipment position is blocked,
 * with a banner whose message depends on whether the position is a GIS one. The public entry wraps
 * the private body in a fully expanded sheet. The sheet's dismiss request and the body's single
 * button both call the same onDismiss callback, so the caller must stop showing this composable
 * when it fires. The body reads only the given position, formats quantities through its unit of
 * measure code, and falls back to a dash placeholder for missing values. Two previews render the
 * body without the sheet.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.blocked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_blocked_counting_gis
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_blocked_counting_marking
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentPositionBlockedCountingContent(
    position: ShipmentPosition,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded state in between.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
    ) {
        BlockedCountingContent(position = position, onDismiss = onDismiss)
    }
}

@Composable
private fun BlockedCountingContent(
    position: ShipmentPosition,
    onDismiss: () -> Unit,
) {
    // The dash string is the placeholder for both a blank item name and a missing confirmed
    // quantity.
    val emptyPlaceholder = stringResource(Res.string.shipment_position_overview_dash)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    ) {
        HaloAttentionBanner(
            text = stringResource(
                if (position.isGisPosition) Res.string.shipment_position_count_blocked_counting_gis
                else Res.string.shipment_position_count_blocked_counting_marking
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = HaloAttentionBannerDefaults.colors(
                containerColor = HaloTheme.colors.errorContainer,
                contentColor = HaloTheme.colors.ext.color3Lowest,
            ),
        )
        Text(
            text = position.itemName.takeUnless(String?::isNullOrBlank) ?: emptyPlaceholder,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each cell in a row takes weight 1f, so the two cells split the row width equally.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shipment_position_overview_plu),
                value = position.plu,
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shipment_position_overview_required_amount),
                value = position.uomCode.getFormattedString(position.targetQuantity ?: 0.0)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shipment_position_overview_confirmation_count),
                value = position.quantity?.let { position.uomCode.getFormattedString(it) }
                    ?: emptyPlaceholder
            )
            // The weighted spacer takes the second half of the row, so this single cell stays as
            // wide as the cells in the row above.
            Spacer(Modifier.weight(1f))
        }
        // Adds a gap before the button on top of the column's m3 spacing between children.
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // The button only calls onDismiss and leaves the position unchanged.
        HaloPrimaryLargeButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text("Понятно")
            }
        )
    }
}

@Preview
@Composable
private fun ShipmentPositionBlockedCountingMarkingPreview() {
    HaloTheme {
        // The previews call the private body directly, so they show the content without the bottom
        // sheet.
        BlockedCountingContent(
            position = previewBlockedPosition(isGis = false),
            onDismiss = {},
        )
    }
}

@Preview
@Composable
private fun ShipmentPositionBlockedCountingGisPreview() {
    HaloTheme {
        BlockedCountingContent(
            position = previewBlockedPosition(isGis = true),
            onDismiss = {},
        )
    }
}

/**
 * Builds a fixed position for the previews in which only isGis varies, setting a NOT_APPROVED GIS
 * status when true and leaving it null otherwise.
 */
private fun previewBlockedPosition(isGis: Boolean): ShipmentPosition {
    return ShipmentPosition(
        1L,
        "3611111",
        "Пакет-майка 30×60",
        50.0,
        40.0,
        null,
        UomCode.ST,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        if (isGis) ShipmentPosition.PositionGisStatus.NOT_APPROVED else null,
        null,
        false,
        null,
        ShipmentPosition.AddPositionWay.EMPTY,
    )
}
