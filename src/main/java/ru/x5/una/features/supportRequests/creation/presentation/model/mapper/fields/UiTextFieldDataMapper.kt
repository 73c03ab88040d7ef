/*
 * Maps a domain template field to the UI text-field model. It copies the id, name, Zno
 * availability flag, placeholder and required flag, and leaves two other slots null.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiTextFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiTextFieldData {

    /**
     * The arguments are positional, so their order must match the constructor's parameter order.
     */
    override fun invoke(
        domain: SupportRequestTemplate.Field
    ): UiSupportRequestTemplateField.UiTextFieldData =
        UiSupportRequestTemplateField.UiTextFieldData(
            domain.id,
            domain.name,
            domain.isAvailableInZno,
            null,
            null,
            domain.placeholder,
            domain.required,
        )
}
