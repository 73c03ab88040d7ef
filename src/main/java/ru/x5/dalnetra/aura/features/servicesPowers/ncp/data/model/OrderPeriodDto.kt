/*
 * Maps a serialized period's date_start and date_end keys to nullable start and end date strings.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderPeriodDto(
    @SerialName("date_start") val startDate: String?,
    @SerialName("date_end") val endDate: String?,
)
