/*
 * Turns one domain template field into the initial multi-select UI state, with nothing selected
 * and no error. The choice list is built by buildSupportRequestOptions from the field's values and
 * substitution values, with null lists treated as empty.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.buildSupportRequestOptions

object UiMultiSelectFieldDataMapper {

    /**
     * selectedValues starts as an empty list rather than null, so later code can add to it
     * directly. Missing values produce an empty option list.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiMultiSelectFieldData =
        UiSupportRequestTemplateField.UiMultiSelectFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            options = buildSupportRequestOptions(
                values = domain.values.orEmpty(),
                substitutionValues = domain.substitutionValues.orEmpty(),
            ),
            selectedValues = emptyList(),
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )
}
