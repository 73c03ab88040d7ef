/*
 * Draws a loading placeholder for a data table: a first row of three animated shimmer bars, an
 * extra gap, then five more identical rows. TableGridShimmer stacks TableRowShimmer rows in a
 * column, and each row splits its width evenly among its bars.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val COLUMN_COUNT = 3

private const val ROWS_COUNT = 5

@Composable
fun TableGridShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
        horizontalAlignment = Alignment.Start
    ) {
        TableRowShimmer()
        // Because spacedBy puts m12 on both sides of this spacer, the first row sits m12 + m8 +
        // m12 away from the rest, setting it apart like a header.
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        repeat(ROWS_COUNT) {
            TableRowShimmer()
        }
    }
}

@Composable
fun TableRowShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m20),
        verticalAlignment = Alignment.Top
    ) {
        repeat(COLUMN_COUNT) {
            // weight(1f) gives each bar an equal share of the width left after the m20 gaps, so
            // the 60.dp width gives way to it.
            HaloAnimatedShimmerBox(
                Modifier.height(12.dp).width(60.dp).weight(1f)
            )
        }
    }
}

@Composable
@Preview
private fun TableGridShimmerPreview() {
    // HaloTheme supplies the spacings that both composables read.
    HaloTheme {
        TableGridShimmer()
    }
}
