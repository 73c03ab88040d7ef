/*
 * Turns a domain template field into the initial state of a table multi-select field, whose
 * choices are the raw values strings.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTableMultiSelectFieldDataMapper {
    /**
     * checkedValues starts as an empty set and error as null, so a new field has nothing checked,
     * and a null values list yields a table with no rows.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiTableMultiSelectFieldData =
        UiSupportRequestTemplateField.UiTableMultiSelectFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            // Берётся прямой список строк, substitutions не используются.
            values = domain.values ?: emptyList(),
            checkedValues = emptySet(),
            error = null,
            placeholder = domain.placeholder,
            required = domain.required
        )
}
