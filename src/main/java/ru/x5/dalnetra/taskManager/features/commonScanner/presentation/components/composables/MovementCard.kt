/*
 * Renders one stock movement as a card: the date and type on top, then a row of three equal-width
 * columns for signed quantity, resulting balance and selling price, then an optional comment.
 * MovementCard passes fields of UiMovementItem to QuantityText and VerticalInfoText. QuantityText
 * picks a sign prefix and a color from the quantity, then delegates to VerticalInfoText.
 * VerticalInfoText draws a small caption above a value that is clipped to four lines.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__balance
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__comment
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__price
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__quantity

import kotlin.math.abs

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem

@Composable
fun MovementCard(
    movement: UiMovementItem,
    modifier: Modifier = Modifier,
) {
    // The outer column stacks the header, the figures row and the optional comment, spaced by m12
    // on a surface background with m8 padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = movement.dateTime,
                color = HaloTheme.colors.onSurface,
            )
            // A null type still produces a Text, showing an empty string rather than dropping the
            // line.
            Text(
                text = movement.type ?: "",
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )
        }
        // Each child carries weight 1f, so the children share the width equally. When quantity is
        // null, QuantityText emits nothing, so balance and price split the row in halves.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            QuantityText(
                quantity = movement.quantity,
                unit = movement.unit,
                modifier = Modifier.weight(1f)
            )
            VerticalInfoText(
                title = stringResource(Res.string.common_scanner__balance),
                value = StockString(movement.resultStock, movement.unit),
                modifier = Modifier.weight(1f),
            )
            VerticalInfoText(
                title = stringResource(Res.string.common_scanner__price),
                value = priceString(movement.sellingPrice),
                modifier = Modifier.weight(1f),
            )
        }
        // The comment block is composed only for a non-null comment. The elvis fallback keeps the
        // value a non-null String for the call.
        if (movement.comment != null)
            VerticalInfoText(
                title = stringResource(Res.string.common_scanner__comment),
                value = movement.comment ?: ""
            )
    }
}

@Composable
private fun VerticalInfoText(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
    ) {
        // The caption is padded m6 from the top, so each title sits slightly below the row's top
        // edge.
        Text(
            text = title,
            modifier = Modifier.padding(top = HaloTheme.spacings.m6),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )
        // The value fills its column and wraps to at most four lines, ending with an ellipsis when
        // it is longer.
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m1),
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun QuantityText(
    quantity: Float?,
    unit: ProductUnit,
    modifier: Modifier = Modifier,
) {
    // A null quantity returns before any layout is emitted, so no quantity column or caption
    // appears.
    if (quantity == null) return
    // The sign picks the color. Zero, and also -0f, which fails both comparisons, falls back to
    // onSurface, the same as VerticalInfoText's default.
    val quantityColor = when {
        quantity > 0 -> HaloTheme.colors.ext.color2
        quantity < 0 -> HaloTheme.colors.ext.color3
        else -> HaloTheme.colors.onSurface
    }
    val text = when {
        quantity > 0 -> "+ " + StockString(quantity, unit)
        // The magnitude is passed so that the explicit "- " is the only minus sign. For example,
        // -3 with unit u gives "- " + StockString(3, u), mirroring "+ " for positive values.
        quantity < 0 -> "- " + StockString(abs(quantity), unit)
        else -> StockString(quantity, unit)
    }
    VerticalInfoText(
        title = stringResource(Res.string.common_scanner__quantity),
        modifier = modifier,
        value = text,
        valueColor = quantityColor,
    )
}
