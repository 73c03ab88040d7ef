/*
 * Builds the initial UI state for a brief-description choice field from a domain template field,
 * in the same way as UiSelectFieldDataMapper. Options come from buildSupportRequestOptions, and no
 * option is selected and no error is shown until the state is changed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.buildSupportRequestOptions

internal object UiSelectToBriefDescriptionFieldDataMapper {
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData {
        // Both lists are replaced by empty lists when null before the options are built.
        val choices = domain.values ?: emptyList()
        val substitutions = domain.substitutionValues ?: emptyList()
        return UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData(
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
