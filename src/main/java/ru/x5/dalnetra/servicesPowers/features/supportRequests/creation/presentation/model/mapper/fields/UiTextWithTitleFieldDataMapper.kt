/*
 * Maps a domain template field to a text-with-title item that carries no placeholder, error or
 * required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTextWithTitleFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiTextWithTitleFieldData {
        // The value is the first entry of values; a null or empty list gives an empty string, and
        // any further entries are ignored.
        return UiSupportRequestTemplateField.UiTextWithTitleFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = domain.values?.firstOrNull().orEmpty()
        )
    }
}
