/*
 * Models a serialized header configuration: a type, an update time and frequency, a period, and a
 * list of summary groups.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode as null. The summaries list and each of its
 * entries may be null.
 */
@Serializable
data class CafeProductionDetailHeaderConfigResponse(
    val type: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("update_frequency")
    val updateFrequency: String? = null,
    val period: String? = null,
    val summaries: List<CafeProductionSummaryGroupResponse?>? = null,
)
