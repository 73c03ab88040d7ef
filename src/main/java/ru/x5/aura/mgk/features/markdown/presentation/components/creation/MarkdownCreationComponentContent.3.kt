package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_min_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_regular_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_selling_price
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter

// Price card: the quantity section or markable scan section,
// then the regular and selling prices, then the minimum and markdown prices.
@Composable
internal fun QuantityCard(
    creator: MarkdownCreator,
    isCisScanInProgress: Boolean,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double) -> Unit,
    onMarkdownPriceClick: () -> Unit,
) {
    // One formatter instance serves all four prices, keeping their formatting consistent.
    val priceFormat = priceFormatter()

    // Clip comes before background so the surface fill takes the rounded shape. Padding comes
    // after, so the content sits inset inside the filled area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m10, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Markable items get the scan section instead of quantity input. The quantity callbacks
        // are not passed there, and isCisScanInProgress is used only in that branch.
        if (creator.isMarkable()) {
            MarkableScanSection(
                creator = creator,
                isCisScanInProgress = isCisScanInProgress,
            )
        } else {
            QuantityInputSection(
                creator = creator,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                onQuantityChange = onQuantityChange,
            )
        }
        // Both rows give each cell weight 1f, so every value gets half the width. The columns line
        // up: regular above minimum, selling above markdown.
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            PriceValue(
                value = priceFormat.format(creator.regularPrice),
                label = stringResource(Res.string.md_creation_regular_price),
                modifier = Modifier.weight(1f),
            )

            PriceValue(
                value = priceFormat.format(creator.sellingPrice),
                label = stringResource(Res.string.md_creation_selling_price),
                modifier = Modifier.weight(1f),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            PriceValue(
                value = priceFormat.format(creator.minMarkdownPrice),
                label = stringResource(Res.string.md_creation_min_price),
                modifier = Modifier.weight(1f),
            )

            // Only the markdown price is tappable and tinted primary. Because clickable comes
            // after weight, the tap target spans the whole half-width cell, not just the text.
            PriceValue(
                value = priceFormat.format(creator.markdownPrice),
                label = stringResource(Res.string.md_creation_markdown_price),
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = onMarkdownPriceClick,
                    ),
                valueColor = HaloTheme.colors.primary,
            )
        }
    }
}
