/*
 * Maps a SELECT template field into the select model, copying id, name, flags and placeholder and
 * replacing missing values or substitutionValues with empty lists.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiSelectFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiSelectFieldData {
    /**
     * Both lists pass through in their original order, so each entry in values stays paired with
     * the entry at the same index in substitutionValues; unlike the HR select, no value is
     * preselected.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiSelectFieldData =
        UiSupportRequestTemplateField.UiSelectFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            values = domain.values.orEmpty(),
            substitutionValues = domain.substitutionValues.orEmpty(),
            placeholder = domain.placeholder,
            required = domain.required
        )
}
