/*
 * Serializable rating payload that maps snake_case JSON keys to a required rating value and
 * optional tag ids, plus an optional comment; the two optional fields default to null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GradeGeneralApiModel(
    @SerialName(value = "rating_value")
    val ratingValue: Int,
    @SerialName(value = "tag_ids")
    val tags: List<String>? = null,
    val comment: String? = null
)
