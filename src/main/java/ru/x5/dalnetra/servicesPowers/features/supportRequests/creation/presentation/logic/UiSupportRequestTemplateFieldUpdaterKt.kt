/*
 * Clears validation errors from one UI template field by branching on each field subtype. Most
 * subtypes set error to null. The file field holds a Boolean flag, which is set to false. The
 * multi-input text field also resets each row error to null and keeps one entry per row. Info,
 * title text and prepared file fields have nothing cleared here and are returned as they are.
 */
@file:JvmName("UiSupportRequestTemplateFieldUpdaterKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Used by clearError. The when has no else branch, so any new field subtype must add its own
 * branch here.
 */
internal fun UiSupportRequestTemplateField.withoutError(): UiSupportRequestTemplateField = when (this) {
    is UiSupportRequestTemplateField.UiInfoFieldData -> this
    is UiSupportRequestTemplateField.UiTextFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiTextWithTitleFieldData -> this
    is UiSupportRequestTemplateField.UiLimitedNumberInputFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiNumberInputFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateTimeFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiSelectFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiTableMultiSelectFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiTextMultiInputFieldData -> copy(error = null, rowErrors = rowErrors.map { null })
    is UiSupportRequestTemplateField.UiMultiSelectFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiCheckboxFieldData -> copy(error = null)
    is UiSupportRequestTemplateField.UiFileFieldData -> copy(error = false)
    is UiSupportRequestTemplateField.UiPreparedFileFieldData -> this
    is UiSupportRequestTemplateField.UiObserversRequiredFieldData -> copy(error = null)
}
