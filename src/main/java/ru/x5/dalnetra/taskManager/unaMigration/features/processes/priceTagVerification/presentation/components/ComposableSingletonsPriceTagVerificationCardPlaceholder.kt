/*
 * Renders skeleton placeholders for a price-tag verification card, shown only in Compose previews.
 * A private BoxScope helper draws one shimmering text bar and is passed as the content slot of
 * ProductCardPlaceholder. The first preview stacks that card, a spacer, a full-width placeholder
 * block and a second spacer. The second preview lists three PriceTagVerificationCardPlaceholder
 * instances with even gaps between them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Declared on BoxScope so it can only be called inside a Box-style content slot. It draws a bar a
 * quarter of the available width and one bodyMedium line high, with the placeholder always
 * enabled.
 */
@Composable
private fun BoxScope.PlaceholderTextContent() {
    // Line height is a TextUnit, so it is converted to Dp with the current density; for example, a
    // 20sp line at font scale 1 gives 20.dp.
    val bodyMediumHeight = with(LocalDensity.current) {
        HaloTheme.typography.bodyMedium.lineHeight.toDp()
    }
    Box(
        modifier = Modifier
            .height(bodyMediumHeight)
            .fillMaxWidth(0.25f)
            .placeholder(
                enabled = true,
                shape = HaloTheme.shapes.medium,
            ),
    )
}

@Preview
@Composable
private fun PriceTagVerificationCardPlaceholderPreview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProductCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            showShimmer = true,
            elevation = elevationNoShadow,
            content = { PlaceholderTextContent() },
        )
        Spacer(modifier = Modifier.height(spacerHeight16))
        // The Box has no content to size it, so minimumInteractiveComponentSize gives it at least
        // the Material minimum interactive height and keeps the placeholder block visible.
        Box(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m6)
                .fillMaxWidth()
                .minimumInteractiveComponentSize()
                .placeholder(
                    enabled = true,
                    shape = HaloTheme.shapes.medium,
                    contentPadding = PaddingValues(),
                )
        )
        Spacer(modifier = Modifier.height(spacerHeight12))
    }
}

@Preview
@Composable
private fun PriceTagVerificationCardPlaceholderListPreview() {
    // spacedBy puts the m2 gap only between the cards, not before the first card or after the
    // last.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        PriceTagVerificationCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
        )
        PriceTagVerificationCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
        )
        PriceTagVerificationCardPlaceholder(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
