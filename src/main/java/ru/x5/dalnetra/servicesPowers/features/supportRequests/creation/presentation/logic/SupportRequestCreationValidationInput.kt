/*
 * Carries what a support request creation check reads: an optional template, flags for required
 * parts, whether attachments exist, the description limit and an optional extra phone number.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate

data class SupportRequestCreationValidationInput(
    val template: UiSupportRequestTemplate?,
    val isObserversRequired: Boolean,
    val attachmentsRequired: Boolean,
    val hasAttachments: Boolean,
    val descriptionMaxSymbols: Int,
    val additionalPhoneNumberRequired: Boolean,
    val additionalPhoneNumber: String?,
)
