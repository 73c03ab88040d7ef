/*
 * Serializable template payload with an id and a name, where fields and question default to null
 * when absent.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
class TemplateResponse(
    val id: Int,
    val name: String,
    val fields: List<FieldResponse>? = null,
    val question: QuestionResponse? = null
)
