/*
 * Draws a loading skeleton of a local inventory product card: the shared base card placeholder on
 * top, then a row with two short stacked bars on the left and a taller block on the right. Every
 * block is created with visible = true, so the skeleton always shimmers; the function keeps no
 * state and takes no data, so callers decide when to swap it for the real card.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.placeholder.PlaceholderHighlight
import ru.x5.mrm.composeUiComponents.placeholder.placeholder
import ru.x5.mrm.composeUiComponents.placeholder.shimmer
import ru.x5.mrm.composeUiComponents.product.BaseProductCardPlaceholder

@Composable
fun InventoryLocalProductCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied here only, so size and position constraints from outside
    // affect the whole skeleton, and the surface background matches the shimmer highlight colour
    // used below.
    Column(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two booleans are passed by position, so their meaning follows
        // BaseProductCardPlaceholder's parameter order.
        BaseProductCardPlaceholder(
            Modifier.fillMaxWidth(),
            true,
            true,
            // Negative offset pulls the content up against the card header
            labelContentOffset = (-14).dp,
        )

        // Both children take weight 1f, so they split the padded width evenly; for example, a 300
        // dp inner width gives each side 150 dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The two stacked bars are separated by the theme's dp8 offset and centred vertically
            // against the 42 dp block beside them.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                horizontalAlignment = Alignment.Start
            ) {
                // This is the smaller upper bar; its fixed size does not follow the column's
                // width.
                Box(
                    modifier = Modifier
                        .size(width = 60.dp, height = 10.dp)
                        .placeholder(
                            visible = true,
                            color = AppTheme.colors.background10,
                            shape = AppTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                        )
                )
                Box(
                    modifier = Modifier
                        .size(width = 70.dp, height = 14.dp)
                        .placeholder(
                            visible = true,
                            color = AppTheme.colors.background10,
                            shape = AppTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                        )
                )
            }
            // This uses the same colour, shape and shimmer as the bars, so all blocks pulse
            // together; changing one without the others breaks that match.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp)
                    .placeholder(
                        visible = true,
                        color = AppTheme.colors.background10,
                        shape = AppTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(AppTheme.colors.surface),
                    )
            )
        }
    }
}

/**
 * The preview wraps the card in AppTheme because the card reads its colours, shapes and dimensions
 * from it.
 */
@Preview
@Composable
private fun InventoryLocalProductCardPlaceholderPreview() {
    AppTheme {
        InventoryLocalProductCardPlaceholder()
    }
}
