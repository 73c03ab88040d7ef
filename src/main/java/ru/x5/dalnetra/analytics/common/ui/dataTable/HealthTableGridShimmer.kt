/*
 * Draws a loading placeholder for a data table while content is unavailable: one header row
 * followed by five data rows, stacked with theme spacing between them. The header row has two
 * equal bars. Each data row splits its width between one bar and a nested row that holds two
 * narrower bars. All bars share the 12.dp height and theme spacing, so the header and data rows
 * line up.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
 * These counts fix the placeholder's shape: changing ROWS_COUNT changes how many data rows appear.
 */
private const val ROWS_COUNT = 5
private const val HEADER_COUNT = 2
private const val COLUMN_COUNT = 1
private const val DOUBLE_COLUMN_COUNT = 2

@Composable
fun HealthTableGridShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
        horizontalAlignment = Alignment.Start,
    ) {
        HealthTableHeaderRowShimmer()
        repeat(ROWS_COUNT) { HealthTableRowShimmer() }
    }
}

@Composable
fun HealthTableHeaderRowShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m20),
        verticalAlignment = Alignment.Top,
    ) {
        // Each bar has weight 1f, so the two header bars split the row width equally after the gap
        // between them.
        repeat(HEADER_COUNT) {
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .height(12.dp)
                    .width(60.dp)
                    .weight(1f),
            )
        }
    }
}

@Composable
fun HealthTableRowShimmer() {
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
                    .weight(1f),
            )
        }

        // The nested row also has weight 1f, so it gets the same share as the single bar before
        // it, and its two bars then split that share. This makes the right half hold two columns.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m20),
            verticalAlignment = Alignment.Top,
        ) {
            repeat(DOUBLE_COLUMN_COUNT) {
                HaloAnimatedShimmerBox(
                    modifier = Modifier
                        .height(12.dp)
                        .width(40.dp)
                        .weight(1f),
                )
            }
        }
    }
}

@Preview
@Composable
private fun HealthTableGridShimmerPreview() {
    HaloTheme {
        // Passing Modifier explicitly is the same as using the default.
        HealthTableGridShimmer(Modifier)
    }
}
