/*
 * Maps a DATE_RANG template field into the date-time range model, copying id, name, required flag,
 * availability flag and placeholder. It is internal, so only code in the same module can call it.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiDateTimeRangeFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiDateTimeRangeFieldData {
    /**
     * A single placeholder is passed for the whole range, and no start or end value is taken from
     * the domain field.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateTimeRangeFieldData =
        UiSupportRequestTemplateField.UiDateTimeRangeFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder,
        )
}
