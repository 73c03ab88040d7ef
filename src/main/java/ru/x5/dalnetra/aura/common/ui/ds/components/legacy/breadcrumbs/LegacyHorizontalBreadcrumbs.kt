/*
 * Lays a list of items into a lazily composed horizontal row, asking the caller's itemContent to
 * draw each one and placing a divider before every item except the first.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.breadcrumbs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A horizontally scrolling row of breadcrumbs: each item drawn by [itemContent], with a right
 * chevron between neighbours.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun <T> LegacyHorizontalBreadcrumbs(
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(items) { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The divider is composed inside the same lazy item as the crumb after it, so n
                // items show n − 1 dividers, one item shows none, and an empty list draws nothing.
                if (index > 0) ComposableSingletonsLegacyHorizontalBreadcrumbs.chevronDivider()
                itemContent(index, item)
            }
        }
    }
}
