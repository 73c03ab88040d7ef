/*
 * Converts domain score models for a block, the whole store and a single metric into UI models,
 * pairing each number with a UiHealthStatus. Absolute scores are classified by
 * UIMetricStatusMapper.toMetricHealthLevel, while trends and analogue deltas are classified by
 * toMetricTrendStatus. Chart data is passed through UiChartMapper. Any input that is null reaches
 * the status mapper as null and comes out as UNKNOWN.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.store.model.BlockScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricScoresModel
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiChartMapper
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * The score is classified against the 5..7 band, and the trend and deltaAnalogue are classified by
 * sign with no inversion. For example, a score of 6.2 gives NORMAL, a scoreTrend of -0.4 gives BAD
 * and a deltaAnalogue of 1.5 gives GOOD.
 */
fun BlockScoresModel.toUI() =
    BlockScoresModelUI(
        id = id,
        name = name.toUi(),
        score = UiValueInfo(
            value = score.toRawData(),
            status = UIMetricStatusMapper.toMetricHealthLevel(score)
        ),
        trend = UiValueInfo(value = scoreTrend.toRawData(), status = UIMetricStatusMapper.toMetricTrendStatus(scoreTrend)),
        analogue = UiValueInfo(
            value = deltaAnalogue.toRawData(),
            status = UIMetricStatusMapper.toMetricTrendStatus(deltaAnalogue)
        ),
        chart = UiChartMapper(chartData),
        chartAnalogue = UiChartMapper(chartAnalogueData),
        scoreTypes = this.scoreTypes,
    )


/**
 * Score and trend both come from the first entry of the Health metric's values. A missing Health
 * key or an empty list yields null, which gives UNKNOWN. The id, analogue, chartAnalogue and
 * scoreTypes fields keep the BlockScoresModelUI defaults.
 */
fun StoreHealthScoresModel.toUI() =
    BlockScoresModelUI(
        name = name.toUi(),
        score = UiValueInfo(
            value = metrics[MetricKey.Health]?.values?.firstOrNull()?.value.toRawData(),
            status = UIMetricStatusMapper.toMetricHealthLevel(metrics[MetricKey.Health]?.values?.firstOrNull()?.value)
        ),
        trend = UiValueInfo(
            value = metrics[MetricKey.Health]?.values?.firstOrNull()?.trend.toRawData(),
            status = UIMetricStatusMapper.toMetricTrendStatus(metrics[MetricKey.Health]?.values?.firstOrNull()?.trend)
        ),
        chart = UiChartMapper(chartData),
    )

/**
 * Both metric and metricScore may be null, and each missing part is passed on as null. The
 * "metric" field carries the score with its health level, and "metricScore" carries the score
 * trend with its trend status. When metric is null, scoreTypes falls back to an empty list.
 */
fun MetricScoresModel.toUI() =
    MetricScoresModelUI(
        id = metric?.id.toRawData(),
        blockId = metric?.blockId.toRawData(),
        name = metric?.name.toUi(),
        metric = UiValueInfo(
            value = metricScore?.score.toRawData(),
            status = UIMetricStatusMapper.toMetricHealthLevel(metricScore?.score)
        ),
        metricScore = UiValueInfo(
            value = metricScore?.scoreTrend.toRawData(),
            status = UIMetricStatusMapper.toMetricTrendStatus(metricScore?.scoreTrend)
        ),
        chart = UiChartMapper(chartData),
        scoreTypes = metric?.scoreTypes.orEmpty()

    )
