package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiCheckboxFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateTimeFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateTimeRangeFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiFileFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiInfoFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiLimitedNumberInputFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiMultiSelectFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiNumberInputFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiObserversRequiredFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiPreparedFileFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiSelectFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTableMultiSelectFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextMultiInputFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextWithTitleFieldData

// Makes a shallow copy of the field with the same concrete type
fun UiSupportRequestTemplateField.copy(): UiSupportRequestTemplateField {
    // The when has no else branch, so it compiles only while every subtype of
    // UiSupportRequestTemplateField is listed, and a new subtype needs its own branch here.
    // Binding this to tmp lets each branch smart-cast it, so tmp.copy() resolves to the subtype's
    // own copy member, which wins over this extension. Calling copy() on the base type would pick
    // this extension again and recurse without end.
    return when (val tmp = this) {
        is UiDateFieldData -> {
            // The copy keeps its concrete type at runtime, so later is-checks and when-branches on
            // the returned field still match even though the declared return type is the base
            // type.
            tmp.copy()
        }
        is UiDateOnlyAfterNextDayFieldData -> {
            tmp.copy()
        }
        is UiDateTimeFieldData -> {
            tmp.copy()
        }
        is UiDateTimeRangeFieldData -> {
            tmp.copy()
        }
        is UiFileFieldData -> {
            tmp.copy()
        }
        is UiInfoFieldData -> {
            tmp.copy()
        }
        is UiPreparedFileFieldData -> {
            tmp.copy()
        }
        is UiSelectFieldData -> {
            tmp.copy()
        }
        is UiTextFieldData -> {
            tmp.copy()
        }
        is UiTextWithTitleFieldData -> {
            tmp.copy()
        }
        is UiCheckboxFieldData -> {
            tmp.copy()
        }
        is UiNumberInputFieldData -> {
            tmp.copy()
        }
        is UiSelectApiIntegrationHrFieldData -> {
            tmp.copy()
        }
        is UiMultiSelectFieldData -> {
            tmp.copy()
        }
        is UiTableMultiSelectFieldData -> {
            tmp.copy()
        }
        is UiTextMultiInputFieldData -> {
            tmp.copy()
        }

        is UiLimitedNumberInputFieldData -> tmp.copy()
        is UiDateNoTimeRangeFieldData -> tmp.copy()
        is UiTextToBriefDescriptionFieldData -> tmp.copy()
        is UiSelectToBriefDescriptionFieldData -> tmp.copy()
        is UiDateToBriefDescriptionFieldData -> tmp.copy()
        is UiObserversRequiredFieldData -> tmp.copy()
    }
}
