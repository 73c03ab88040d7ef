/*
 * Serializable answer model; fields and question default to null, so JSON may omit them.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AnswerResponse(
    val id: Int,
    val value: String,
    val fields: List<FieldResponse>? = null,
    val question: QuestionResponse? = null
)
