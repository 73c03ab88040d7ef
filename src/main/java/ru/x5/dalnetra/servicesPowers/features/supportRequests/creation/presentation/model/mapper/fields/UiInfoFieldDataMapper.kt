/*
 * Turns one domain template field into a read-only info UI item that holds only identity,
 * availability and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiInfoFieldDataMapper {

    /**
     * No value, error or placeholder is mapped, so this item carries no user input.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiInfoFieldData =
        UiSupportRequestTemplateField.UiInfoFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            required = domain.required,
        )
}
