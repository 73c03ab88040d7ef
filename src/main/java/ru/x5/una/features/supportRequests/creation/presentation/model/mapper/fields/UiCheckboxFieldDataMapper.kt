/*
 * Builds checkbox UI data from a template field, copying its id, name, flags and placeholder and
 * turning missing values or substitutionValues into empty lists. The caller decides isQuestion;
 * UiSupportRequestTemplateFieldMapper passes false.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiCheckboxFieldDataMapper :
    (SupportRequestTemplate.Field, Boolean) -> UiSupportRequestTemplateField.UiCheckboxFieldData {
    /**
     * values and substitutionValues are copied as given, so their pairing by index is exactly what
     * the domain field supplies.
     */
    override fun invoke(
        domain: SupportRequestTemplate.Field,
        isQuestion: Boolean
    ): UiSupportRequestTemplateField.UiCheckboxFieldData =
        UiSupportRequestTemplateField.UiCheckboxFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            values = domain.values.orEmpty(),
            substitutionValues = domain.substitutionValues.orEmpty(),
            required = domain.required,
            isQuestion = isQuestion,
            placeholder = domain.placeholder
        )
}
