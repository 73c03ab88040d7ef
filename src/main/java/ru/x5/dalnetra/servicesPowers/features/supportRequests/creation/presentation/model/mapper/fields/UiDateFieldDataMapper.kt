/*
 * Turns one domain template field into the initial date-field UI state, copying its identity,
 * availability flag, placeholder and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateFieldDataMapper {

    /**
     * The form starts with no chosen date and no error, so a required field is still unfilled
     * after mapping.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateFieldData =
        UiSupportRequestTemplateField.UiDateFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )
}
