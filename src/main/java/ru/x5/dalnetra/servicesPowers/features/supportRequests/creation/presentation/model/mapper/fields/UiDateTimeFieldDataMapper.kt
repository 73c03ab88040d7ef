/*
 * Turns one domain template field into the initial date-and-time UI state, copying identity,
 * availability flag, placeholder and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateTimeFieldDataMapper {

    /**
     * The value and error both start null, so nothing is pre-filled from the template and no
     * validation message is shown.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateTimeFieldData =
        UiSupportRequestTemplateField.UiDateTimeFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )
}
