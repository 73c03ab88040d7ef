/*
 * Immutable value holder; as a plain class, not a data class, instances compare by reference.
 */
package ru.x5.una.features.supportRequests.creation.domain.model

class AnswerForm(
    val fieldId: Int,
    val answers: String,
    val type: String,
    val question: String,
    val isAvailableInZno: Boolean,
)
