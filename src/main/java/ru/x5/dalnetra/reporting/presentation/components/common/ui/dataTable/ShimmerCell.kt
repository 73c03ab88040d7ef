/*
 * Draws a 12dp-high animated shimmer bar in place of a table cell's text.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A table cell that shimmers while its row loads.
 */
@Composable
fun ShimmerCell(modifier: Modifier = Modifier) {
    // Padding comes before the size, so the bar fills the width left after the horizontal inset
    // and 12dp is the bar alone. The full cell height is 12dp plus twice m6.
    HaloAnimatedShimmerBox(
        modifier = modifier
            .padding(vertical = HaloTheme.spacings.m6, horizontal = HaloTheme.spacings.m8)
            .fillMaxWidth()
            .height(12.dp)
    )
}
