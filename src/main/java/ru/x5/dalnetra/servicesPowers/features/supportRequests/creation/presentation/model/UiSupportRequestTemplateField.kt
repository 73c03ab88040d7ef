/*
 * Defines the sealed family of form-field states a support-request template can hold, one data
 * class per input kind. Each class passes id, name and isAvailableInZno through the shared base
 * constructor and adds its own value, error, placeholder and required properties. The copy()
 * extension dispatches on the concrete subtype, so a template can duplicate any field without
 * knowing its kind; UiSupportRequestTemplate relies on it when rebuilding its field list. Every
 * property is a val, so a field changes only by being replaced with a new instance.
 */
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
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile

// Makes a shallow copy of the field with the same concrete type
fun UiSupportRequestTemplateField.copy(): UiSupportRequestTemplateField {
    // The when is exhaustive over the sealed class, so a new subclass will not compile until it
    // gets a branch here. Binding this to tmp lets each branch smart-cast to the concrete type.
    return when (val tmp = this) {
        is UiDateFieldData -> {
            // With tmp smart-cast, the member copy() generated for the data class wins over this
            // extension, so the call does not recurse. With no arguments it keeps every property,
            // sharing lists, sets and files with the source.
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

/**
 * Base of every field state. Each subclass overrides the open properties and passes the same
 * values up, so reading id through the base type returns the subclass value, which the template
 * uses to match fields. isAvailableInZno defaults to null in every subclass.
 */
sealed class UiSupportRequestTemplateField(
    open val id: Int,
    open val name: String,
    open val isAvailableInZno: Boolean? = null,
) {
    /**
     * value and error are nullable, and nothing in this class checks required against value.
     */
    data class UiSelectApiIntegrationHrFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Keeps value as a String?, so parsing and validating the digits happen outside this class.
     */
    data class UiNumberInputFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Carries no value or error, only the name and a required flag.
     */
    data class UiInfoFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Single choice among options that remembers selectedValue by option value, not by index or
     * text.
     */
    data class UiSelectToBriefDescriptionFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val options: List<UiSupportRequestOption>,
        val selectedValue: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno) {
        /**
         * Recomputed from options on every read and left out of equals, because it is declared in
         * the body, not in the constructor.
         */
        val values get() = options.map { it.value }

        // Selected option shown as "value (text)" when its text differs from its value
        val selectedDisplayValue
            get() = options.find { it.value == selectedValue }?.let { option ->
                if (option.text == option.value) {
                    // Returns null when selectedValue is null or matches no option. An option with
                    // value "10" and text "Ten" shows "10 (Ten)", while value and text both "10"
                    // show just "10".
                    option.value
                } else {
                    "${option.value} (${option.text})"
                }
            }
    }

    /**
     * Has the same shape as UiNumberInputFieldData; only the concrete type tells the two apart.
     */
    data class UiTextToBriefDescriptionFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * May carry a mask and a message for a mask mismatch. Both default to null, and nothing here
     * applies the mask to value.
     */
    data class UiTextFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
        val mask: String? = null,
        val maskValidationMessage: String? = null,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Has a non-null value and no error, placeholder or required flag.
     */
    data class UiTextWithTitleFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * A nullable date without time of day, with the usual error, placeholder and required flag.
     */
    data class UiDateToBriefDescriptionFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Holds both selectedValue for one choice and checkedValues for several; isMultiSelect
     * defaults to false and checkedValues to empty. Nothing here keeps the two in step, so code
     * that switches modes must update whichever one it reads. isQuestion is plain data here.
     */
    data class UiCheckboxFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val options: List<UiSupportRequestOption>,
        val selectedValue: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
        val isQuestion: Boolean,
        val isMultiSelect: Boolean = false,
        val checkedValues: Set<String> = emptySet()
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno) {
        // Option values in order, rebuilt on each access.
        val values get() = options.map { it.value }
    }

    /**
     * Holds the chosen employees list plus an error and a required flag, with no placeholder.
     */
    data class UiObserversRequiredFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val selectedEmployees: List<UiSupportRequestObserver>,
        val error: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Single-choice field matching UiSelectToBriefDescriptionFieldData but without the display
     * helper.
     */
    data class UiSelectFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val options: List<UiSupportRequestOption>,
        val selectedValue: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno) {
        val values get() = options.map { it.value }
    }

    /**
     * selectedValues is a List, so order and duplicates stay as given, unlike the Set used by
     * UiCheckboxFieldData and UiTableMultiSelectFieldData.
     */
    data class UiMultiSelectFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val options: List<UiSupportRequestOption>,
        val selectedValues: List<String>,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno) {
        val values get() = options.map { it.value }
    }

    /**
     * Date plus time of day as a nullable LocalDateTime.
     */
    data class UiDateTimeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDateTime?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Same shape as UiDateToBriefDescriptionFieldData; the two types differ only by name.
     */
    data class UiDateFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * A range of two nullable dates. Nothing here requires start to precede end or both to be set.
     */
    data class UiDateNoTimeRangeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val start: LocalDate?,
        val end: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * The same range shape with time of day, using LocalDateTime for both ends.
     */
    data class UiDateTimeRangeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val start: LocalDateTime?,
        val end: LocalDateTime?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Unlike the other fields, error is a Boolean flag rather than a message, and required
     * defaults to false. This state stores no value.
     */
    data class UiFileFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val error: Boolean = false,
        val required: Boolean = false,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Wraps one UiAttachmentFile, which copy() passes along by reference rather than duplicating.
     */
    data class UiPreparedFileFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val file: UiAttachmentFile,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * rows holds the row texts. rowErrors, rowMaxLengths, remainingSymbols and canDeleteRows are
     * separate lists that default to empty, so nothing ties their sizes to rows, and readers that
     * index them by row must cope with shorter lists. fallbackMaxLength is nullable, and
     * placeholder is non-null here, unlike in most fields.
     */
    data class UiTextMultiInputFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val placeholder: String,
        val rows: List<String>,
        val required: Boolean,
        val error: String?,
        val rowErrors: List<String?> = emptyList(),
        val fallbackMaxLength: Int? = null,
        val rowMaxLengths: List<Int> = emptyList(),
        val isInputNumber: Boolean = false,
        val remainingSymbols: List<Int> = emptyList(),
        val canDeleteRows: List<Boolean> = emptyList(),
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * A single date with an optional minDate, null by default; nothing in this class compares
     * value against minDate.
     */
    data class UiDateOnlyAfterNextDayFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
        val minDate: LocalDate? = null,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Unlike the option-based selects, values is a stored list of strings and checkedValues is a
     * Set, so checking an item twice keeps one entry.
     */
    data class UiTableMultiSelectFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val values: List<String>,
        val checkedValues: Set<String>,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * maxLength and remainingSymbols are both plain stored Ints, not derived from value, so
     * nothing here recomputes remainingSymbols when value changes.
     */
    data class UiLimitedNumberInputFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
        val maxLength: Int,
        val remainingSymbols: Int,
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)
}
