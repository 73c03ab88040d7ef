/*
 * Holds a losses-widget payload decoded with kotlinx.serialization, mapping each snake_case JSON
 * key to a property through SerialName. Every property is nullable and defaults to null, so a
 * response missing any key still decodes. The store's loss total is an Int, while the ratios,
 * deltas and plan figures are Doubles.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The month stays as the raw "month_dt" string. Only updatedAt becomes a LocalDateTime, through
 * the custom serializer it names.
 */
@Serializable
data class LossesResponse(
    @SerialName("total_losses_store_current_month")
    val totalLossesStore: Int? = null,
    @SerialName("total_losses_ratio_store_current_month")
    val totalLossesRatioStore: Double? = null,
    @SerialName("total_losses_delta_store_last_month")
    val totalLossesDeltaStore: Double? = null,
    @SerialName("total_losses_ratio_cluster_current_month")
    val totalLossesRatioCluster: Double? = null,
    @SerialName("total_losses_delta_cluster")
    val totalLossesDeltaCluster: Double? = null,
    @SerialName("total_losses_store_fact_plan_ratio")
    val totalLossesStoreFactPlanRatio: Double? = null,
    @SerialName("total_losses_plan_ratio_store_current_month")
    val totalLossesPlanRatioStoreCurrentMonth: Double? = null,
    @SerialName("total_losses_store_current_month_plan")
    val totalLossesStoreCurrentMonthPlan: Double? = null,
    @SerialName("month_dt")
    val month: String? = null,
    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)
