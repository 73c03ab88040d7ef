/*
 * Serializable vacation record read from snake_case JSON keys; dates stay unparsed strings, and
 * label and details may be null.
 */
package ru.x5.mrm.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Vacation(
    @SerialName("kind_id") val typeId: Int,
    @SerialName("kind_label") val label: String?,
    @SerialName("date_begin") val begin: String,
    @SerialName("date_end") val end: String,
    val details: String?,
)
