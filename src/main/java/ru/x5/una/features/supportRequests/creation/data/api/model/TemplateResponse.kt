/*
 * Models a template decoded from JSON, with optional fields and question.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields or question keys decode as null, not as an empty list.
 */
@Serializable
class TemplateResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String,
    @SerialName("fields")
    val fields: List<FieldResponse>? = null,
    @SerialName("question")
    val question: QuestionResponse? = null,
)
