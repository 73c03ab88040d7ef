/*
 * Draws a loading placeholder shaped like a table: one header row, an extra gap, then five body
 * rows, each row holding three equal-width animated shimmer boxes. TableGridShimmer stacks rows
 * built by TableRowShimmer, and both read their spacings from HaloTheme, which the preview
 * supplies.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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

/**
 * Cells per row; each takes an equal share of the row width.
 */
private const val COLUMN_COUNT = 3
/**
 * Body rows only, so with the header the grid shows six rows.
 */
private const val ROWS_COUNT = 5

@Composable
fun TableGridShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
        horizontalAlignment = Alignment.Start,
    ) {
        TableRowShimmer()
        // Inside the spacedBy column this spacer adds m8 plus a second m12 gap, setting the header
        // apart from the body rows.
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
        verticalAlignment = Alignment.Top,
    ) {
        repeat(COLUMN_COUNT) {
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .height(12.dp)
                    .width(60.dp)
                    .weight(1f, true),
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun TableGridShimmerPreview() {
    HaloTheme {
        TableGridShimmer(modifier = Modifier.fillMaxSize())
    }
}
