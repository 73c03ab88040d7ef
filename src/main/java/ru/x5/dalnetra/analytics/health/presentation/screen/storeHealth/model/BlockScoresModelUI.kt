/*
 * Holds UI state for a block row or the store-level row: a chart, a score and a trend with
 * statuses, plus an optional analogue comparison. The defaults let the store mapping leave out the
 * id, analogue fields and scoreTypes, and isExpanded starts as false.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model

import ru.x5.dalnetra.analytics.health.domain.model.ScoreType
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

data class BlockScoresModelUI(
    val id: Int? = null,
    val name: String,
    val chart: UiChartList,
    val chartAnalogue: UiChartList? = null,
    val score: UiValueInfo,
    val trend: UiValueInfo,
    val analogue: UiValueInfo? = null,
    val scoreTypes: List<ScoreType> = emptyList(),
    val isExpanded: Boolean = false
)
