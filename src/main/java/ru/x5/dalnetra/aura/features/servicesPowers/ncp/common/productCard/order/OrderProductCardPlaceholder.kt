/*
 * Draws a loading skeleton of an order product card in Compose. A themed surface holds a 64dp
 * image block beside a column of text bars, and an optional row of action-shaped blocks can
 * follow. The boxes call placeholder with visible hard-coded to true, so they always render as
 * placeholders; choosing between this and the real card is up to the caller. Bar widths are
 * fractions of the space they get, so the skeleton stretches with the card, and sizes and gaps
 * come from HaloTheme tokens.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

/**
 * The colour, shape and elevation defaults read HaloTheme, so they resolve inside the caller's
 * theme. showActions has no default and sits after defaulted parameters, so a caller that skips
 * those defaults must pass it by name, as the preview does.
 */
@Composable
fun OrderProductCardPlaceholder(
    surfaceColor: Color = HaloTheme.colors.surface,
    surfaceShape: Shape = HaloTheme.shapes.medium,
    surfaceElevation: Dp = HaloTheme.spacings.m4,
    showActions: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and fillMaxWidth is chained after it, so the card
    // always fills the width it is offered.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = surfaceShape,
        color = surfaceColor,
        shadowElevation = surfaceElevation,
    ) {
        // Padding is applied to this inner Column rather than to the Surface, so it stays inside
        // the clipped, shadowed shape.
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icon
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(HaloTheme.shapes.medium)
                        .placeholder(
                            visible = true,
                            shape = HaloTheme.shapes.medium,
                            padding = PaddingValues()
                        )
                )
                // The spacer and the fixed 64dp icon are measured before the weighted column,
                // which gets whatever width is left.
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                // Width fractions inside this column apply to the width left over, not to the
                // whole card. For example, in a 300dp row with an m4 spacer, the header bar is 0.8
                // × (300 − 64 − m4).
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Header
                    TextPlaceholder(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        style = HaloTheme.typography.bodyLargeCompact,
                        contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                    )
                    // Description
                    TextPlaceholder(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        style = HaloTheme.typography.bodyMedium,
                        contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                    )
                    // Price
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This is the short leading bar of the price line. The weighted spacer
                        // below takes the width the two bars leave, which pushes the current-price
                        // bar to the row's end.
                        TextPlaceholder(
                            modifier = Modifier.fillMaxWidth(0.2f),
                            style = HaloTheme.typography.bodyMedium,
                            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                        )
                        // spacedBy(m2) also adds a gap on each side of this spacer, so the bars
                        // sit one extra gap apart beyond the flexible space.
                        Spacer(modifier = Modifier.weight(1f))
                        // Current price
                        TextPlaceholder(
                            modifier = Modifier.fillMaxWidth(0.4f),
                            style = HaloTheme.typography.bodyMedium,
                            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                        )
                    }
                    // Order availability
                    TextPlaceholder(
                        modifier = Modifier.fillMaxWidth(0.4f),
                        style = HaloTheme.typography.bodyMedium,
                        contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                    )
                }
            }

            // When showActions is false the card ends after the info row, with no extra spacing at
            // the bottom.
            if (showActions) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon button and the second button share this shape: the first shows as a
                    // 40dp circle, the second as a pill of the same height.
                    val secondActionButtonShape = CircleShape
                    // Icon button placeholder
                    Box(
                        modifier = Modifier
                            .size(IconPlaceholderSize)
                            .placeholder(
                                visible = true,
                                color = HaloTheme.colors.surfaceContainer,
                                shape = secondActionButtonShape,
                                padding = PaddingValues()
                            )
                    )
                    // The second button box sets only its height. Its width comes from its
                    // content, so the pill is as wide as the text bar inside it.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                    // Second button placeholder
                    Box(
                        modifier = Modifier
                            .height(IconPlaceholderSize)
                            .placeholder(
                                visible = true,
                                color = HaloTheme.colors.surfaceContainer,
                                shape = secondActionButtonShape,
                                padding = PaddingValues()
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // fillMaxWidth(0.6f) takes a fraction of the width left to this box in the
                        // row. That fraction therefore sets how wide the pill is.
                        TextPlaceholder(
                            modifier = Modifier.fillMaxWidth(0.6f),
                            style = HaloTheme.typography.bodyMedium,
                            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                        )
                    }
                    // The weighted spacer fills the remaining width and pins the third text bar to
                    // the right edge of the action row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Third button placeholder
                    TextPlaceholder(
                        modifier = Modifier.fillMaxWidth(0.6f),
                        style = HaloTheme.typography.bodyMedium,
                        contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
                    )
                }
            }
        }
    }
}

/**
 * Used both as the icon button's size and as the second button's height, so the two action shapes
 * line up.
 */
private val IconPlaceholderSize = 40.dp

/**
 * Wraps the card in HaloTheme so the theme-based defaults resolve, and passes showActions = true
 * so the preview shows the action row too.
 */
@Preview(showBackground = true)
@Composable
private fun OrderProductCardPlaceholderPreview() {
    HaloTheme {
        OrderProductCardPlaceholder(showActions = true)
    }
}
