package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCardLayout

/**
 * Reuses the real card layout with empty image and control slots, so the placeholder keeps a
 * card's shape; taps do nothing.
 */
@Composable
fun ConsumablesProductCardPlaceholder(modifier: Modifier = Modifier) {
    ProductCardLayout(
        image = {},
        infoBlocks = { PlaceholderBlocks() },
        controlBlock = {},
        modifier = modifier,
        onClick = {},
    )
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        ConsumablesProductCardPlaceholder()
    }
}
