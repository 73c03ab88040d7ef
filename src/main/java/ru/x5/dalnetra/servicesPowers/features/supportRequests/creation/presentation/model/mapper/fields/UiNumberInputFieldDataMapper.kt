/*
 * Turns one domain template field into the initial plain number-input UI state, copying identity,
 * availability flag, placeholder and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiNumberInputFieldDataMapper {

    /**
     * Unlike the length-capped variant, this mapper reads no template values and sets no maximum
     * length. Value and error start null.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiNumberInputFieldData =
        UiSupportRequestTemplateField.UiNumberInputFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )
}
