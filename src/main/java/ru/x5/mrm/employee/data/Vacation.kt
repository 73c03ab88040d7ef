/*
 * Serializable vacation record whose kind_id, kind_label, date_begin and date_end keys map to
 * renamed properties; both dates stay plain strings.
 */
package ru.x5.mrm.employee.data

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
    val details: String?,
)
