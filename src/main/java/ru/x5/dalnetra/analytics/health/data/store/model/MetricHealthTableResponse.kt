/*
 * Describes one row of a store's metric health table, decoded from JSON with
 * kotlinx.serialization. Every property is nullable and defaults to null, so a key missing from
 * the payload decodes to null rather than failing, and the week_dt date is parsed through
 * LocalDateOptionalSerializer.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer
import ru.x5.dalnetra.analytics.health.data.cluster.model.ScoreTableChartApiModel

/**
 * Score, value, their analogue variants and the standard value all share the
 * ScoreTableChartApiModel shape.
 */
@Serializable
data class MetricHealthTableResponse(
    @SerialName("store_id") val storeId: Int? = null,
    val store: String? = null,
    @SerialName("metric_id") val metricId: Int? = null,
    val metric: MetricApiModel? = null,
    @Serializable(LocalDateOptionalSerializer::class)
    @SerialName("week_dt") val week: LocalDate? = null,
    val score: ScoreTableChartApiModel? = null,
    val value: ScoreTableChartApiModel? = null,
    @SerialName("score_analogue") val scoreAnalogue: ScoreTableChartApiModel? = null,
    @SerialName("value_analogue") val valueAnalogue: ScoreTableChartApiModel? = null,
    @SerialName("value_standard") val valueStandard: ScoreTableChartApiModel? = null,
)
