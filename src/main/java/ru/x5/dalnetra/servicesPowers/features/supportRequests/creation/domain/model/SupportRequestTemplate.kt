/*
 * Describes a support request template as immutable data. A template holds its own input fields
 * and an optional question, and each answer to a question may hold more fields and another
 * question, so a template forms a tree of questions and answers that can nest to any depth. Fields
 * and questions share one type enum, and each also keeps a numeric typeId.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo

/**
 * Only id, initialTemplateId, name, routing and needDescription must be passed. routing and
 * needDescription are nullable but have no default, so callers must pass them explicitly, even as
 * null.
 */
data class SupportRequestTemplate(
    val id: Int,
    val parentId: Int? = null,
    val parentName: String? = null,
    val initialTemplateId: Int,
    val name: String,
    val routing: String?,
    val needDescription: Boolean?,
    val fields: List<Field> = emptyList(),
    val question: Question? = null,
) {
    /**
     * values and substitutionValues are nullable lists, so null and an empty list are different
     * states for the code that reads them.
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
        val fileInfo: AttachmentFileInfo? = null,
        val isAvailableInZno:Boolean? = null,
    )

    data class Question(
        val id: Int,
        val name: String,
        val type: FieldOrQuestionType,
        val typeId: Int,
        val required: Boolean,
        val answers: List<Answer> = emptyList(),
    )

    /**
     * An answer holds its own fields and an optional Question, which is what lets questions and
     * answers recurse.
     */
    data class Answer(
        val id: Int,
        val value: String,
        val serviceId: Int? = null,
        val fields: List<Field> = emptyList(),
        val question: Question? = null,
    )

    /**
     * Used by both Field and Question, alongside their separate Int typeId.
     */
    enum class FieldOrQuestionType{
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
        DATE_NO_TIME_RANGE,
        TABLE_MULTI_SELECT,
        DATE_TO_BRIEF_DESCRIPTION,
        OBSERVERS_REQUIRED,
        ATTACHMENT_UPLOAD,
        LOCATION_SELECT,
        PRICE,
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
        UNKNOWN
    }


}
