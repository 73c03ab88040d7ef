/*
 * Renders one card for a group of shipment positions by merging them into a single position. Any
 * certificate error in the group makes the shown status refused; otherwise the first position's
 * status is used. The group's quantities replace the first position's own. The card opens the
 * group's positions on tap only when it is editable.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Draws the multiple-position item card: it aggregates the veterinary certificate status
// and quantities of the sub-positions and renders the statistic widget.
@Composable
private fun MultiplePositionItem(
    item: ShipmentPositionListItem.Multiple,
    isEditable: Boolean = true,
    onShowHint: (String, Boolean) -> Unit,
    onOpenSubPositionsClick: (List<ShipmentPosition>) -> Unit = {}
) {
    val emptyValue = emptyValue()
    val hasEvsdError = item.positions.any { it.isShipmentVeterinaryCertificateErrorStatus() }
    // One erroring position is enough: with one error among three positions, the card shows
    // REFUSED even if the other two are fine.
    val aggregatedVsdStatus = if (hasEvsdError) {
        ShipmentPosition.VeterinaryCertificateStatus.REFUSED
    } else {
        // Positions must be non-empty, because first() throws on an empty list.
        item.positions.first().veterinaryCertificateStatus
    }
    val isVsdEmpty = aggregatedVsdStatus == ShipmentPosition.VeterinaryCertificateStatus.EMPTY
    // The copy keeps the first position's name and other fields, so the title and the highlight
    // check come from that position.
    val aggregatedPosition = item.positions.first().copy(
        targetQuantity = item.targetQuantity,
        quantity = item.quantity,
        veterinaryCertificateStatus = aggregatedVsdStatus,
        vsdQuantity = item.vsdQuantity
    )

    HaloStatisticWidget(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(
                text = aggregatedPosition.itemName.orEmpty().ifBlank { emptyValue },
                style = HaloTheme.typography.titleMedium
            )
        },
        subtitle = {},
        onClick = if (isEditable) {
            { onOpenSubPositionsClick(item.positions) }
        } else {
            // No click handler is passed when editing is off.
            null
        },
        titleColor = if (aggregatedPosition.isHighlighted()) HaloTheme.colors.error else null
    ) {
        // The content gets both the raw group and the merged copy, plus the flags computed above.
        MultiplePositionItemContent(
            position = aggregatedPosition,
            multiplePosition = item,
            emptyValue = emptyValue,
            isVsdEmpty = isVsdEmpty,
            onShowHint = onShowHint,
            hasEvsdError = hasEvsdError
        )
    }
}
