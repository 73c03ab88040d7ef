/*
 * Draws a shimmering skeleton of a store health card for while its data loads. The outer function
 * wraps the inner layout in a fixed-height rounded surface with theme padding. The inner layout
 * puts a wide bar on the left and a cluster of blocks on the right, pushed apart by SpaceBetween.
 * The isInner flag is passed straight through, and its only effect is one extra square block at
 * the right end.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier applies to the surface only. The inner row receives just isInner.
 */
@Composable
fun LoadingStoreHealthCardPlaceholder(modifier: Modifier = Modifier, isInner: Boolean = false) {
    Surface(
        modifier = modifier
            .height(70.dp),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {
        // Padding sits inside the surface, so it shrinks the content area rather than the 70 dp
        // card.
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m10, vertical = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            LoadingBaseStoreHealthCardPlaceholder(isInner = isInner)
        }
    }
}

/**
 * Usable without the card surface. fillMaxWidth makes the row span whatever width its parent
 * gives.
 */
@Composable
fun LoadingBaseStoreHealthCardPlaceholder(
    modifier: Modifier = Modifier,
    isInner: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HaloAnimatedShimmerBox(
            modifier = Modifier
                .width(162.dp)
                .height(10.dp)
        )
        // Right cluster: a 52×40 block, an 8 dp gap, then a column of two 34 dp wide blocks. The
        // column is 24 + 8 + 10 = 42 dp tall, and Top alignment lines up its top with the 40 dp
        // block.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloAnimatedShimmerBox(
                modifier = Modifier.width(52.dp).height(40.dp)
            )
            Spacer(Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                HaloAnimatedShimmerBox(
                    modifier = Modifier
                        .width(34.dp)
                        .height(24.dp)
                )
                Spacer(Modifier.height(8.dp))
                HaloAnimatedShimmerBox(
                    modifier = Modifier
                        .width(34.dp)
                        .height(10.dp)
                )
            }
            // With isInner true, a 12 dp gap and a 40×40 square widen the cluster from 52 + 8 + 34
            // = 94 dp to 146 dp.
            if (isInner) {
                Spacer(Modifier.width(12.dp))
                HaloAnimatedShimmerBox(
                    modifier = Modifier.width(40.dp).height(40.dp)
                )
            }
        }
    }
}

/**
 * Shows the card and the bare row one after the other, both with isInner false.
 */
@Preview
@Composable
private fun LoadingStoreHealthCardPreview() {
    HaloThemeFlowColumnPreview {
        LoadingStoreHealthCardPlaceholder(Modifier)
        LoadingBaseStoreHealthCardPlaceholder()
    }
}
