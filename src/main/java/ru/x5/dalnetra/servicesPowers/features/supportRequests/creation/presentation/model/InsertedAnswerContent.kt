/*
 * Pairs a list of field ids with a separate list of required-attachment field ids.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

data class InsertedAnswerContent(
    val fieldIds: List<Int>,
    val requiredAttachmentFieldIds: List<Int>
)
