/*
 * Turns card actions for a Markdown item into string callbacks, draws a labelled value cell with
 * theme colours, and shows a loading skeleton while the list is empty. The skeleton is a
 * LazyColumn of three placeholder cards. Each card has a centred title bar above a row of three
 * equal-weight columns, and each column holds a value bar and a label bar. SkeletonLine draws
 * every bar, and SkeletonCell supplies the width fractions for a column's two bars.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Card handlers pass only a string key to the caller, never the Markdown object itself.
 */
private fun markdownItemCardClick(onItemClick: (String) -> Unit, item: Markdown) {
    onItemClick(item.markdownId)
}

private fun markdownItemCardLongClick(onItemLongClick: (String) -> Unit, item: Markdown) {
    onItemLongClick(item.markdownId)
}

/**
 * Unlike the other handlers, this one forwards item.plu instead of markdownId.
 */
private fun markdownItemCardPluClick(onPluClick: (String) -> Unit, item: Markdown) {
    onPluClick(item.plu)
}

/**
 * Sends markdownId, the same key as the item click, so callers tell a price tap apart only by
 * which callback they pass.
 */
private fun markdownItemCardPriceClick(onPriceClick: (String) -> Unit, item: Markdown) {
    onPriceClick(item.markdownId)
}

private fun markdownItemCardCheckedClick(onItemClick: (String) -> Unit, item: Markdown, isChecked: Boolean) {
    onItemClick(item.markdownId)
}

/**
 * valueColor fills the first and third slots of ValueDescriptionColors, and onSurfaceVariant fills
 * the second and fourth.
 */
@Composable
private fun ValueLabelCell(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) = ValueDescriptionText(
    modifier = modifier,
    value = value,
    description = label,
    valueStyle = HaloTheme.typography.bodyMedium,
    descriptionStyle = HaloTheme.typography.bodySmall,
    valueDescriptionColors = ValueDescriptionColors(
        valueColor,
        HaloTheme.colors.onSurfaceVariant,
        valueColor,
        HaloTheme.colors.onSurfaceVariant,
    ),
    1,
    2,
)

/**
 * Always shows exactly three placeholder cards, with the same m4 spacing used for the outer
 * padding and the gaps between cards.
 */
@Composable
private fun MarkdownListLoadingSkeleton() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        items(3) {
            MarkdownItemCardPlaceholder()
        }
    }
}

/**
 * Скелетон одной карточки маркдауна.
 */
@Composable
private fun MarkdownItemCardPlaceholder() {
    HaloTaskCard(
        null,
        null,
        colors = HaloTaskCardDefaults.colors(containerColor = HaloTheme.colors.onPrimary),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
        ) {
            // The title bar is half the content width and centred, so a 300 dp content width gives
            // a 150 dp bar.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                SkeletonLine(
                    widthFraction = 0.5f,
                    style = HaloTheme.typography.headlineSmall,
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // With weight 1f each, the three columns split the row equally, and each cell's
                // fractions apply to its own third. On a 270 dp row, valueWidth 0.9 gives a 90 dp
                // column with an 81 dp bar.
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.9f, labelWidth = 0.6f), Modifier.weight(1f))
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.7f, labelWidth = 0.5f), Modifier.weight(1f))
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.8f, labelWidth = 0.55f), Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun SkeletonLine(
    widthFraction: Float,
    style: TextStyle,
) {
    // A single space gives Text one line at the style's height with no visible glyphs, so
    // placeholder(visible = true) covers a block as tall as real text.
    Text(
        text = " ",
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .placeholder(visible = true),
        maxLines = 1,
        style = style,
    )
}

@Composable
private fun ValueLabelCellPlaceholder(
    cell: SkeletonCell,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The value and label bars use bodyMedium and bodySmall, the same styles ValueLabelCell
        // uses.
        SkeletonLine(
            widthFraction = cell.valueWidth,
            style = HaloTheme.typography.bodyMedium,
        )
        SkeletonLine(
            widthFraction = cell.labelWidth,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Both fractions are passed to fillMaxWidth, so each must lie between 0 and 1.
 */
private data class SkeletonCell(
    val valueWidth: Float,
    val labelWidth: Float,
)
