package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_label_alcohol
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_label_markable
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.displayName
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.hint
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun HeaderLabels(
    shipment: Shipment,
    onShowHint: (hintText: String, isError: Boolean) -> Unit,
) {
    // Nothing to show when the shipment has no tags and no statuses
    if (!shipment.hasAlcoholTag &&
        !shipment.hasMarkableTag &&
        shipment.evsdStatus == null &&
        shipment.gisStatus == null
    ) {
        // Returning early avoids an empty FlowRow whose top padding would still take up space.
        return
    }
    // Labels appear in this order (alcohol, markable, GIS, EVSD) and wrap onto new rows.
    FlowRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        if (shipment.hasAlcoholTag) {
            HeaderLabel(text = stringResource(Res.string.shipment_list_label_alcohol))
        }
        if (shipment.hasMarkableTag) {
            HeaderLabel(text = stringResource(Res.string.shipment_list_label_markable))
        }
        shipment.gisStatus?.let { status ->
            val hint = status.hint()
            // The same isError value sets the label colour and is passed with the hint, so the two
            // always agree.
            val isError = shipment.isShipmentGisStatusError()
            HeaderLabel(
                text = stringResource(Res.string.shipment_list_gis_label, status.displayName()),
                isError = isError,
                onClick = { onShowHint(hint, isError) },
            )
        }
        // The EVSD label is never drawn as an error, and it is clickable only when
        // evsdStatusDescription is non-null. Otherwise onClick is null and no click handling is
        // attached.
        shipment.evsdStatus?.let { status ->
            val description = shipment.evsdStatusDescription
            HeaderLabel(
                text = stringResource(Res.string.shipment_list_evsd_label, status.displayName()),
                isError = false,
                onClick = description?.let { text -> { onShowHint(text, false) } },
            )
        }
    }
}

/**
 * Parameter defaults can read earlier parameters, so both colours follow isError unless a caller
 * overrides them.
 */
@Composable
private fun HeaderLabel(
    text: String,
    isError: Boolean = false,
    backgroundColor: Color = if (isError) HaloTheme.colors.error else HaloTheme.colors.ext.color9High,
    contentColor: Color = if (isError) HaloTheme.colors.onError else HaloTheme.colors.onPrimary,
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when a handler exists, so plain tags get no click
    // feedback.
    HaloSmallLabel(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    ) {
        Text(
            text = text,
            style = HaloTheme.typography.labelMedium,
        )
    }
}
