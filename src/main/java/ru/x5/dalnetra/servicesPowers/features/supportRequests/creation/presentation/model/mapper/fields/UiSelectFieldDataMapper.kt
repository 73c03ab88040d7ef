/*
 * Converts one domain template field into the initial UI state of a single-choice field. The raw
 * choices and their substitution values go to buildSupportRequestOptions, and the state starts
 * with nothing selected and no error.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.buildSupportRequestOptions

internal object UiSelectFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiSelectFieldData {
        // A null values or substitutionValues list becomes an empty list, so
        // buildSupportRequestOptions always receives two non-null lists.
        val choices = domain.values ?: emptyList()
        val substitutions = domain.substitutionValues ?: emptyList()
        return UiSupportRequestTemplateField.UiSelectFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            options = buildSupportRequestOptions(choices, substitutions),
            selectedValue = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required
        )
    }
}
