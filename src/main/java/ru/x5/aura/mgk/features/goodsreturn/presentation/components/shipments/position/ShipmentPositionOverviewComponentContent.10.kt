package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates_add
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates_update
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_date_of_manufacture
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_quantity_of_vsd
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_sell_by
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Content of a single position item: PLU and quantities, veterinary date rows,
// GIS bottling dates and the position labels.
@Composable
private fun ColumnScope.SinglePositionItem(
    position: ShipmentPosition,
    onShowHint: (String, Boolean) -> Unit,
    showPlu: Boolean,
    dash: String,
    onEditDatesClick: (ShipmentPosition) -> Unit,
    onBottlingDatesClick: (ShipmentPosition) -> Unit,
) {
    FieldRow {
        if (showPlu) {
            Field(
                title = stringResource(Res.string.shipment_position_overview_plu),
                value = position.plu,
            )
        }

        // A missing target quantity is shown as zero in the unit's format, not as the dash used
        // for the other quantities.
        Field(
            title = stringResource(Res.string.shipment_position_overview_required_amount),
            value = position.uomCode.getFormattedString(position.targetQuantity ?: 0.0),
        )

        // Stands in for the hidden PLU field, so the row still has two slots like the rows below.
        if (!showPlu) {
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

    FieldRow {
        // A missing confirmed quantity is shown as the dash, not as zero.
        Field(
            title = stringResource(Res.string.shipment_position_overview_confirmation_count),
            value = position.quantity
                ?.let { position.uomCode.getFormattedString(it) } ?: dash,
        )

        if (position.isVeterinaryPosition) {
            Field(
                title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
                value = position.vsdQuantity
                    ?.let { position.uomCode.getFormattedString(it) } ?: dash,
            )
        } else {
            // Non-veterinary positions keep the second slot empty so the confirmation count stays
            // in the first column.
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    // The date rows and the spacer before them appear only for veterinary positions.
    if (position.isVeterinaryPosition) {
        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

        FieldRow {
            // Both date fields open the same editor with the whole position, and only when the
            // dates are editable.
            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_date_of_manufacture),
                value = position.productionDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
                isClickable = position.isDatesEditable,
                onClick = { onEditDatesClick(position) },
            )

            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_sell_by),
                value = position.expirationDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
                isClickable = position.isDatesEditable,
                onClick = { onEditDatesClick(position) },
            )
        }
    }

    if (position.isGisPositionWithBottlingDates) {
        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

        FieldRow {
            // Always clickable, even when bottling dates cannot be added.
            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_bottling_dates),
                value = if (
                    position.isCanAddBottlingDates
                    && position.bottlingDatesCount == 0
                ) {
                    stringResource(Res.string.shipment_position_overview_bottling_dates_add)
                } else {
                    stringResource(Res.string.shipment_position_overview_bottling_dates_update)
                },
                isClickable = true,
                onClick = { onBottlingDatesClick(position) },
            )

            // Keeps the single bottling field to one slot instead of the whole row.
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    PositionLabels(position, onShowHint)
}
