package ru.x5.una.features.supportRequests.creation.presentation.model

/**
 * Within each branch the smart cast makes this.copy() call the subtype's member copy. Members win
 * over extensions, so each subtype needs its own copy() or the call recurses here.
 */
internal fun UiSupportRequestTemplateField.copy(): UiSupportRequestTemplateField {
    // No else branch: a new subtype fails compilation until a branch is added.
    return when (this) {
        is UiSupportRequestTemplateField.UiCheckboxFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiDateFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiDateTimeFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiFileFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiInfoFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiNumberInputFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiPreparedFileFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiSelectFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiTextFieldData -> this.copy()
        is UiSupportRequestTemplateField.UiTextWithTitleFieldData -> this.copy()
    }
}
