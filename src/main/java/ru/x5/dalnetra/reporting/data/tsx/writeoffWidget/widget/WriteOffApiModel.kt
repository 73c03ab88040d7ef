/*
 * Describes the JSON payload for the store write-off widget. Every field is nullable and defaults
 * to null, so a missing key decodes as null instead of failing. The updated_at value goes through
 * InstantAsLocalDateTimeSerializer to become a LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * WriteOffMapper reads only the month title, current write-off, ratio, delta and update time; the
 * cluster and plan fields are not copied into the domain model.
 */
@Serializable
data class WriteOffApiModel(
    @SerialName("writeoffs_store_current_month") val currentMonthWriteOff: Int? = null,
    @SerialName("writeoffs_ratio_store_current_month") val currentMonthWriteOffRatio: Float? = null,
    @SerialName("writeoffs_delta_store_last_month") val delta: Float? = null,
    @SerialName("writeoffs_delta_cluster") val clusterDelta: Float? = null,
    @SerialName("writeoffs_ratio_cluster_current_month") val currentMonthClusterRatio: Float? = null,
    @SerialName("writeoffs_plan_month") val monthPlanWriteOff: Float? = null,
    @SerialName("month_dt") val monthTitle: String? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at") val updatedAt: LocalDateTime? = null
)
