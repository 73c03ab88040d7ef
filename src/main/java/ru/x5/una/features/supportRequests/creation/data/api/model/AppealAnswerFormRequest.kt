/*
 * Serializable answer for an appeal form, keyed by an integer field id, with the answers carried
 * as one string.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppealAnswerFormRequest(
    val field: Int,
    val answers: String,
    @SerialName("field_type") val type: String,
    val question: String,
    @SerialName("is_available_in_zno") val isAvailableInZno: Boolean,

    )
