/*
 * Checks a support-request form before submission and marks each failing field with an error
 * message taken from the supplied messages. It walks the template's fields once, replacing each
 * failing field in the template with a copy that carries the error. It then checks the template's
 * description and observers, and separately checks attachments and the additional phone number.
 * Everything is returned in one result: the updated template, the attachment and initiator errors,
 * and a flag saying whether any template-level check failed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Holds no state, so one instance can validate any number of inputs, and calls do not affect each
 * other.
 */
class SupportRequestCreationValidator {

    /**
     * Builds the result by threading one template value through every check, where each failure
     * replaces it with a modified copy. The returned hasTemplateErrors reflects field, description
     * and observer failures only; attachment and phone problems appear only as their own error
     * strings.
     */
    fun validate(
        input: SupportRequestCreationValidationInput,
        messages: SupportRequestCreationValidationMessages,
    ): SupportRequestCreationValidationResult {
        // When the input template is null, every safe call below yields null, the field loop and
        // description checks are skipped, and the returned template stays null.
        var currentTemplate = input.template
        var hasTemplateValidationError = false

        // The fields list is read once from the starting template, so each error copy is built
        // from the field as it was on input, not from an earlier copy made in this loop. Fields
        // that pass are not passed to fieldDataChanged, so they stay exactly as they were in the
        // template.
        currentTemplate?.fields?.forEach { field ->
            when (field) {
                is UiSupportRequestTemplateField.UiDateFieldData -> {
                    // Date-like fields fail only when required and the value is null; there is no
                    // range or format check here.
                    if (field.required && field.value == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateTimeFieldData -> {
                    if (field.required && field.value == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> {
                    if (field.required && field.value == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiFileFieldData -> Unit
                is UiSupportRequestTemplateField.UiInfoFieldData -> Unit
                is UiSupportRequestTemplateField.UiObserversRequiredFieldData -> Unit
                is UiSupportRequestTemplateField.UiPreparedFileFieldData -> Unit
                is UiSupportRequestTemplateField.UiTextWithTitleFieldData -> Unit

                is UiSupportRequestTemplateField.UiTextFieldData -> {
                    // A required blank value wins over whatever maskErrorOrNull would report; for
                    // other values, including optional blank ones, a non-null result from
                    // maskErrorOrNull becomes the field error.
                    val error = when {
                        field.required && field.value.isNullOrBlank() -> messages.requiredField
                        else -> field.maskErrorOrNull(
                            messages.requiredField,
                        )
                    }
                    if (error != null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = error))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiSelectFieldData -> {
                    if (field.required && field.selectedValue == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
                    // Which emptiness test applies depends on the mode: multi-select looks at
                    // checkedValues, and single-select looks only at selectedValue.
                    val isEmptySelected = if (field.isMultiSelect) {
                        field.checkedValues.isEmpty()
                    } else {
                        field.selectedValue == null
                    }
                    if (field.required && isEmptySelected) {
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(error = messages.requiredField),
                        )
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
                    // A missing start or end uses the plural requiredFields message, unlike
                    // single-value fields, which use requiredField.
                    if (field.required && (field.start == null || field.end == null)) {
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(error = messages.requiredFields),
                        )
                        hasTemplateValidationError = true
                    }
                    // The order check runs for any range with both ends set, so it never stacks
                    // on the missing-end error.
                    if (field.start != null &&
                        field.end != null &&
                        field.start > field.end
                    ) {
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(error = messages.dateRangeInvalid),
                        )
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData -> {
                    if (field.required && (field.start == null || field.end == null)) {
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(error = messages.requiredFields),
                        )
                        hasTemplateValidationError = true
                    }
                    // Here the order check runs only for required fields, so an optional range
                    // with start after end produces no error.
                    if (field.required &&
                        field.start != null &&
                        field.end != null &&
                        field.start > field.end
                    ) {
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(error = messages.dateRangeInvalid),
                        )
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiNumberInputFieldData -> {
                    // Any non-digit character fails, including a minus sign, decimal point or
                    // space. Examples: "12a" gives numberInputContainsNonDigit, "-5" also fails,
                    // and an optional " " fails as non-digit while a required " " gets
                    // requiredField because the blank check comes first.
                    val containsNonDigits = field.value != null && field.value.any { !it.isDigit() }
                    val error = when {
                        field.required && field.value.isNullOrBlank() -> messages.requiredField
                        containsNonDigits -> messages.numberInputContainsNonDigit
                        else -> null
                    }
                    if (error != null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = error))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> {
                    if (field.required && field.value == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiMultiSelectFieldData -> {
                    if (field.required && field.selectedValues.isEmpty()) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiTableMultiSelectFieldData -> {
                    if (field.required && field.checkedValues.isEmpty()) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData -> {
                    if (field.required && field.selectedValue == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiLimitedNumberInputFieldData -> {
                    // Only presence is checked for this field; no numeric limit is enforced here.
                    if (field.required && field.value.isNullOrBlank()) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiTextMultiInputFieldData -> {
                    // Runs when a required field has no rows or any blank row. For rows ["a", "
                    // "], rowErrors becomes [null, requiredField] and the field error is
                    // requiredField. With no rows, rowErrors is an empty list and only the
                    // field-level error is set.
                    if (field.required && (field.rows.isEmpty() || field.rows.any { it.isBlank() })) {
                        val rowErrors = field.rows.map { row ->
                            if (row.isBlank()) messages.requiredField else null
                        }
                        currentTemplate = currentTemplate?.fieldDataChanged(
                            field.copy(
                                error = messages.requiredField,
                                rowErrors = rowErrors,
                            ),
                        )
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData -> {
                    if (field.required && field.value.isNullOrBlank()) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }

                is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData -> {
                    if (field.required && field.value == null) {
                        currentTemplate = currentTemplate?.fieldDataChanged(field.copy(error = messages.requiredField))
                        hasTemplateValidationError = true
                    }
                }
            }
        }

        var descriptionError: String? = null
        // Captured once, so the length check below still sees the original description text after
        // the template copy made by the required check.
        val description = currentTemplate?.description
        // A null, empty or whitespace-only description counts as missing for `needDescription`.
        // If this check and the length check below both fire, the length error is kept.
        if (currentTemplate?.needDescription == true && description.isNullOrBlank()) {
            descriptionError = messages.requiredField
            currentTemplate = currentTemplate?.copy(descriptionError = descriptionError)
            hasTemplateValidationError = true
        }
        // Applies whether or not a description is needed, and compares the string length in UTF-16
        // characters. With a maximum of 500, a length of 500 passes and 501 gives
        // charactersExceeded.
        if (description != null && description.length > input.descriptionMaxSymbols) {
            descriptionError = messages.charactersExceeded
            currentTemplate = currentTemplate?.copy(descriptionError = descriptionError)
            hasTemplateValidationError = true
        }

        var observersError: String? = null
        // isNullOrEmpty is true both for an empty list and for a null template, so a
        // required-observers input with no template still sets the error flag, but there is no
        // template to copy the error into.
        if (input.isObserversRequired && currentTemplate?.selectedObservers.isNullOrEmpty()) {
            observersError = messages.requiredField
            currentTemplate = currentTemplate?.copy(observersError = observersError)
            hasTemplateValidationError = true
        }

        // Attachment state comes from the input flags, not from the template, and failing this
        // check does not set hasTemplateErrors.
        val attachmentsError = if (input.attachmentsRequired && !input.hasAttachments) {
            messages.addAttachmentsAction
        } else {
            null
        }

        // A null, empty or whitespace-only phone number counts as missing, and this error is
        // returned under the name initiatorError.
        val additionalPhoneNumberError = if (
            input.additionalPhoneNumberRequired &&
            input.additionalPhoneNumber.isNullOrBlank()
        ) {
            messages.initiatorPhoneRequired
        } else {
            null
        }

        // The description and observer errors are not returned as separate fields here; they reach
        // the caller only inside the returned template copy.
        return SupportRequestCreationValidationResult(
            template = currentTemplate,
            attachmentsError = attachmentsError,
            initiatorError = additionalPhoneNumberError,
            hasTemplateErrors = hasTemplateValidationError,
        )
    }
}
