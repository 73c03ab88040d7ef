/*
 * Lays out quick-query chips into rows by measuring each chip's text width in pixels and packing
 * the chips into rows no wider than the given width. The composable measures the widths, gets row
 * index lists from layoutRows, optionally trims the last row with makeRoomForMore, then draws each
 * row of FastQueryChip items and a trailing MoreChip. The row lists hold indices into messages, so
 * the widths list and the drawing loop must use the same message order. Pixel widths come from the
 * same typography and horizontal padding that the chips use when drawn, so the estimated layout
 * matches what is rendered.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.more

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.presentation.components.aiChat.FastQueryMessage
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Quick-query chips laid out greedily into rows by their measured width, each chip on one line.
 * Collapsed, at most [maxRows] rows are shown; when some chips don't fit, trailing chips of the last
 * row give way to an "Ещё" chip that calls [onExpandClick]. Expanded, all chips are shown.
 * Tapping a chip passes its content to [onChipClick].
 */
@Suppress("LongParameterList")
@Composable
fun FastQueryChips(
    messages: List<FastQueryMessage>,
    isExpanded: Boolean,
    onChipClick: (String) -> Unit,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxWidth: Dp,
    maxRows: Int,
) {
    // An empty list emits nothing at all, not even the empty Column.
    if (messages.isEmpty()) return
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val maxWidthPx = with(density) { maxWidth.toPx() }
    // Must match the 8.dp gap the Row uses when drawing; otherwise rows planned to fit could
    // overflow.
    val hSpacingPx = with(density) { 8.dp.toPx() }
    val vSpacing = 4.dp
    // Counted once per side in the width helpers, matching the m6 horizontal padding inside both
    // chip types.
    val leftRightPadding = HaloTheme.spacings.m6

    // Collapsed branch: only maxRows rows are available, so chips that find no row are left out
    // and counted as hidden.
    val (rowsToDisplay, hiddenCount) = if (!isExpanded && messages.isNotEmpty()) {
        val widthsPx = messages.map { chipWidthPx(textMeasurer, density, leftRightPadding, it) }
        val rows = layoutRows(widthsPx, maxWidthPx, hSpacingPx, maxRows)
        // The "Ещё" chip goes on the last row: drop trailing chips from the last row until it fits
        // within [maxWidthPx] or the row is empty.
        val totalChips = messages.size
        // Chips that layoutRows could not place in any of the maxRows rows.
        var hidden = totalChips - rows.sumOf { it.size }
        if (hidden > 0) {
            val moreWidthPx = moreChipWidthPx(textMeasurer, density, leftRightPadding)
            makeRoomForMore(rows.last(), widthsPx, maxWidthPx, hSpacingPx, moreWidthPx)
            // Recomputed because makeRoomForMore removes indices from the last row in place, and
            // each removed chip becomes hidden too.
            hidden = totalChips - rows.sumOf { it.size }
        }
        rows to hidden
    } else {
        // Expanded branch: with as many rows as chips, every chip is placed, since at worst each
        // one takes an empty row alone, so nothing is hidden.
        val widthsPx = messages.map { chipWidthPx(textMeasurer, density, leftRightPadding, it) }
        val allRows = layoutRows(widthsPx, maxWidthPx, hSpacingPx, messages.size)
        // layoutRows returns all preallocated rows, so most trailing rows here are empty and are
        // dropped.
        allRows.filter { it.isNotEmpty() } to 0
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(vSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // A row emptied by makeRoomForMore is skipped, so the last index refers to the last row
        // that actually has chips.
        val nonEmptyRows = rowsToDisplay.filter { it.isNotEmpty() }
        nonEmptyRows
            .forEachIndexed { rowIndex, indicesInRow ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top,
                ) {
                    indicesInRow.forEach { chipIndex ->
                        val message = messages[chipIndex]
                        // The click lambda is remembered per onChipClick and message, so it keeps
                        // the same identity across recompositions while neither changes.
                        FastQueryChip(
                            text = message.content,
                            onClick = remember(onChipClick, message) { { onChipClick(message.content) } },
                            modifier = Modifier.testTag("FastQueryChips", "FastQueryChip", null, message.content),
                        )
                    }
                    // The expand chip is added only after the last shown row, and only when
                    // collapsed with at least one chip hidden.
                    if (rowIndex == nonEmptyRows.lastIndex &&
                        !isExpanded && hiddenCount > 0
                    ) {
                        MoreChip(
                            onClick = onExpandClick,
                            modifier = Modifier.testTag("FastQueryChips", "MoreChip"),
                        )
                    }
                }
            }
    }
}

/**
 * Composable only because it reads the theme typography. No width constraint is passed to measure,
 * so the width is the text's full single-line width. Adding both side paddings gives the chip's
 * outer width.
 */
@Composable
private fun chipWidthPx(
    textMeasurer: TextMeasurer,
    density: Density,
    leftRightPadding: Dp,
    message: FastQueryMessage,
): Float {
    val measured = textMeasurer.measure(
        text = AnnotatedString(message.content),
        style = HaloTheme.typography.labelLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    return measured.size.width.toFloat() + with(density) { (leftRightPadding + leftRightPadding).toPx() }
}

/**
 * Estimates the width of the expand chip, including the same padding on both sides, so that
 * makeRoomForMore can reserve space for it.
 */
@Composable
private fun moreChipWidthPx(
    textMeasurer: TextMeasurer,
    density: Density,
    leftRightPadding: Dp,
): Float {
    val measured = textMeasurer.measure(
        text = AnnotatedString("Ещё"),
        style = HaloTheme.typography.labelLarge,
    )
    return measured.size.width.toFloat() + with(density) { (leftRightPadding + leftRightPadding).toPx() }
}

/**
 * Width of a row as drawn: the chip widths plus one gap between each pair of neighbours. For
 * example, widths 100 and 50 with spacing 8 give 158. The sum is taken in Double and converted
 * back to Float.
 */
private fun rowWidthPx(
    indices: List<Int>,
    widths: List<Float>,
    spacingPx: Float,
): Float {
    if (indices.isEmpty()) return 0f
    val w = indices.sumOf { widths[it].toDouble() }.toFloat()
    val gaps = (indices.size - 1) * spacingPx
    return w + gaps
}

private fun layoutRows(
    widthsPx: List<Float>,
    maxWidthPx: Float,
    spacingPx: Float,
    maxRows: Int,
): List<MutableList<Int>> {
    // maxRows empty rows are allocated up front. A chip that fits none of them is placed nowhere.
    val rows = ArrayList<ArrayList<Int>>(maxRows)
    for (i in 0 until maxRows) rows.add(ArrayList())
    // First-fit: each chip goes into the first row with room, so a later, narrower chip can fill a
    // gap in an earlier row and the original order is not kept across rows. A chip wider than
    // maxWidthPx takes the first empty row alone and is ellipsized when drawn.
    widthsPx.forEachIndexed { idx, w ->
        for (row in rows) {
            val currentWidth = rowWidthPx(row, widthsPx, spacingPx)
            val need = if (row.isEmpty()) w else currentWidth + spacingPx + w
            // An empty row accepts any chip, so no chip is dropped while an empty row remains.
            if (row.isEmpty() || need <= maxWidthPx) {
                row.add(idx)
                break
            }
        }
    }
    // Empty rows are returned too, and callers filter them out.
    return rows
}

/**
 * Pops chips from the end of lastRow in place until the row plus a gap plus the expand chip fits.
 * For example, a row [1,3] of width 218 with a 90px expand chip needs 316 > 300, so chip 3 is
 * dropped. That leaves 150 + 8 + 90 = 248, which fits.
 */
private fun makeRoomForMore(
    lastRow: MutableList<Int>,
    widthsPx: List<Float>,
    maxWidthPx: Float,
    spacingPx: Float,
    moreWidth: Float,
) {
    while (true) {
        val rowW = rowWidthPx(lastRow, widthsPx, spacingPx)
        // An empty row needs no gap before the expand chip.
        val gap = if (lastRow.isEmpty()) 0f else spacingPx
        if (rowW + gap + moreWidth <= maxWidthPx) return
        // The fit check runs first, so an empty row returns even if the expand chip alone is wider
        // than maxWidthPx.
        if (lastRow.isEmpty()) return
        lastRow.removeAt(lastRow.lastIndex)
    }
}

@Composable
private fun FastQueryChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sized to its content, with a rounded background. Clicks are handled without a visual press
    // indication because indication is null.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = HaloTheme.colors.ext.color5Lowest,
                shape = RoundedCornerShape(HaloTheme.spacings.m8)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A single line with ellipsis truncates text wider than the row. This handles chips that
        // layoutRows placed alone in a row despite exceeding maxWidthPx.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m6,
                vertical = HaloTheme.spacings.m4
            ),
            style = HaloTheme.typography.labelLarge,
            color = HaloTheme.colors.ext.color5,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun MoreChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = HaloTheme.colors.ext.color5Lowest,
                shape = RoundedCornerShape(HaloTheme.spacings.m8)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The label uses the higher-emphasis color5High, while query chips use color5. The padding
        // and typography are the same, so moreChipWidthPx's estimate uses the same metrics.
        Text(
            text = stringResource(Res.string.more),
            modifier = Modifier.padding(
                horizontal = HaloTheme.spacings.m6,
                vertical = HaloTheme.spacings.m4
            ),
            style = HaloTheme.typography.labelLarge,
            color = HaloTheme.colors.ext.color5High,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
