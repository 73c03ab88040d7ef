/*
 * Groups the text strings for creation validation messages, one field per message kind, plus an
 * action label for adding attachments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

data class SupportRequestCreationValidationMessages(
    val requiredField: String,
    val requiredFields: String,
    val dateRangeInvalid: String,
    val numberInputContainsNonDigit: String,
    val charactersExceeded: String,
    val addAttachmentsAction: String,
    val initiatorPhoneRequired: String,
)
