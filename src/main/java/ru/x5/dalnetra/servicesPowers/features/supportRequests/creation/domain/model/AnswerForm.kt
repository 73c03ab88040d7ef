/*
 * Holds one answered form field: its id, question, answer text, type and a flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model

class AnswerForm(
    val fieldId: Int,
    val answers: String,
    val type: String,
    val question: String,
    val isAvailableInZno: Boolean,
)
