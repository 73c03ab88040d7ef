/*
 * Turns one domain template field into the initial checkbox UI state, with no selection and no
 * error. The caller's question flag passes through unchanged and also decides whether several
 * options may be picked. The option list is built by the shared buildSupportRequestOptions helper
 * from the field's values and substitution values.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.buildSupportRequestOptions

object UiCheckboxFieldDataMapper {

    /**
     * Null value lists become empty lists before building options. Multi-select is on only for a
     * non-question field with at least one value: isQuestion=false and values ["a","b"] give true,
     * while values null or empty, or isQuestion=true, give false.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field, isQuestion: Boolean): UiSupportRequestTemplateField.UiCheckboxFieldData =
        UiSupportRequestTemplateField.UiCheckboxFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            selectedValue = null,
            error = null,
            options = buildSupportRequestOptions(
                values = domain.values.orEmpty(),
                substitutionValues = domain.substitutionValues.orEmpty(),
            ),
            placeholder = domain.placeholder,
            required = domain.required,
            isQuestion = isQuestion,
            isMultiSelect = !isQuestion && !domain.values.isNullOrEmpty(),
        )
}
