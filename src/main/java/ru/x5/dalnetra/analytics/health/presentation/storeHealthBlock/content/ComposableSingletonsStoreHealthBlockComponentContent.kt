/*
 * Defines a composable lambda that stacks three store health blocks in a start-aligned column with
 * 8 dp between them, so their looks can be compared side by side. All three share the same metric
 * id, an empty mineral value map, a visible status badge and an intent handler that ignores every
 * intent, so only the widget state differs.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthMetricBlockState
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthMetricBlockWidgetState

// Shows the block in content, loading and error states.
internal val storeHealthBlockStatesPreview: @Composable () -> Unit = { Column(
    verticalArrangement = Arrangement.spacedBy(
        8.dp
    ),
    horizontalAlignment = Alignment.Start
) {
    // Content case with a one-item store list, the only block given store data.
    StoreHealthBlockComponentContent(
        state = StoreHealthMetricBlockState(
            metricId = "2",
            widgetState = StoreHealthMetricBlockWidgetState.Content(
                storeItems = listOf(
                    "2"
                )
            )
        ),
        modifier = Modifier,
        mineralValues = emptyMap(),
        showStatusBadge = true,
        onIntent = {}
    )
    // Loading case, which carries no store items.
    StoreHealthBlockComponentContent(
        state = StoreHealthMetricBlockState(
            metricId = "2",
            widgetState = StoreHealthMetricBlockWidgetState.Loading
        ),
        modifier = Modifier,
        mineralValues = emptyMap(),
        showStatusBadge = true,
        onIntent = {}
    )
    // Error case, placed last in the column.
    StoreHealthBlockComponentContent(
        state = StoreHealthMetricBlockState(
            metricId = "2",
            widgetState = StoreHealthMetricBlockWidgetState.Error
        ),
        modifier = Modifier,
        mineralValues = emptyMap(),
        showStatusBadge = true,
        onIntent = {}
    )
} }
