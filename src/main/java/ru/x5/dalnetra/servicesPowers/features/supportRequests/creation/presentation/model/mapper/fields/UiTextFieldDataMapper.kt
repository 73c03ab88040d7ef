/*
 * Maps a domain template field to the initial state of a text field that starts with no value and
 * no error.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTextFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiTextFieldData {
        // mask and maskValidationMessage are passed through unchanged from the template, and among
        // these mappers only this field kind carries them.
        return UiSupportRequestTemplateField.UiTextFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
            mask = domain.mask,
            maskValidationMessage = domain.maskValidationMessage,
        )
    }
}
