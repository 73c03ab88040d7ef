/*
 * Draws a static loading skeleton of an order details card. The skeleton stacks a header block of
 * text bars, three product card placeholders, an extra gap and a bottom block, all inside one
 * Column with a surface background and m8 padding. The Column puts m10 between each pair of
 * children. Each bar's width is a fixed fraction, either written inline or taken from the
 * constants at the end of the file, so the skeleton takes no input except a modifier.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCardPlaceholder

@Suppress("unused")
@Preview
@Composable
private fun OrderDetailsCardPlaceholderPreview() {
    // The preview stretches the skeleton to full width, so the fractional bar widths can be seen.
    HaloTheme {
        OrderDetailsCardPlaceholder(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun OrderDetailsCardPlaceholder(modifier: Modifier = Modifier) {
    // background is applied before padding, so the surface color also fills the padded margin.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8)
    ) {
        OrderDetailsCardHeaderPlaceholder()
        repeat(PRODUCTS_REPEAT_COUNT) {
            // A transparent surface and zero elevation let the product skeletons blend into the
            // card background without their own cards. Actions are hidden.
            OrderProductCardPlaceholder(
                surfaceColor = HaloTheme.colors.getTransparent(),
                surfaceElevation = HaloTheme.spacings.m0,
                showActions = false
            )
        }
        // The spacedBy gaps also apply on each side of this Spacer. The gap between the last
        // product placeholder and the bottom block is therefore m10 + m10 + m10, three times the
        // gap used between other children.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
        OrderDetailsCardBottomPlaceholder()
    }
}

@Composable
private fun OrderDetailsCardHeaderPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                style = HaloTheme.typography.bodyLargeCompact,
                contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
            )
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.3f),
                style = HaloTheme.typography.bodyLargeCompact,
                contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
            )
        }
        // The third bar sits on its own line under the row.
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.3f),
            style = HaloTheme.typography.bodyLargeCompact,
            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m1)
        )
    }
}

@Composable
private fun OrderDetailsCardBottomPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two columns both use weight(1f), so they split equally whatever width is left
            // after the m10 spacer between them.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start
            ) {
                // Each value is the bar's width as a fraction of its column. For example, 0.5f
                // gives a bar half the column wide. The list has three entries, so this column
                // shows three bars.
                for (weight in LEFT_BODY_PLACEHOLDER_WEIGHTS) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextPlaceholder(
                            modifier = Modifier.fillMaxWidth(fraction = weight),
                            style = HaloTheme.typography.bodyMedium,
                            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m10))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start
            ) {
                // Same structure as the left column, with its own width list, so the bar lengths
                // differ between the two sides.
                for (weight in RIGHT_BODY_PLACEHOLDER_WEIGHTS) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextPlaceholder(
                            modifier = Modifier.fillMaxWidth(fraction = weight),
                            style = HaloTheme.typography.bodyMedium,
                            contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2)
                        )
                    }
                }
            }
        }

        // Sets the final row apart from the two columns above it.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))

        // SpaceBetween places the two bars at opposite ends of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.65f),
                style = HaloTheme.typography.bodyMedium,
                contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2)
            )
            TextPlaceholder(
                modifier = Modifier.fillMaxWidth(fraction = 0.35f),
                style = HaloTheme.typography.bodyMedium,
                contentPaddings = PaddingValues(vertical = HaloTheme.spacings.m2)
            )
        }
    }
}

/**
 * Sets how many product card skeletons are drawn between the header block and the bottom block.
 */
private const val PRODUCTS_REPEAT_COUNT = 3
/**
 * These values are used as fillMaxWidth fractions, so each one must lie between 0 and 1. Adding or
 * removing entries changes how many bars a column shows.
 */
private val LEFT_BODY_PLACEHOLDER_WEIGHTS = listOf(0.5f, 0.3f, 0.6f)
private val RIGHT_BODY_PLACEHOLDER_WEIGHTS = listOf(0.6f, 0.5f, 0.75f)
