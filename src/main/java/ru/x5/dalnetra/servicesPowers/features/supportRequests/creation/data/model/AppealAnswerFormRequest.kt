/*
 * Serializable answer to one form field, holding the integer field, the answer text, the field
 * type and the question; two properties use snake_case JSON keys.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppealAnswerFormRequest(
    val field: Int,
    val answers: String,
    @SerialName("field_type")
    val type: String, // в виде строки
    val question: String, // текст вопроса
    @SerialName("is_available_in_zno")
    val isAvailableInZno: Boolean
)
