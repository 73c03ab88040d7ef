package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A shift of the profile or an employee: its date and planned times, and the times it actually began and ended. */
@Serializable
data class ShiftResponse(
    @SerialName("date") val date: String,
    @SerialName("time_begin") val begin: String,
    @SerialName("time_end") val end: String,
    @SerialName("actual_time_begin") val actualTimeBegin: String? = null,
    @SerialName("actual_time_end") val actualTimeEnd: String? = null,
)
