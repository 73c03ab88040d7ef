/*
 * Maps a domain template field to the UI text-with-title model, passing the id, name and Zno
 * availability flag by name.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiTextWithTitleFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiTextWithTitleFieldData {

    /**
     * The value is the first entry of values. If values is null or empty, it falls back to an
     * empty string, so this mapper never passes a null value.
     */
    override fun invoke(
        domain: SupportRequestTemplate.Field
    ): UiSupportRequestTemplateField.UiTextWithTitleFieldData =
        UiSupportRequestTemplateField.UiTextWithTitleFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = domain.values?.firstOrNull() ?: "",
        )
}
