/*
 * Renders the metric health table area inside a full-width column by switching on the table state:
 * loading shows a shimmer placeholder, content goes to the caller's slot, and the error state
 * draws nothing.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.dataTable.HealthTableGridShimmer
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthTableState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("UnusedParams")
@Composable
internal fun MetricHealthTableBlock(
    state: MetricHealthTableState,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (MetricHealthTableState.Content, Modifier) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (state) {
            MetricHealthTableState.Error -> {
                // Nothing is shown for the error state here
            }
            MetricHealthTableState.Loading -> {
                LoadingTable()
            }
            is MetricHealthTableState.Content -> {
                // The weight modifier is created in the enclosing Column's scope, so the slot gets
                // the column's remaining vertical space. That is why the slot receives it as a
                // parameter rather than building its own.
                content(state, Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun LoadingTable() {
    // Wraps the shimmer grid in the theme's surface color, with 16dp side and 24dp top and bottom
    // padding; without a fill modifier the box sizes to the shimmer.
    Box(
        modifier =
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        HealthTableGridShimmer()
    }
}
