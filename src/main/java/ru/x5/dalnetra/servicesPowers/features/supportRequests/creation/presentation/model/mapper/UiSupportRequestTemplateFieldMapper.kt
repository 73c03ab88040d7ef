/*
 * Routes each domain template field to the per-type mapper that builds its UI form, choosing the
 * mapper by the field's type. Each branch hands the whole domain field to one mapper object from
 * the fields package, and that mapper's result becomes the nullable UiSupportRequestTemplateField.
 * Callers get null for types that have no branch, and for a prepared-file field without file info,
 * so they must be ready to drop such fields. One mapper, UiTextMultiInputFieldDataMapper, serves
 * two types, and only a boolean flag passed with the field tells them apart.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiCheckboxFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateNoTimeRangeFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateOnlyAfterNextDayFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateTimeFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateTimeRangeFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiDateToBriefDescriptionFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiFileFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiInfoFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiLimitedNumberInputFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiMultiSelectFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiNumberInputFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiObserversRequiredFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiPreparedFileFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiSelectApiIntegrationHrFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiSelectFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiSelectToBriefDescriptionFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiTableMultiSelectFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiTextFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiTextMultiInputFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiTextToBriefDescriptionFieldDataMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields.UiTextWithTitleFieldDataMapper

/**
 * This is a stateless singleton, and its operator invoke lets callers write
 * UiSupportRequestTemplateFieldMapper(field) as if it were a function.
 */
internal object UiSupportRequestTemplateFieldMapper {

    /**
     * Returns null rather than throwing when the type is unsupported or a prepared file lacks its
     * file info. A caller mapping a whole list of fields can skip those entries with mapNotNull.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField? {
        // Matches on domain.type alone. The else branch returns null for any type value without
        // its own case, so a type with no branch here produces no UI field at all.
        return when (domain.type) {
            SupportRequestTemplate.FieldOrQuestionType.INFO -> UiInfoFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.LABEL_WITH_LABEL -> UiTextWithTitleFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.SELECT -> UiSelectFieldDataMapper(domain)
            // The second argument is fixed to false for every template checkbox field; it is
            // consumed by UiCheckboxFieldDataMapper.
            SupportRequestTemplate.FieldOrQuestionType.CHECKBOX -> UiCheckboxFieldDataMapper(domain, false)
            SupportRequestTemplate.FieldOrQuestionType.TEXT -> UiTextFieldDataMapper(domain)
            // Type names and mapper names do not line up one to one: DATE goes to the date-time
            // mapper, DATE_NO_TIME to the plain date mapper, and DATE_RANG to the date-time range
            // mapper.
            SupportRequestTemplate.FieldOrQuestionType.DATE -> UiDateTimeFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME -> UiDateFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME_ONLY_AFTER_NEXT_DAY -> UiDateOnlyAfterNextDayFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.DATE_RANG -> UiDateTimeRangeFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.FILE -> UiFileFieldDataMapper(domain)
            // A prepared-file field is mapped only when fileInfo is non-null. When fileInfo is
            // null, this branch returns null and UiPreparedFileFieldDataMapper is never called.
            SupportRequestTemplate.FieldOrQuestionType.PREPARED_FILE -> if (domain.fileInfo != null) UiPreparedFileFieldDataMapper(
                domain
            ) else null
            SupportRequestTemplate.FieldOrQuestionType.NUMBER_INPUT -> UiNumberInputFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.SELECT_API_INTEGRATION_HR -> UiSelectApiIntegrationHrFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.LIMITED_NUMBER_INPUT -> UiLimitedNumberInputFieldDataMapper(
                domain
            )
            // LIMITED_NUMBER_MULTI_INPUT reuses the text multi-input mapper with true, while
            // TEXT_MULTI_INPUT below passes false. That flag is the only difference between the
            // two types here, and neither goes through the mapper used for LIMITED_NUMBER_INPUT.
            SupportRequestTemplate.FieldOrQuestionType.LIMITED_NUMBER_MULTI_INPUT -> UiTextMultiInputFieldDataMapper(
                domain,
                true
            )
            SupportRequestTemplate.FieldOrQuestionType.TEXT_MULTI_INPUT -> UiTextMultiInputFieldDataMapper(
                domain,
                false
            )
            // The text, select and date brief-description types each get a dedicated mapper
            // instead of reusing the TEXT, SELECT or DATE mappers.
            SupportRequestTemplate.FieldOrQuestionType.TEXT_TO_BRIEF_DESCRIPTION -> UiTextToBriefDescriptionFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.MULTI_SELECT -> UiMultiSelectFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.SELECT_TO_BRIEF_DESCRIPTION -> UiSelectToBriefDescriptionFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.DATE_TO_BRIEF_DESCRIPTION -> UiDateToBriefDescriptionFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME_RANGE -> UiDateNoTimeRangeFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.TABLE_MULTI_SELECT -> UiTableMultiSelectFieldDataMapper(
                domain
            )
            // This is the last explicit case; any type after it in the match falls to else and
            // yields null.
            SupportRequestTemplate.FieldOrQuestionType.OBSERVERS_REQUIRED -> UiObserversRequiredFieldDataMapper(
                domain
            )
            else -> null
        }
    }
}
