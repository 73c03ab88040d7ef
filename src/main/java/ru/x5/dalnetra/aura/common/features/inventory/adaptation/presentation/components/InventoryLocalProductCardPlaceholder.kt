/*
 * Draws a static, shimmering skeleton shaped like a local inventory product card. A Column stacks
 * the shared ProductCardPlaceholder, whose action and label slots get two decorative icons, above
 * a padded row of shimmer blocks. It holds no state: every placeholder passes visible = true, so
 * the output never changes and callers only supply a modifier. Colors, spacings and shapes all
 * come from HaloTheme, so it must be composed inside that theme, as the preview does.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ShoppingCart
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Both slot icons use this one value so they stay the same size; 24dp matches the X24 icon set
 * they come from.
 */
private val ICON_SIZE = 24.dp

/**
 * The caller's modifier comes before fillMaxWidth and background in the chain, so any padding
 * passed in sits outside the surface color.
 */
@Composable
fun InventoryLocalProductCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both icons pass a null contentDescription and no click handler, so accessibility
        // services skip them as decoration.
        ProductCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            isPhotoVisible = true,
            // The legacy ic_triple_dot_vertical and ic_cart_plus drawables are not in the
            // resources; the Halo kebab menu and shopping cart icons take their places.
            actionPlaceholder = {
                Icon(
                    imageVector = HaloIcons.X24.MenuKebab,
                    contentDescription = null,
                    modifier = Modifier.size(ICON_SIZE),
                )
            },
            labelPlaceholder = {
                Icon(
                    imageVector = HaloIcons.X24.ShoppingCart,
                    contentDescription = null,
                    modifier = Modifier.size(ICON_SIZE),
                )
            }
        )

        // The padding applies to all four sides, and both children take weight(1f), so they split
        // the inner width evenly. For example, a 344dp inner width gives each child 172dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row's height is the larger of this column (10dp + m4 + 14dp) and the 42dp block.
            // CenterVertically centers whichever is shorter.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start
            ) {
                // The shimmer highlight uses the surface color, the same color as the card
                // background, so the sweep seems to fade into the card.
                Box(
                    modifier = Modifier
                        .size(width = 60.dp, height = 10.dp)
                        .placeholder(
                            visible = true,
                            color = HaloTheme.colors.surfaceContainerHighest,
                            shape = HaloTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = HaloTheme.colors.surface
                            ),
                        )
                )
                // This bar is slightly wider and taller than the one above, and it takes the same
                // placeholder settings.
                Box(
                    modifier = Modifier
                        .size(width = 70.dp, height = 14.dp)
                        .placeholder(
                            visible = true,
                            color = HaloTheme.colors.surfaceContainerHighest,
                            shape = HaloTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = HaloTheme.colors.surface
                            ),
                        )
                )
            }
            // Height is set before placeholder in the chain, so the shimmer fills the full 42dp by
            // half-row area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp)
                    .placeholder(
                        visible = true,
                        color = HaloTheme.colors.surfaceContainerHighest,
                        shape = HaloTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = HaloTheme.colors.surface
                        ),
                    )
            )
        }
    }
}

@Preview("InventoryLocalProductCardPlaceholder")
@Composable
private fun InventoryLocalProductCardPlaceholderPreview() {
    // The theme wrapper is required because the composable reads HaloTheme.colors, spacings and
    // shapes.
    HaloTheme {
        InventoryLocalProductCardPlaceholder()
    }
}
