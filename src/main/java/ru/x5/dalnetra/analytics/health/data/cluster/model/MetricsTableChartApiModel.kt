/*
 * Holds one metric row tied to a block, store and week, decoded from JSON whose snake_case keys
 * map onto Kotlin properties.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * Every property defaults to null, so absent keys decode to null. week_dt is parsed by
 * LocalDateOptionalSerializer, and score and value share the same nested model type.
 */
@Serializable
data class MetricsTableChartApiModel(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("metric_value_type")
    val metricValueType: String? = null,
    @SerialName("block_id")
    val blockId: Int? = null,
    @SerialName("store_id")
    val storeId: Int? = null,
    @SerialName("week_dt")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val week: LocalDate? = null,
    val score: ScoreTableChartApiModel? = null,
    val value: ScoreTableChartApiModel? = null
)
