/*
 * Turns one domain template field into the initial UI state for choosing observer employees, with
 * identity, availability flag and required flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiObserversRequiredFieldDataMapper {

    /**
     * The selection starts as an empty list and the error as null. No placeholder is mapped.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiObserversRequiredFieldData =
        UiSupportRequestTemplateField.UiObserversRequiredFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            selectedEmployees = emptyList(),
            error = null,
            required = domain.required,
        )
}
