/*
 * A sealed hierarchy that models each kind of support-request template field as an immutable UI
 * state object. Every variant passes id, name and the optional isAvailableInZno flag to the base
 * class and adds the data for its own kind, usually a value, an error, a placeholder and a
 * required flag. Because the class is sealed, a when over it can cover every variant exhaustively.
 * Changing a field means building a new instance, for example with the data-class copy.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.time.LocalDate
import java.time.LocalDateTime

import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

/**
 * Each subclass overrides the three open properties and passes the same values to this
 * constructor, so reading them through the base type or the subclass gives the same result.
 * isAvailableInZno defaults to null, a third state apart from true and false.
 */
sealed class UiSupportRequestTemplateField(
    open val id: Int,
    open val name: String,
    open val isAvailableInZno: Boolean? = null,
) {
    /**
     * value, error and placeholder may each be null, while required has no default, so every
     * construction must state it.
     */
    @Stable
    data class UiTextFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    data class UiDateFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Has the same shape as UiDateFieldData but is a distinct type, so a when can treat it
     * differently. This class does not check the date itself.
     */
    data class UiDateOnlyAfterNextDayFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDate?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    data class UiDateTimeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: LocalDateTime?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * start and end are nullable independently, and this class enforces no order between them.
     */
    data class UiDateTimeRangeFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val start: LocalDateTime?,
        val end: LocalDateTime?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    @Immutable
    data class UiSelectFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val values: List<String>,
        val substitutionValues: List<String>,
        val selectedValue: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Has the same fields as UiSelectFieldData plus the isQuestion flag.
     */
    @Immutable
    data class UiCheckboxFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val values: List<String>,
        val substitutionValues: List<String>,
        val selectedValue: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean,
        val isQuestion: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Carries only the base properties, with no value, error or required flag.
     */
    @Immutable
    data class UiInfoFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Unlike most variants, value is non-null and must always be supplied.
     */
    @Immutable
    data class UiTextWithTitleFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    @Immutable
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
     * Here error is a Boolean flag rather than a message, and both error and required default to
     * false.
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
     * Holds an attachment file instead of an editable value, with no error or required state.
     */
    data class UiPreparedFileFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val file: UiAttachmentFile
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)

    /**
     * Has the same fields as UiTextFieldData but is a separate type, so a when can tell the two
     * apart.
     */
    @Stable
    data class UiSelectApiIntegrationHrFieldData(
        override val id: Int,
        override val name: String,
        override val isAvailableInZno: Boolean? = null,
        val value: String?,
        val error: String?,
        val placeholder: String?,
        val required: Boolean
    ) : UiSupportRequestTemplateField(id, name, isAvailableInZno)
}
