/*
 * Draws a loading skeleton for a cart screen: a padded rounded card with two rows of text
 * placeholders, a gap, then a second rounded card holding two order product card placeholders.
 * Sizes, colors and shapes all come from HaloTheme, so it must be composed inside a HaloTheme
 * scope, as the preview does.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCardPlaceholder

@Composable
fun CartPlaceholder(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // Summary card; the shape passed to background clips only the fill, and the padding is
        // applied after it, so the bars sit inside the colored area.
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.xLarge)
                .padding(HaloTheme.spacings.m8)
        ) {
            // In a Row, unweighted children are measured first, one after another, against the
            // width still left. So the first bar takes 0.3 of the row, the second takes 0.6 of the
            // remaining 0.7 (0.42), and the weighted Spacer fills the last 0.28, pushing the
            // second bar to the right edge.
            Row {
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.3f),
                    style = HaloTheme.typography.bodyLargeCompact,
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                )
                Spacer(Modifier.weight(1f))
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    style = HaloTheme.typography.bodyLargeCompact,
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                )
            }
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            // Same layout with other fractions: 0.7 of the row, then 0.4 of the remaining 0.3
            // (0.12), leaving 0.18 for the Spacer.
            Row {
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.7f),
                    style = HaloTheme.typography.bodyLargeCompact,
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                )
                Spacer(Modifier.weight(1f))
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(0.4f),
                    style = HaloTheme.typography.bodyLargeCompact,
                    contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                )
            }
        }
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        Column(
            modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.xLarge)
        ) {
            // Transparent surface and zero elevation let these cards show the shared container
            // background instead of drawing their own.
            OrderProductCardPlaceholder(
                surfaceColor = Color.Transparent,
                surfaceElevation = 0.dp,
                showActions = true
            )
            OrderProductCardPlaceholder(
                surfaceColor = Color.Transparent,
                surfaceElevation = 0.dp,
                showActions = true
            )
        }
    }
}

@Preview
@Composable
private fun CartPlaceholderPreview() {
    HaloTheme {
        // The background is set here because CartPlaceholder paints no background of its own
        // behind the cards.
        CartPlaceholder(Modifier.background(HaloTheme.colors.background))
    }
}
