/*
 * Shows a loading skeleton for a consumables product card. It reuses ProductCardLayout so the
 * skeleton keeps the frame of a real card. The photo and action slots are empty and the card click
 * does nothing. Only the info slot gets content: three stacked text placeholders of shrinking
 * width.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCardLayout

@Composable
fun ConsumablesProductCardPlaceholder(modifier: Modifier = Modifier) {
    // Passing empty lambdas leaves the photo and action slots blank, and the no-op onCardClick
    // makes tapping the skeleton do nothing.
    ProductCardLayout(
        photo = {},
        info = { PlaceholderBlocks() },
        action = {},
        modifier = modifier,
        onCardClick = {},
    )
}

/**
 * The preview is wrapped in HaloTheme because PlaceholderBlocks reads spacings and typography from
 * it.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        ConsumablesProductCardPlaceholder()
    }
}

/**
 * Placeholder lines where the card shows its title, quantum and price.
 */
@Composable
private fun PlaceholderBlocks() {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            style = HaloTheme.typography.bodyLargeCompact,
        )
        // Widths step down from the full slot to 50% and then 30%, and each line takes the
        // typography style of the text it stands in for.
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.5f),
            style = HaloTheme.typography.bodyMedium,
        )
        TextPlaceholder(
            modifier = Modifier.fillMaxWidth(fraction = 0.3f),
            style = HaloTheme.typography.titleMedium,
        )
    }
}
