/*
 * Turns one domain template field into the initial UI state of a date range without time, copying
 * identity, availability flag, placeholder and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateNoTimeRangeFieldDataMapper {

    /**
     * Both range ends and the error start as null. The user has to set start and end separately
     * after mapping.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData =
        UiSupportRequestTemplateField.UiDateNoTimeRangeFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            start = null,
            end = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )
}
