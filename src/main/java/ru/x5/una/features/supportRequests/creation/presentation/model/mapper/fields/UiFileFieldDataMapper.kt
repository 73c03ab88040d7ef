/*
 * Maps a FILE template field into the file model, copying only id, name, required flag and
 * availability flag.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiFileFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiFileFieldData {
    /**
     * Unlike most mappers here it passes no placeholder and ignores fileInfo; prepared files go
     * through UiPreparedFileFieldDataMapper instead.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiFileFieldData =
        UiSupportRequestTemplateField.UiFileFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno
        )
}
