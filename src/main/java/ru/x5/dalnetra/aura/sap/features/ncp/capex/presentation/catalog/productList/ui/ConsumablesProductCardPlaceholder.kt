/*
 * Draws a product card skeleton with no photo, blank text lines in the info and action slots, and
 * a click handler that does nothing, so the card takes up space while no product data is shown.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCardLayout

@Composable
internal fun CapexProductCardPlaceholder(
    modifier: Modifier = Modifier
) {
    ProductCardLayout(
        photo = { /* No image */ },
        info = {
            Column {
                // Six non-breaking spaces give the line the height of its typography style without
                // showing any visible characters; the same blank text fills each of the three
                // lines.
                HaloText(
                    text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                    style = HaloTheme.typography.bodyLargeCompact,
                )
                // Separates the two blank info lines by the theme's m4 spacing.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                HaloText(
                    text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        },
        action = {
            HaloText(
                text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                style = HaloTheme.typography.titleMedium,
            )
        },
        modifier = modifier,
        onCardClick = {}
    )
}

/**
 * Renders the placeholder inside HaloTheme so that the theme's typography and spacings resolve.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        CapexProductCardPlaceholder()
    }
}
