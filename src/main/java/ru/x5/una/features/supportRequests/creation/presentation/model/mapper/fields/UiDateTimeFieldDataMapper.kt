/*
 * Maps a DATE template field into the date-and-time model, copying id, name, required flag,
 * availability flag and placeholder with no conversion.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateTimeFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiDateTimeFieldData {
    /**
     * The body matches UiDateFieldDataMapper property for property; only the type of the resulting
     * model differs.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateTimeFieldData =
        UiSupportRequestTemplateField.UiDateTimeFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder,
        )
}
