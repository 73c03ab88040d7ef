/*
 * Shows a shimmering table placeholder on a surface background while data loads, and adds a
 * LazyListScope helper that inserts it as one list item.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.detailStates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGridShimmer

@Composable
fun LoadingTable(
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the surface color also covers the 10dp and 24dp
    // insets around the shimmer, which sits at the top start.
    Box(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(horizontal = 10.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        TableGridShimmer()
    }
}

/**
 * This takes no modifier, so the list item always uses the default Modifier.
 */
fun LazyListScope.lazyLoadingTable() {
    item {
        LoadingTable()
    }
}
