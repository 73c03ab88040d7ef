/*
 * Draws a square loading card that stands in for a category tile while real data is absent. The
 * top part shows one to three grey bars of random width, imitating a title. The bottom part is one
 * placeholder block imitating the picture. A preview renders it at a fixed width.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

/**
 * The layout fractions, line counts and width ranges below are literal numbers, so the
 * magic-number warning is silenced.
 */
@Suppress("MagicNumber")
@Composable
internal fun CategoryShimmerItem(
    modifier: Modifier = Modifier,
) {
    // The card is square (width equals height) with large rounded corners clipping both children.
    Column(
        modifier = modifier
            .aspectRatio(1f)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box below has no weight, so Compose measures it first at 40% of the square's height.
        // This weighted column then takes the remaining space, about 60%.
        Column(
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m4,
                    start = HaloTheme.spacings.m4,
                )
                .weight(0.6f),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m2,
                alignment = Alignment.Top,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Random number of lines with random widths to imitate a title
            repeat((1..3).random()) {
                // A fraction is drawn from 0.5 up to 0.87, so 0.7 fills 70% of the padded width.
                // The values are not remembered, so every recomposition can change them.
                TextPlaceholder(
                    modifier = Modifier.fillMaxWidth(Random.nextDouble(0.5, 0.87).toFloat()),
                    style = HaloTheme.typography.bodyMediumCompact,
                )
            }
        }
        // The block is drawn edge to edge, with a rectangular shape and no padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
                .placeholder(
                    visible = true,
                    shape = RectangleShape,
                    padding = PaddingValues(),
                )
        )
    }
}

/**
 * A 167.dp width gives a 167.dp by 167.dp card.
 */
@Preview
@Composable
private fun CategoryShimmerItemPreview() = HaloTheme {
    CategoryShimmerItem(
        modifier = Modifier.width(167.dp),
    )
}
