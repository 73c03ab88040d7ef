/*
 * Holds UI state for a metric row. The id and blockId fields are RawInt values built by toRawData
 * from ids that may be null, and scoreTypes defaults to an empty list.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.health.domain.model.ScoreType
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

data class MetricScoresModelUI(
    val id: RawInt,
    val blockId: RawInt,
    val name: String,
    val chart: UiChartList,
    val metric: UiValueInfo,
    val metricScore: UiValueInfo,
    val scoreTypes: List<ScoreType> = emptyList(),
)
