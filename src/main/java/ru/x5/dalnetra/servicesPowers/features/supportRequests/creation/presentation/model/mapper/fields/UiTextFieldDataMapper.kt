package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTextFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiTextFieldData {
        // Text and state start null. The mask and its validation message come from the template
        // field without change.
        return UiSupportRequestTemplateField.UiTextFieldData(
            id = domain.id,
            title = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            text = null,
            state = null,
            placeholder = domain.placeholder,
            isRequired = domain.required,
            mask = domain.mask,
            maskValidationMessage = domain.maskValidationMessage,
        )
    }
}
