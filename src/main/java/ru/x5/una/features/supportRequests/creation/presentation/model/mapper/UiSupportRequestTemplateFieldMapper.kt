/*
 * Converts one domain template field into its UI model by switching on the field's type and
 * handing the field to the matching per-type mapper object in the fields package. Each branch
 * passes the same domain field straight through and returns whatever that mapper builds, so a new
 * field type needs both a branch here and a mapper there. The result is nullable: a type with no
 * UI form, or a prepared file without file info, gives null, and callers must handle that.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiCheckboxFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiDateFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiDateOnlyAfterNextDayFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiDateTimeFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiDateTimeRangeFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiFileFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiInfoFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiNumberInputFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiPreparedFileFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiSelectApiIntegrationHrFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiSelectFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiTextFieldDataMapper
import ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields.UiTextWithTitleFieldDataMapper

/**
 * Implemented as a function type so the object can be called like a function,
 * UiSupportRequestTemplateFieldMapper(field), and passed wherever a (Field) ->
 * UiSupportRequestTemplateField? is expected.
 */
object UiSupportRequestTemplateFieldMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField? {
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField? =
        when (domain.type) {
            SupportRequestTemplate.FieldOrQuestionType.INFO -> UiInfoFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.LABEL_WITH_LABEL -> UiTextWithTitleFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.SELECT -> UiSelectFieldDataMapper(domain)
            // Template fields of CHECKBOX type are mapped with isQuestion set to false, whereas
            // UiSupportRequestTemplateQuestionMapper builds checkbox data with isQuestion set to
            // true.
            SupportRequestTemplate.FieldOrQuestionType.CHECKBOX -> UiCheckboxFieldDataMapper(domain, false)
            SupportRequestTemplate.FieldOrQuestionType.TEXT -> UiTextFieldDataMapper(domain)
            // DATE goes to the date-and-time model, while DATE_NO_TIME below goes to the date-only
            // model, so the enum names and mapper names do not line up one to one.
            SupportRequestTemplate.FieldOrQuestionType.DATE -> UiDateTimeFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME -> UiDateFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.DATE_NO_TIME_ONLY_AFTER_NEXT_DAY -> UiDateOnlyAfterNextDayFieldDataMapper(
                domain
            )
            SupportRequestTemplate.FieldOrQuestionType.DATE_RANG -> UiDateTimeRangeFieldDataMapper(domain)
            SupportRequestTemplate.FieldOrQuestionType.FILE -> UiFileFieldDataMapper(domain)
            // The null check must stay in front of the mapper call, because
            // UiPreparedFileFieldDataMapper dereferences fileInfo with !! and would throw; a
            // PREPARED_FILE field without file info is dropped by returning null instead.
            SupportRequestTemplate.FieldOrQuestionType.PREPARED_FILE -> {
                if (domain.fileInfo != null) UiPreparedFileFieldDataMapper(domain) else null
            }

            SupportRequestTemplate.FieldOrQuestionType.NUMBER_INPUT -> UiNumberInputFieldDataMapper(
                domain
            )
            // Any type not listed above reaches the else branch and yields null, so the field is
            // skipped rather than causing a failure.
            SupportRequestTemplate.FieldOrQuestionType.SELECT_API_INTEGRATION_HR -> UiSelectApiIntegrationHrFieldDataMapper(
                domain
            )
            else -> null
        }
}
