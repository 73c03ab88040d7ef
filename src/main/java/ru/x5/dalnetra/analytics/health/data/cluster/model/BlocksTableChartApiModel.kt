/*
 * Deserializes one block row of a table chart, tied to a store and a week, with every field
 * nullable and defaulting to null when absent.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * The week_dt key is read through LocalDateOptionalSerializer instead of the default LocalDate
 * serializer.
 */
@Serializable
data class BlocksTableChartApiModel(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("store_id") val storeId: Int? = null,
    @SerialName("week_dt") @Serializable(with = LocalDateOptionalSerializer::class) val week: LocalDate? = null,
    val score: ScoreTableChartApiModel? = null
)
