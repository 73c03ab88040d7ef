/*
 * Deserializes a vacation record from JSON, mapping kind_id, kind_label, date_begin and date_end
 * to shorter property names.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Begin and end dates stay raw strings with no parsing, and only label and details accept a JSON
 * null.
 */
@Serializable
class VacationResponse(
    @SerialName("kind_id")
    val typeId: Int,
    @SerialName("kind_label")
    val label: String?,
    @SerialName("date_begin")
    val begin: String,
    @SerialName("date_end")
    val end: String,
    val details: String?
)
