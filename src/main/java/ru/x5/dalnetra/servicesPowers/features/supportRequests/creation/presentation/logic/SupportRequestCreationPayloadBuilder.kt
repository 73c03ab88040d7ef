/*
 * Turns a filled-in support request template from the UI into the SupportRequestCreation payload
 * for a new ticket. buildSupportRequestCreation drives the flow. buildAnswerForms drops file, info
 * and observer fields and maps each remaining field to an AnswerForm with a type code and a text
 * answer. buildDescription lays those forms out as question-answer lines under the template
 * description. buildBriefDescription separately joins the values of the brief-description field
 * kinds. The builder keeps no state, and only buildDescription depends on another method's output.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.AnswerForm
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.Contact
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestCreation
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Sent as catalogNode when the template has no parentId.
 */
private const val FALLBACK_PARENT_ID = 0
/**
 * Stored in place of an observer's personNumber that does not parse as a Long, so subscribersIds
 * still has one entry per observer and stays index-aligned with subscribersEmails.
 */
private const val FALLBACK_PERSON_NUMBER = -1L
/**
 * Joins the non-blank rows of a text multi-input field, one row per line.
 */
private const val ANSWERS_SEPARATOR_MULTI_INPUT = "\n"
/**
 * Joins the chosen values of multi-select, table multi-select and multi-checkbox fields, for
 * example "A, B".
 */
private const val ANSWERS_SEPARATOR_WITH_SPACE = ", "
/**
 * Placed between the formatted start and end of a range, giving "start - end".
 */
private const val DATE_RANGE_SEPARATOR = " - "
private const val QUESTION_ANSWER_SEPARATOR = " - "

/**
 * Always the last text of a description: it follows the final answer line's newline, or the
 * template description directly when there are no answers.
 */
private const val DESCRIPTION_POSTFIX = "[Aura]"

/**
 * Билдер полезной нагрузки запроса на создание заявки в поддержку.
 *
 * Склеивает на основе UiSupportRequestTemplate результирующие значения description и briefDescription.
 */
class SupportRequestCreationPayloadBuilder {

    fun buildSupportRequestCreation(
        supportTemplate: SupportRequestTemplate,
        uiTemplate: UiSupportRequestTemplate?,
        effectiveTemplateId: Int,
        observers: List<UiSupportRequestObserver>?,
        contact: Contact?,
    ): SupportRequestCreation {
        // The answer forms are built once and reused for both the description text and the
        // answerForms payload, so both list the same fields in the same order.
        val answerForms = buildAnswerForms(uiTemplate?.fields)
        val briefDescription = buildBriefDescription(
            templateName = uiTemplate?.name,
            fields = uiTemplate?.fields,
        )
        val descriptionText = buildDescription(
            description = uiTemplate?.description,
            answerForms = answerForms,
        )
        val supportAnswerForms = answerForms

        // When observers is null, both subscriber lists are null rather than empty; otherwise ids
        // and emails are mapped from the same list in the same order.
        return SupportRequestCreation(
            briefDescription = briefDescription,
            description = descriptionText,
            catalogNode = supportTemplate.parentId ?: FALLBACK_PARENT_ID,
            answerForms = supportAnswerForms,
            templateId = effectiveTemplateId,
            initialTemplateId = supportTemplate.initialTemplateId,
            routing = supportTemplate.routing,
            subscribersIds = observers?.map { it.personNumber.toLongOrNull() ?: FALLBACK_PERSON_NUMBER },
            subscribersEmails = observers?.map { it.email },
            contact = contact,
        )
    }

    /**
     * Returns "" whenever fields is null, even if templateName is set. Only the three
     * brief-description field kinds contribute, and parts are joined with one space: name
     * "Access", text "VPN" and select display "Office" give "Access VPN Office".
     */
    fun buildBriefDescription(
        templateName: String?,
        fields: List<UiSupportRequestTemplateField>?,
    ): String {
        if (fields == null) return ""

        return buildList {
            if (templateName != null) add(templateName)

            fields.forEach { field ->
                when (field) {
                    is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData -> {
                        val value = field.value
                        if (!value.isNullOrBlank()) add(value)
                    }

                    is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData -> {
                        // A null display value falls back to selectedValue, but a blank display
                        // value is not replaced and the field is skipped.
                        val value = field.selectedDisplayValue ?: field.selectedValue
                        if (!value.isNullOrBlank()) add(value)
                    }

                    is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData -> {
                        // A missing date skips only this field; return@forEach moves on to the
                        // next one.
                        val date = field.value ?: return@forEach
                        val formatted = LocalDateTimeFormat.dd_MM_yyyy.format(date)
                        if (!formatted.isNullOrBlank()) add(formatted)
                    }

                    else -> {}
                }
            }
        }.joinToString(separator = " ")
    }

    /**
     * With description "Help" and one form with question "Shop" and answer "12", the result is
     * "Help\n\n\nShop - 12\n[Aura]"; with no forms it is "Help[Aura]", and a null description
     * starts the text empty.
     */
    fun buildDescription(
        description: String?,
        answerForms: List<AnswerForm>,
    ): String = buildString {
        append(description.orEmpty())
        if (answerForms.isNotEmpty()) {
            // Three newlines are written only when there is at least one answer, separating the
            // free text from the answer block.
            append("\n\n\n")
            answerForms.forEach {
                append(it.question)
                append(QUESTION_ANSWER_SEPARATOR)
                append(it.answers)
                append("\n")
            }
        }
        append(DESCRIPTION_POSTFIX)
    }

    /**
     * A null field list yields an empty list; the order of the kept fields is preserved.
     */
    fun buildAnswerForms(
        fields: List<UiSupportRequestTemplateField>?,
    ): List<AnswerForm> {
        return fields
            ?.filter { isIncludedInAnswerForm(it) }
            ?.map { it.toAnswerForm() }
            .orEmpty()
    }

    /**
     * A null isAvailableInZno is sent as false.
     */
    private fun UiSupportRequestTemplateField.toAnswerForm(): AnswerForm {
        return AnswerForm(
            fieldId = this.id,
            answers = mapAnswers(),
            type = mapType(),
            question = this.name,
            isAvailableInZno = this.isAvailableInZno ?: false,
        )
    }

    /**
     * Maps each field subclass to its type code; subclasses not matched here, including any that
     * reach this point after filtering, get "UNKNOWN". The text multi-input code depends on
     * isInputNumber.
     */
    private fun UiSupportRequestTemplateField.mapType(): String = when (this) {
        is UiSupportRequestTemplateField.UiDateFieldData -> "DATE_NO_TIME"
        is UiSupportRequestTemplateField.UiDateTimeFieldData -> "DATE"
        is UiSupportRequestTemplateField.UiSelectFieldData -> "SELECT"
        is UiSupportRequestTemplateField.UiTextFieldData -> "TEXT"
        is UiSupportRequestTemplateField.UiCheckboxFieldData -> "CHECKBOX"
        is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> "DATE_RANG"
        is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData -> "DATE_NO_TIME_ONLY_AFTER_NEXT_DAY"
        is UiSupportRequestTemplateField.UiNumberInputFieldData -> "NUMBER_INPUT"
        is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData -> "SELECT_API_INTEGRATION_HR"
        is UiSupportRequestTemplateField.UiMultiSelectFieldData -> "MULTI_SELECT"
        is UiSupportRequestTemplateField.UiTableMultiSelectFieldData -> "TABLE_MULTI_SELECT"
        is UiSupportRequestTemplateField.UiTextMultiInputFieldData -> if (isInputNumber) {
            "LIMITED_NUMBER_MULTI_INPUT"
        } else {
            "TEXT_MULTI_INPUT"
        }

        is UiSupportRequestTemplateField.UiLimitedNumberInputFieldData -> "LIMITED_NUMBER_INPUT"
        is UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData -> "DATE_NO_TIME_RANGE"
        is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData -> "TEXT_TO_BRIEF_DESCRIPTION"
        is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData -> "SELECT_TO_BRIEF_DESCRIPTION"
        is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData -> "DATE_TO_BRIEF_DESCRIPTION"
        is UiSupportRequestTemplateField.UiTextWithTitleFieldData -> "LABEL_WITH_LABEL"
        else -> "UNKNOWN"
    }

    /**
     * Never returns null: a missing value, date or selection becomes "". Dates use the dd_MM_yyyy
     * format, and date-time fields use dd_MM_yyyy_hh_mm.
     */
    private fun UiSupportRequestTemplateField.mapAnswers(): String = when (this) {
        is UiSupportRequestTemplateField.UiDateFieldData ->
            value?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }.orEmpty()

        is UiSupportRequestTemplateField.UiDateTimeFieldData ->
            value?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }.orEmpty()

        is UiSupportRequestTemplateField.UiSelectFieldData ->
            selectedValue.orEmpty()

        is UiSupportRequestTemplateField.UiCheckboxFieldData -> {
            // For a question-style checkbox the answer is the display text of the option whose
            // value equals selectedValue, or "" when none matches.
            if (isQuestion) {
                options.find { it.value == selectedValue }?.text.orEmpty()
            } else {
                if (isMultiSelect) {
                    // The output follows the order of values, not of checkedValues, and keeps only
                    // entries found in both: values [A, B, C] with checked [C, A] give "A, C".
                    // Multi-select and table multi-select fields use the same rule.
                    values.filter { it in checkedValues }.joinToString(separator = ANSWERS_SEPARATOR_WITH_SPACE)
                } else {
                    // A single-choice checkbox sends the raw selectedValue, not the option text.
                    selectedValue.orEmpty()
                }
            }
        }

        is UiSupportRequestTemplateField.UiTextFieldData ->
            value.orEmpty()

        is UiSupportRequestTemplateField.UiDateTimeRangeFieldData -> {
            // Both range ends must be set; if either is missing, the whole answer is "".
            val start = start?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
            val end = end?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
            if (start != null && end != null) "$start$DATE_RANGE_SEPARATOR$end" else ""
        }

        is UiSupportRequestTemplateField.UiDateOnlyAfterNextDayFieldData ->
            value?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }.orEmpty()

        is UiSupportRequestTemplateField.UiNumberInputFieldData ->
            value.orEmpty()

        is UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData ->
            value.orEmpty()

        is UiSupportRequestTemplateField.UiMultiSelectFieldData ->
            values.filter { it in selectedValues }.joinToString(separator = ANSWERS_SEPARATOR_WITH_SPACE)

        is UiSupportRequestTemplateField.UiTableMultiSelectFieldData ->
            values.filter { it in checkedValues }.joinToString(separator = ANSWERS_SEPARATOR_WITH_SPACE)

        is UiSupportRequestTemplateField.UiTextMultiInputFieldData ->
            rows.mapNotNull { it.takeIf { input -> input.isNotBlank() } }
                .joinToString(separator = ANSWERS_SEPARATOR_MULTI_INPUT)

        is UiSupportRequestTemplateField.UiLimitedNumberInputFieldData ->
            value.orEmpty()

        is UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData -> {
            // Same both-ends rule as the date-time range, but with the date-only format.
            val start = start?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            val end = end?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
            if (start != null && end != null) "$start$DATE_RANGE_SEPARATOR$end" else ""
        }

        is UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData ->
            value.orEmpty()

        is UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData ->
            selectedDisplayValue ?: selectedValue.orEmpty()

        is UiSupportRequestTemplateField.UiDateToBriefDescriptionFieldData ->
            value?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }.orEmpty()

        is UiSupportRequestTemplateField.UiTextWithTitleFieldData ->
            this.value

        else -> ""
    }

    /**
     * Prepared-file, file, info and observers-required fields are excluded, so they never become
     * an AnswerForm or a description line. Every other kind passes, including ones mapped to
     * "UNKNOWN".
     */
    private fun isIncludedInAnswerForm(field: UiSupportRequestTemplateField): Boolean {
        return field !is UiSupportRequestTemplateField.UiPreparedFileFieldData &&
                field !is UiSupportRequestTemplateField.UiInfoFieldData &&
                field !is UiSupportRequestTemplateField.UiFileFieldData &&
                field !is UiSupportRequestTemplateField.UiObserversRequiredFieldData
    }
}
