/*
 * Turns one domain template field into the initial UI state of a date-and-time range, copying
 * identity, availability flag, placeholder and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiDateTimeRangeFieldDataMapper {

    /**
     * Start, end and error all begin as null. Each end of the range is filled in later and on its
     * own, so after mapping neither bound is set.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiDateTimeRangeFieldData =
        UiSupportRequestTemplateField.UiDateTimeRangeFieldData(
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
