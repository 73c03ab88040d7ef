/*
 * Two lazy-grid helpers. One adds an item that fills a whole grid row. The other pads a cell on
 * one horizontal side only, choosing the side from the cell's index.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Adds a single item that spans the full row, whatever the number of columns, by setting its span
 * to the scope's maxLineSpan.
 */
fun LazyGridScope.maxLineItem(
    key: Any? = null,
    contentType: Any? = null,
    content: @Composable LazyGridItemScope.() -> Unit,
) {
    // Key and contentType are passed through unchanged; null leaves the grid's default keying and
    // reuse.
    item(
        key = key,
        span = { GridItemSpan(maxLineSpan) },
        contentType = contentType,
        content = content
    )
}

/**
 * Must run in composition, because it reads the layout direction and theme spacings from
 * composition locals.
 */
@Composable
internal fun Modifier.gridContentPadding(
    index: Int,
    contentPadding: PaddingValues,
    divisor: Int
): Modifier {
    // Used to turn the absolute left and right paddings of contentPadding into values in dp.
    val layoutDirection = LocalLayoutDirection.current

    // Index is taken modulo divisor, so divisor must be nonzero, since Int % 0 throws. With
    // divisor 2, indices 0, 2 and 4 get the left content padding at their start.
    val startPadding = if (index % divisor == 0) {
        contentPadding.calculateLeftPadding(layoutDirection)
    } else {
        HaloTheme.spacings.m0
    }

    // Mirrors the start rule: with divisor 2, index 0 ends with the m0 spacing, while index 1 gets
    // the right content padding at its end.
    val endPadding = if (index % divisor == 0) {
        HaloTheme.spacings.m0
    } else {
        contentPadding.calculateRightPadding(layoutDirection)
    }

    return this.padding(
        start = startPadding,
        end = endPadding
    )
}
