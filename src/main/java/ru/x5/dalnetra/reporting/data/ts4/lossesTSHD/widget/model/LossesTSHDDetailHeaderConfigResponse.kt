/*
 * Holds detail header settings as optional strings plus summary groups; missing keys decode to
 * null.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LossesTSHDDetailHeaderConfigResponse(
    @SerialName("update_frequency")
    val updateFrequency: String? = null,
    val period: String? = null,
    val summaries: List<LossesTSHDSummaryGroupResponse?>? = null
)
