/*
 * Maps a DATE_NO_TIME template field into the date-only model, copying id, name, required flag,
 * availability flag and placeholder unchanged.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiDateFieldData {
    /**
     * Any values or substitutionValues on the domain field are not carried over, since this model
     * is built without them.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateFieldData =
        UiSupportRequestTemplateField.UiDateFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder,
        )
}
