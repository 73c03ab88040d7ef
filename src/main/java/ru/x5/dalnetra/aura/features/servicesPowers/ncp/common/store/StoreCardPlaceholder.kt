/*
 * Draws a loading skeleton of a store card: a rounded row at least storeCardMinHeight tall,
 * holding a text column on the left and a circle on the right, each block shaded by the
 * placeholder modifier. The top line pairs an empty badge with a bar as tall as a titleMedium
 * line. An optional second bar is as tall as a bodyMediumCompact line, so the skeleton matches the
 * height of real text.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * These are fractions of the width given to each bar by fillMaxWidth, not Row weights. For
 * example, if 300dp is available, the name bar gets about 99dp and the normative bar about 198dp.
 */
private const val NAME_PLACEHOLDER_WEIGHT = 0.33f
private const val NORMATIVE_PLACEHOLDER_WEIGHT = 0.66f
private val TrailingPlaceholderSize = 24.dp

@Composable
fun StoreCardPlaceholder(
    modifier: Modifier = Modifier,
    normativePlaceholderVisible: Boolean,
) {
    // Density turns the sp line heights below into dp, so the bars follow the current font scale.
    val density = LocalDensity.current
    val cardShape = HaloTheme.shapes.large

    // sizeIn comes before padding, so the 72dp minimum includes the padding. clip comes before
    // background, so the fill follows the card shape.
    Row(
        modifier = modifier
            .sizeIn(minHeight = storeCardMinHeight)
            .clip(cardShape)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                HaloBadge(
                    state = HaloBadgeState.Empty,
                    modifier = Modifier.placeholder(visible = true, padding = PaddingValues()),
                )

                val nameHeightDp = with(density) { HaloTheme.typography.titleMedium.lineHeight.toDp() }
                Box(
                    modifier = Modifier
                        .height(nameHeightDp)
                        .fillMaxWidth(NAME_PLACEHOLDER_WEIGHT)
                        .placeholder(visible = true),
                )
            }

            // When this is false, the column holds only the top line, and storeCardMinHeight still
            // keeps the card at full height.
            if (normativePlaceholderVisible) {
                val normativeHeightDp = with(density) { HaloTheme.typography.bodyMediumCompact.lineHeight.toDp() }
                Box(
                    modifier = Modifier
                        .height(normativeHeightDp)
                        .fillMaxWidth(NORMATIVE_PLACEHOLDER_WEIGHT)
                        .placeholder(visible = true, padding = PaddingValues()),
                )
            }
        }

        // The row centers this fixed circle vertically beside the text column, which takes all the
        // remaining width.
        Box(
            modifier = Modifier
                .size(TrailingPlaceholderSize)
                .placeholder(visible = true, shape = CircleShape, padding = PaddingValues()),
        )
    }
}

@Composable
@Preview
private fun StoreCardPlaceholderPreview() {
    HaloTheme {
        // The preview shows only the one-line variant.
        StoreCardPlaceholder(normativePlaceholderVisible = false)
    }
}

/**
 * The least height of a store card (two text lines and the card padding), so that the placeholder
 * and the loaded card take the same space.
 */
internal val storeCardMinHeight = 72.dp
