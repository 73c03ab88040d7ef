package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_evsd_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_positions_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_positions_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_quantity_of_vsd
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.displayName
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.hint
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Content of a multiple-position item: PLU and amounts, quantities and the
// clickable status labels that show their hints.
@Composable
private fun MultiplePositionItemContent(
    aggregatedPosition: ShipmentPosition,
    item: ShipmentPositionListItem.Multiple,
    dash: String,
    isVsdEmpty: Boolean,
    onShowHint: (hint: String, isInfo: Boolean) -> Unit,
    hasEvsdError: Boolean,
) {
    FieldRow {
        Field(
            title = stringResource(Res.string.shipment_position_overview_plu),
            value = aggregatedPosition.plu,
        )
        // A null target quantity is shown as a formatted zero, unlike the quantities in the next
        // row, which show the dash when null.
        Field(
            title = stringResource(Res.string.shipment_position_overview_required_amount),
            value = aggregatedPosition.uomCode.getFormattedString(item.targetQuantity ?: 0.0),
        )
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    FieldRow {
        MultiplePositionItemQuantityRow(item, dash, aggregatedPosition)
    }

    Spacer(Modifier.height(HaloTheme.spacings.m6))

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The label and its hint both depend on isVsdEmpty, so they always describe the same case.
        // The label text carries the number of grouped positions.
        val label = if (isVsdEmpty) {
            stringResource(
                Res.string.shipment_position_overview_multiple_positions_label,
                item.positions.size
            )
        } else {
            stringResource(Res.string.shipment_position_overview_multiple_evsd_label, item.positions.size)
        }
        val positionHint = if (isVsdEmpty) {
            stringResource(Res.string.shipment_position_overview_multiple_positions_hint)
        } else {
            stringResource(Res.string.shipment_position_overview_multiple_evsd_hint)
        }
        // The same hasEvsdError flag colours this label red and is passed as the second argument
        // to onShowHint. The click lambda is remembered on its captured values, so the clickable
        // modifier keeps the same handler across recompositions until one of them changes.
        HaloSmallLabel(
            modifier = Modifier.clickable(
                onClick = remember(onShowHint, positionHint, hasEvsdError) {
                    { onShowHint(positionHint, hasEvsdError) }
                }
            ),
            containerColor = if (hasEvsdError) HaloTheme.colors.error
            else HaloTheme.colors.ext.color2,
            contentColor = HaloTheme.colors.onPrimary,
        ) {
            Text(
                text = label,
                style = HaloTheme.typography.labelMedium
            )
        }

        // The EMPTY certificate label appears only when isVsdEmpty is true. Its hint is always
        // sent with false, and no isError is passed for it.
        if (isVsdEmpty) {
            val vsdStatus = ShipmentPosition.VeterinaryCertificateStatus.EMPTY
            val vsdHint = vsdStatus.hint()
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_evsd_label,
                    vsdStatus.displayName()
                ),
                onClick = remember(onShowHint, vsdHint) {
                    {
                        onShowHint(vsdHint, false)
                    }
                }
            )
        }

        // The GIS label appears only when the aggregated position has a GIS status. Its error
        // state comes from the position itself, not from hasEvsdError.
        aggregatedPosition.gisStatus?.let {
            val gisHint = it.hint()
            val isError = aggregatedPosition.isShipmentPositionGisErrorStatus()
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_gis_label,
                    it.displayName()
                ),
                isError = isError,
                onClick = remember(onShowHint, gisHint, isError) {
                    { onShowHint(gisHint, isError) }
                }
            )
        }
    }
}

/**
 * A RowScope receiver is required because the non-veterinary branch uses Modifier.weight.
 */
@Composable
private fun RowScope.MultiplePositionItemQuantityRow(
    item: ShipmentPositionListItem.Multiple,
    dash: String,
    aggregatedPosition: ShipmentPosition,
) {
    // Both quantities are formatted with the aggregated position's unit code. A null value falls
    // back to the dash string.
    Field(
        title = stringResource(Res.string.shipment_position_overview_confirmation_count),
        value = item.quantity?.let {
            aggregatedPosition.uomCode.getFormattedString(it)
        } ?: dash
    )
    // The certificate quantity field appears only for veterinary positions.
    if (aggregatedPosition.isVeterinaryPosition) {
        Field(
            title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
            value = item.vsdQuantity?.let {
                aggregatedPosition.uomCode.getFormattedString(it)
            } ?: dash
        )
    } else {
        // Добавляем спейсер для выравнивания при отсутствии второго поля
        Spacer(Modifier.weight(1f))
    }
}
