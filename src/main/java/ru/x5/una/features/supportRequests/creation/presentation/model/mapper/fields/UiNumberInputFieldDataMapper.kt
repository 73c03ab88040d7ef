/*
 * Maps a NUMBER_INPUT template field into the numeric input model, copying id, name, required
 * flag, availability flag and placeholder.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiNumberInputFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiNumberInputFieldData {
    /**
     * Nothing numeric, such as a range or default, is read from the domain field, and its values
     * list is not copied at all.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiNumberInputFieldData =
        UiSupportRequestTemplateField.UiNumberInputFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder,
        )
}
