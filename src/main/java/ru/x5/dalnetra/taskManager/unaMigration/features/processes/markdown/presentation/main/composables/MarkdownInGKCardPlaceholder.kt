/*
 * Draws a loading skeleton for a card. A full-width column with the surface background holds a
 * product card skeleton, with one shimmering bar in each of its top and bottom slots. A row of two
 * equal 52dp shimmering blocks sits beneath it. Every block uses the same placeholder modifier:
 * visible set to true, a surfaceContainer fill, the small shape and a shimmer highlight in the
 * surface colour. Colours, shapes and spacings all come from HaloTheme, so the skeleton follows
 * the active theme.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.PlaceholderHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.shimmer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun MarkdownInGKCardPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and fillMaxWidth and background are chained after it
    // through then, so any caller padding or offset is applied outside the surface-coloured area.
    Column(
        modifier = modifier
            .then(
                Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The category slot is turned off and a photoAndNameOffset of -14dp is passed; the two
        // lambdas give identical full-width bars, 16dp high, for the top and bottom slots.
        ProductCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            isProductCategoryVisible = false,
            photoAndNameOffset = (-14).dp,
            topPlaceholder = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .placeholder(
                            visible = true,
                            color = HaloTheme.colors.surfaceContainer,
                            shape = HaloTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                        )
                )
            },
            bottomPlaceholder = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .placeholder(
                            visible = true,
                            color = HaloTheme.colors.surfaceContainer,
                            shape = HaloTheme.shapes.small,
                            highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                        )
                )
            },
        )
        // The row has m8 padding on both sides and at the bottom but none at the top, so it
        // follows straight on from the product card skeleton.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both boxes take weight(1f), so they split the width left after padding and spacer
            // equally; an inner width of 300dp with a 4dp spacer would give each box 148dp.
            Box(
                modifier = Modifier
                    .height(52.dp)
                    .weight(1f)
                    .placeholder(
                        visible = true,
                        color = HaloTheme.colors.surfaceContainer,
                        shape = HaloTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                    )
            )
            // The spacer has a fixed width and no weight, so its width is taken out before the two
            // weighted boxes share the rest.
            Spacer(Modifier.width(HaloTheme.spacings.m2))
            Box(
                modifier = Modifier
                    .height(52.dp)
                    .weight(1f)
                    .placeholder(
                        visible = true,
                        color = HaloTheme.colors.surfaceContainer,
                        shape = HaloTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(HaloTheme.colors.surface),
                    )
            )
        }
    }
}

/**
 * Preview entry that shows the skeleton with no parameters.
 */
@Composable
@Preview
private fun MarkdownInGKCardPlaceholderPreview() {
    // Wraps the skeleton in HaloTheme, the theme whose colours, shapes and spacings it reads.
    HaloTheme {
        MarkdownInGKCardPlaceholder()
    }
}
