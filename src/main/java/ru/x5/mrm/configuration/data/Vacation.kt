/*
 * Holds one vacation record decoded from JSON, mapping snake_case keys to properties; label and
 * details may be null.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Vacation(
    @SerialName("kind_id")
    val typeId: Int,
    @SerialName("kind_label")
    val label: String?,
    @SerialName("date_begin")
    val begin: String,
    @SerialName("date_end")
    val end: String,
    @SerialName("details")
    val details: String?
)
