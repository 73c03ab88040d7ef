/*
 * Describes a request template as a tree. A template holds its fields and an optional question.
 * Each question lists answers, and each answer can carry its own fields and a further question.
 * Walking from a chosen answer therefore reaches more nested fields and questions. Fields and
 * questions share one type enum, alongside a separate integer typeId. All four types are data
 * classes, so they compare by value.
 */
package ru.x5.una.features.supportRequests.creation.domain.model

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo

/**
 * needDescription is nullable, so it has three states: true, false and absent. Fields and question
 * default to empty and null when omitted.
 */
data class SupportRequestTemplate(
        val id: Int,
        val initialTemplateId: Int,
        val name: String,
        val needDescription: Boolean?,
        val fields: List<Field> = emptyList(),
        val question: Question? = null
)
 {
    /**
     * Holding Field and Question makes the structure recursive; nothing here limits how deep it
     * nests.
     */
    data class Answer(
            val id: Int,
            val value: String,
            val fields: List<Field> = emptyList(),
            val question: Question? = null
    )

    /**
     * type and typeId are stored independently, and nothing in this class keeps them consistent.
     * values and substitutionValues can be null, which is distinct from an empty list.
     */
    data class Field(
            val id: Int,
            val name: String,
            val type: FieldOrQuestionType,
            val typeId: Int,
            val required: Boolean,
            val values: List<String>? = null,
            val substitutionValues: List<String>? = null,
            val mask: String? = null,
            val maskValidationMessage: String? = null,
            val placeholder: String? = null,
            val fileInfo: AttachmentFileInfo.InternalAttachmentFileInfo? = null,
            val isAvailableInZno: Boolean? = null
    )

    enum class FieldOrQuestionType {
        /**
         * Declaration order fixes each constant's ordinal (INFO is 0, TEXT is 1), so reordering
         * changes any ordinal-based value.
         */
        INFO,
        TEXT,
        SELECT,
        CHECKBOX,
        DATE,
        DATE_NO_TIME,
        PREPARED_FILE,
        FILE,
        DATE_RANG,
        LABEL_WITH_LABEL,
        DATE_NO_TIME_ONLY_AFTER_NEXT_DAY,
        NUMBER_INPUT,
        SELECT_API_INTEGRATION_HR,
        LIMITED_NUMBER_INPUT,
        LIMITED_NUMBER_MULTI_INPUT,
        TEXT_MULTI_INPUT,
        TEXT_TO_BRIEF_DESCRIPTION,
        MULTI_SELECT,
        SELECT_TO_BRIEF_DESCRIPTION,
        LOCATION_SELECT,
        DATE_TO_BRIEF_DESCRIPTION,
        DATE_NO_TIME_RANGE,
        ATTACHMENT_UPLOAD,
        PRICE,
        TABLE_MULTI_SELECT,
        SELECT_INTEGRATION,
        TEXT_CUSTOM,
        FIO_TN,
        JURIDIC_PERSONS_CHECKBOXES,
        JURIDIC_ACTIVITY_CODE,
        TEXT_NAME_FROM_CONTACT_INFO,
        TEXT_CONTACT_FROM_CONTACT_INFO,
        SELECT_API_WITH_THEME_SWAP_AND_CUSTOM_INPUT,
        SELECT_API_WITHOUT_THEME_SWAP_AND_CUSTOM_INPUT,
        TEXT_INTEGRATION,
        SELECT_API_INTEGRATION,
        SELECT_API,
        UNKNOWN,
    }

    /**
     * answers defaults to an empty list, so a question may have no answers to follow.
     */
    data class Question(
            val id: Int,
            val name: String,
            val type: FieldOrQuestionType,
            val typeId: Int,
            val required: Boolean,
            val answers: List<Answer> = emptyList()
    )
}
