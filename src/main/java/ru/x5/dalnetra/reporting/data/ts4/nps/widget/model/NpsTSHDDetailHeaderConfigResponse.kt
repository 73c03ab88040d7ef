/*
 * Serializable detail header config carrying a type, update time, period and summary groups, all
 * optional.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null, the JSON key updated_at fills updatedAt, and the summaries list may
 * contain null entries.
 */
@Serializable
data class NpsTSHDDetailHeaderConfigResponse(
    val type: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val period: String? = null,
    val summaries: List<NpsTSHDSummaryGroupResponse?>? = null
)
