/*
 * Turns one domain template field into the initial UI state of a select field. It pre-fills the
 * field's first template value only when that value starts with digits followed by a hyphen.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiSelectApiIntegrationHrFieldDataMapper {

    /**
     * The value comes from validatedValue. The error starts null.
     */
    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData =
        UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = validatedValue(domain),
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
        )

    /**
     * Returns the first template value if it passes the pattern check, otherwise null.
     */
    private fun validatedValue(domain: SupportRequestTemplate.Field): String? {
        // A null or empty values list returns null at once.
        val value = domain.values?.firstOrNull() ?: return null
        // The whole string must match: one or more digits, a hyphen, then any characters except
        // line breaks. "12-Name" is kept, while "Name-12", "12Name" and "12-a" followed by a
        // newline and "b" all give null.
        return if (Regex("^\\d+-.*").matches(value)) {
            value
        } else {
            null
        }
    }
}
