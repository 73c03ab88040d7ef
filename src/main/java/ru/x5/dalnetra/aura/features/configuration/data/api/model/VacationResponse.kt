/*
 * Deserializes one record with a kind id, optional label, begin and end dates and optional
 * details, mapping snake_case JSON keys to these fields.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VacationResponse(

    @SerialName("kind_id")
    val typeId: Int,

    @SerialName("kind_label")
    val label: String?,

    @SerialName("date_begin")
    val begin: String,

    @SerialName("date_end")
    val end: String,

    @SerialName("details")
    val details: String?,
)
