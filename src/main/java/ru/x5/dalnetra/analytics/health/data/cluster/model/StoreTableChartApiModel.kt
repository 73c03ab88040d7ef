/*
 * Holds one store row of a table chart decoded from JSON, with snake_case keys mapped to
 * properties, week parsed by LocalDateOptionalSerializer and a nested score model.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * Every property defaults to null, so a key missing from the payload decodes without error and
 * leaves that property null.
 */
@Serializable
data class StoreTableChartApiModel(
    val id: Int? = null,
    @SerialName("mrm_id") val mrmId: Int? = null,
    val name: String? = null,
    val timezone: String? = null,
    @SerialName("is_active") val isActive: Boolean? = null,
    @SerialName("sap_id") val sapId: String? = null,
    @SerialName("commercial_network") val commercialNetwork: String? = null,
    @SerialName("store_group_id") val storeGroupId: Int? = null,
    @Serializable(with = LocalDateOptionalSerializer::class)
    @SerialName("week_dt") val week: LocalDate? = null,
    val score: ScoreTableChartApiModel? = null,
)
