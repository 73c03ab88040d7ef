/*
 * Describes the JSON envelope of the detail response, in which every field is nullable.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key message is read into msg.
 */
@Serializable
data class RtoDailyClusterDetailResponse (
    @SerialName("code"    ) val code   : Int?,
    @SerialName("message" ) val msg    : String?,
    @SerialName("result"  ) val result : RtoDailyClusterDetailResult?
)
