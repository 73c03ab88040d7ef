package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.gap.HaloGap
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.theme.Colors
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.UnicoText
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.store.ProductCardLayout

/**
 * Grey-out card shown while products load. It has no image and a click that does nothing, so it
 * matches the real card's layout without acting like one.
 */
@Composable
internal fun CapexProductCardPlaceholder(
    modifier: Modifier = Modifier
) {
    ProductCardLayout(
        imageAndBadges = { /* No image */ },
        descriptionSection = {
            Column {
                // Six non-breaking spaces give each line the height of its text style without
                // visible text. This keeps the placeholder the same size as a loaded card.
                HaloText(
                    text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                    textStyle = UnicoText.S3,
                    maxLines = 2
                )
                // The gap matches the spacing between title and subtitle on a real card.
                HaloGap.X4()
                HaloText(
                    text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                    textStyle = UnicoText.T4,
                    maxLines = 2,
                    color = Colors.TextFixedDarkGray
                )
            }
        },
        counter = {
            HaloText(
                text = "\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0",
                textStyle = UnicoText.S4,
                maxLines = 1,
            )
        },
        modifier = modifier,
        onClick = {}
    )
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        CapexProductCardPlaceholder()
    }
}
