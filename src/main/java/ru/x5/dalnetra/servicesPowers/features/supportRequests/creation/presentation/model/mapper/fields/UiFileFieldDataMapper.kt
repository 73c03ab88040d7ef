/*
 * Turns one domain template field into the initial file-attachment UI state, with identity,
 * availability flag and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiFileFieldDataMapper {

    /**
     * Unlike the other mappers, the error here is a Boolean, and it starts false. No placeholder
     * is carried over.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiFileFieldData =
        UiSupportRequestTemplateField.UiFileFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            required = domain.required,
            error = false,
        )
}
