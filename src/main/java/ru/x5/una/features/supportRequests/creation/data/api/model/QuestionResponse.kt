/*
 * Decodes one question from JSON. A missing answers key gives an empty list instead of a decoding
 * error.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class QuestionResponse(
    val id: Int,
    val name: String,
    val type: String,
    val typeId: Int,
    val required: Boolean,
    val answers: List<AnswerResponse> = emptyList(),
)
