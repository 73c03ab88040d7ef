/*
 * Renders one stock movement as a two-row card. The first row shows the movement time and, when a
 * quantity exists, a signed and colored quantity pushed to the right edge. The second row shows
 * the resulting stock and the movement type. MovementCardV2 reads every value from a
 * UiMovementItem and hands quantity formatting and coloring to QuantityText. The loading flag
 * reaches each text's placeholder modifier, so the content is masked while data loads.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.UiMovementItem

@Composable
fun MovementCardV2(
    data: UiMovementItem,
    modifier: Modifier = Modifier,
    backgroundColor: Color = HaloTheme.colors.surface,
    loading: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.placeholder(loading),
                text = data.dateTime,
                style = HaloTheme.typography.bodyLarge
            )
            // A null quantity skips both the spacer and the quantity, so the date alone fills the
            // first row.
            data.quantity?.let { quantity ->
                Spacer(modifier = Modifier.weight(1f))
                QuantityText(
                    quantity = quantity,
                    unit = data.unit,
                    backgroundColor = backgroundColor,
                    loading = loading
                )
            }
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.placeholder(loading),
                text = StockString(data.resultStock, unit = data.unit),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )
            // The weighted spacer takes all leftover width and pushes the type text to the right
            // end. A null type is shown as empty text, and a long type is cut with an ellipsis
            // after two lines.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier.placeholder(loading),
                text = data.type ?: "",
                color = HaloTheme.colors.outlineVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun QuantityText(quantity: Float, unit: ProductUnit, backgroundColor: Color, loading: Boolean) {
    // The sign picks the color: positive uses primary, negative uses error, and zero uses the same
    // muted outlineVariant as the second row.
    val color = when {
        quantity > 0 -> HaloTheme.colors.primary
        quantity < 0 -> HaloTheme.colors.error
        else -> HaloTheme.colors.outlineVariant
    }
    // Only the absolute value is formatted after the "- " prefix, so the minus is not doubled. For
    // example, -123 becomes "- " followed by StockString of 123, while 5 becomes "+ " followed by
    // StockString of 5. Zero gets no sign at all.
    val quantityString = when {
        quantity > 0 -> "+ ${StockString(quantity, unit = unit)}"
        quantity < 0 -> "- ${StockString(abs(quantity), unit = unit)}"
        else -> StockString(quantity, unit = unit)
    }

    // The placeholder is applied to the Box wrapping the text rather than to the Text itself.
    Box(modifier = Modifier.placeholder(loading)) {
        Text(
            text = quantityString,
            color = color,
            style = HaloTheme.typography.bodyLarge
        )
    }
}

@Preview
@Composable
private fun Preview() {
    val forPreview = UiMovementItem(
        id = "movement_1",
        dateTime = "2023-12-01 10:30:00",
        type = "Перемещение",
        comment = "Пример комментария",
        quantity = 5f,
        resultStock = 15f,
        unit = ProductUnit.ST,
        sellingPrice = null,
        expanded = false
    )
    HaloTheme {
        Column(
            modifier = Modifier.padding(2.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            MovementCardV2(data = forPreview)
            // The copies with -123 and 0 exercise the error-colored minus branch and the neutral
            // unsigned branch of QuantityText, next to the positive case above.
            MovementCardV2(forPreview.copy(quantity = -123f))
            MovementCardV2(forPreview.copy(quantity = 0f))
        }
    }
}
