/*
 * Draws one label-and-value row of an order card. The row's look comes from its variant.
 * getTextStyle and getTextColors each map the variant to a pair ordered (label, value), and
 * OrderDetailsCardBodyItem merges them by copying each style with its matching color. The merged
 * styles go to DataContainer at full width. Two private samples build an Error row and a FinalCost
 * row inside HaloTheme.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardBodyItemProps.Variant
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer

/**
 * Returns (label color, value color). Order, FinalCost and CartError dim the label with
 * outlineVariant and keep the value stronger, while Error and CartError use the error color on the
 * value.
 */
@Composable
private fun getTextColors(variant: Variant):  Pair<Color, Color> = when (variant) {
    Variant.Cost -> HaloTheme.colors.outlineVariant to HaloTheme.colors.outlineVariant
    Variant.CostBold -> HaloTheme.colors.onSurface to HaloTheme.colors.onSurface
    Variant.Order -> HaloTheme.colors.outlineVariant to HaloTheme.colors.onSurface
    Variant.Error -> HaloTheme.colors.error to HaloTheme.colors.error
    Variant.FinalCost -> HaloTheme.colors.outlineVariant to HaloTheme.colors.onSurface
    Variant.CartError -> HaloTheme.colors.outlineVariant to HaloTheme.colors.error
}

/**
 * Returns (label style, value style). Only FinalCost mixes sizes: a bodyLarge label beside a
 * titleLarge total.
 */
@Composable
private fun getTextStyle(variant: Variant): Pair<TextStyle, TextStyle> = when (variant) {
    Variant.Order, Variant.Cost, Variant.Error, Variant.CartError -> HaloTheme.typography.bodyMedium to HaloTheme.typography.bodyMedium
    Variant.CostBold -> HaloTheme.typography.labelLarge to HaloTheme.typography.labelLarge
    Variant.FinalCost -> HaloTheme.typography.bodyLarge to HaloTheme.typography.titleLarge
}

@Composable
fun OrderDetailsCardBodyItem(
    modifier: Modifier = Modifier,
    variant: OrderCardBodyItemProps.Variant = OrderCardBodyItemProps.Variant.Order,
    leadingText: String,
    trailingText: String,
) {
    // The colors are applied by copy below, so each variant's color replaces whatever color its
    // typography entry carries.
    val (leadingTextStyle, trailingTextStyle) = getTextStyle(variant)
    val (leadingTextColor, trailingTextColor) = getTextColors(variant)

    DataContainer(
        labelText = leadingText,
        dataText = trailingText,
        labelTextStyle = leadingTextStyle.copy(color = leadingTextColor),
        dataTextStyle = trailingTextStyle.copy(color = trailingTextColor),
        modifier = modifier.fillMaxWidth(),
    )
}

@Composable
private fun OrderCardBodyItemPreview1() {
    HaloTheme {
        OrderDetailsCardBodyItem(
            variant = Variant.Error,
            leadingText = "Не достаточно ингридиентов",
            trailingText = "-2 кофе",
        )
    }
}

@Composable
private fun OrderCardBodyItemPreview2() {
    HaloTheme {
        OrderDetailsCardBodyItem(
            variant = Variant.FinalCost,
            leadingText = "Итог:",
            trailingText = "17,90₽",
        )
    }
}
