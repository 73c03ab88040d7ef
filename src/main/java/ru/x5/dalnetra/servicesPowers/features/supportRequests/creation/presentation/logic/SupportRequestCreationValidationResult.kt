/*
 * Holds a creation check's outcome: the template, optional attachment and initiator error texts,
 * and a template error flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate

data class SupportRequestCreationValidationResult(
    val template: UiSupportRequestTemplate?,
    val attachmentsError: String?,
    val initiatorError: String?,
    val hasTemplateErrors: Boolean,
) {
    /**
     * True when the flag is set or either text is non-null, so an empty error text still counts as
     * an error.
     */
    val hasErrors: Boolean
        get() = hasTemplateErrors || attachmentsError != null || initiatorError != null
}
