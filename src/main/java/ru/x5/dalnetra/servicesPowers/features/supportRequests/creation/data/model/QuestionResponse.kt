/*
 * Holds one support-request question decoded with kotlinx.serialization; its answers list is empty
 * when the input omits that field.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
class QuestionResponse(
        val id: Int,
        val name: String,
        val type: String,
        val typeId: Int,
        val required: Boolean,
        val answers: List<AnswerResponse> = emptyList()
)
