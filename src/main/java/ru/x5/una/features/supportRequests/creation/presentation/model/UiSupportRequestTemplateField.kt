/*
 * Models each kind of input a support-request template can show as a sealed family of data
 * classes. They share an id, a name and an optional isAvailableInZno flag. The copy() extension
 * lets code that holds only the base type copy any field. UiSupportRequestTemplate uses that
 * extension to rebuild its field list after an edit.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.time.LocalDate
import java.time.LocalDateTime
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

/**
 * Each branch smart-casts to a concrete type, so this.copy() calls that data class's generated
 * no-argument copy rather than recursing, because member functions win over extensions. The copy
 * is shallow: property values are reused as they are. The when is an exhaustive expression over
 * the sealed class, so adding a subclass fails to compile until a branch is added here.
 */
internal fun UiSupportRequestTemplateField.copy(): UiSupportRequestTemplateField {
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

/**
 * The id is the key that template updates match on. Subclasses redeclare all three base properties
 * so they take part in the data class equals and copy.
 */
sealed class UiSupportRequestTemplateField(
    open val id: Int,
    open val name: String,
    open val isAvailableInZno: Boolean? = null,
) {
    /**
     * Free-text input. A null value means nothing has been entered yet, and error holds the
     * message to show, if any.
     */
    @Stable
    data class UiTextFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Date-only input. A null value means no date has been picked yet.
     */
    data class UiDateFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Holds a plain LocalDate like UiDateFieldData. No date restriction is enforced in this class
     * itself.
     */
    data class UiDateOnlyAfterNextDayFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Date-and-time input, with a null value until the user picks one.
     */
    data class UiDateTimeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDateTime? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * The start and end values are independent and either may be null. This class does not check
     * their order.
     */
    data class UiDateTimeRangeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val start: LocalDateTime? = null,
        val end: LocalDateTime? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    @Immutable
    data class UiSelectFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val values: List<String>,
        val substitutionValues: List<String>,
        val selectedValue: String? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Has the same choice data as UiSelectFieldData plus the isQuestion flag.
     */
    @Immutable
    data class UiCheckboxFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val values: List<String>,
        val substitutionValues: List<String>,
        val selectedValue: String? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean,
        val isQuestion: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Display-only entry that carries only the shared base properties, with no value or validation
     * state.
     */
    @Immutable
    data class UiInfoFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Unlike the text input, this value is non-null and there is no error or required state.
     */
    @Immutable
    data class UiTextWithTitleFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * The number is kept as a nullable String, so parsing and range checks happen outside this
     * class.
     */
    @Immutable
    data class UiNumberInputFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Here error is a Boolean flag rather than a message, and required defaults to false.
     */
    @Immutable
    data class UiFileFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val error: Boolean = false,
        val required: Boolean = false
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Carries a ready-made attachment file in place of user input.
     */
    data class UiPreparedFileFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val file: UiAttachmentFile
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    @Stable
    data class UiSelectApiIntegrationHrFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String? = null,
        val error: String? = null,
        val placeholder: String? = null,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)
}
