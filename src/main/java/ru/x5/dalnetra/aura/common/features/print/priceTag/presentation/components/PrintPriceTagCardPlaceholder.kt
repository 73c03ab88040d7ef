/*
 * Draws a loading skeleton for a price tag card. It reuses the shared product card placeholder and
 * adds one placeholder-styled square in its extra slot, and a preview stacks three skeletons at
 * full width.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * PriceTagsContentLoadingState draws PRICE_TAG_ITEMS_PLACEHOLDER_COUNT of these while the tag list
 * is loading.
 */
@Composable
internal fun PrintPriceTagCardPlaceholder(
    modifier: Modifier = Modifier
) {
    ProductCardPlaceholder(modifier = modifier) {
        // The square is half the current minimum interactive size, so it scales with that
        // composition local; for example, 48 dp gives a 24 dp square.
        val interactiveSize = LocalMinimumInteractiveComponentSize.current
        // An empty PaddingValues makes the placeholder cover the whole box with no inset.
        Box(
            modifier = Modifier
                .size(interactiveSize / 2)
                .placeholder(visible = true, padding = PaddingValues())
        )
    }
}

@Preview
@Composable
private fun PrintPriceTagCardPlaceholderPreview() {
    HaloTheme {
        Column(
            modifier = Modifier
                .padding(HaloTheme.spacings.m6),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth is passed in by the caller because the placeholder itself only forwards
            // the modifier.
            PrintPriceTagCardPlaceholder(
                Modifier
                    .fillMaxWidth()
            )

            PrintPriceTagCardPlaceholder(
                Modifier
                    .fillMaxWidth()
            )

            PrintPriceTagCardPlaceholder(
                Modifier
                    .fillMaxWidth()
            )
        }
    }
}
