/*
 * Draws a static loading placeholder for a price tag card by reusing the shared product card
 * placeholder with shimmer off, an empty title and one cost bar. A single preview function renders
 * it inside HaloTheme under light, dark and default preview settings.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PrintPriceTagCardPlaceholder(modifier: Modifier = Modifier) {
    // Line height is a text unit, so it is converted to dp with the current density to make the
    // bar exactly one labelLarge line tall.
    val labelLargeHeight = with(LocalDensity.current) {
        HaloTheme.typography.labelLarge.lineHeight.toDp()
    }
    // The cost bar takes a quarter of the available width and uses the theme's medium shape.
    ProductCardPlaceholder(
        modifier = modifier,
        shimmerEffectEnabled = false,
        title = {},
        cost = {
            Box(
                modifier = Modifier
                    .height(labelLargeHeight)
                    .fillMaxWidth(fraction = 0.25f)
                    .placeholder(
                        visible = true,
                        shape = HaloTheme.shapes.medium
                    )
            )
        }
    )
}

@PreviewLightDark
@Preview
@Composable
private fun PrintPriceTagCardPlaceholderPreview() {
    HaloTheme {
        PrintPriceTagCardPlaceholder()
    }
}
