/*
 * Builds fixed sample models for the store health previews: a block with id 1 and one metric of
 * it. Each has a three-point chart whose last point is its current value, 7.2 for the block and
 * 4.2 for the metric. Values are wrapped with toRawData, and DEPRECATION warnings are suppressed
 * for both builders.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.domain.model.ScoreType
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * Sample data for the store health previews only: one block and one metric of that block, with
 * a short chart each.
 */
@Suppress("DEPRECATION")
internal fun getStateStoreHealthCardContent(): BlockScoresModelUI = BlockScoresModelUI(
    id = 1,
    name = "Товар",
    chart = UiChartList(listOf(6.1f, 6.8f, 7.2f)),
    score = UiValueInfo(value = 7.2f.toRawData(), status = UiHealthStatus.GOOD),
    trend = UiValueInfo(value = 0.4f.toRawData(), status = UiHealthStatus.GOOD),
    scoreTypes = listOf(ScoreType.REGULAR),
)

/**
 * This is a val rather than a function, so every preview shares one instance. blockId 1 points it
 * at the block above, and its change of -0.4 matches the chart's last step from 4.6 to 4.2.
 */
@Suppress("DEPRECATION")
internal val previewMetricScoresModelUI: MetricScoresModelUI = MetricScoresModelUI(
    id = 11.toRawData(),
    blockId = 1.toRawData(),
    name = "Доступность товара",
    chart = UiChartList(listOf(5.0f, 4.6f, 4.2f)),
    metric = UiValueInfo(value = 4.2f.toRawData(), status = UiHealthStatus.BAD),
    metricScore = UiValueInfo(value = (-0.4f).toRawData(), status = UiHealthStatus.BAD),
    scoreTypes = listOf(ScoreType.REGULAR),
)
