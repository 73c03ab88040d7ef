/*
 * Produces the initial state of a brief-description text field from a domain template field. The
 * id, name, isAvailableInZno, placeholder and required flag are copied, while value and error
 * start as null, and unlike UiTextFieldDataMapper no mask is carried.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTextToBriefDescriptionFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData {
        return UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required
        )
    }
}
