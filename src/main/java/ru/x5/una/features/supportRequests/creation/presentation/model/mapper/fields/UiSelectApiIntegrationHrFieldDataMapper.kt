/*
 * Maps a SELECT_API_INTEGRATION_HR template field into its select model, copying the usual
 * properties. A single preselected value is taken from the field's values only when it passes a
 * format check.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiSelectApiIntegrationHrFieldDataMapper :
    (SupportRequestTemplate.Field) -> UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData {
    /**
     * value stays null unless validatedValue accepts the first entry of values; the remaining
     * entries are never read.
     */
    override fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData =
        UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData(
            id = domain.id,
            name = domain.name,
            required = domain.required,
            isAvailableInZno = domain.isAvailableInZno,
            value = domain.validatedValue(),
            placeholder = domain.placeholder,
        )

    // The first value is used only when it has the "<digits>-..." form
    private fun SupportRequestTemplate.Field.validatedValue(): String? {
        // A null or empty values list returns null at once.
        val firstValue = values?.firstOrNull() ?: return null
        // matches requires the whole string to fit the pattern: "123-abc" and "4-" pass, while
        // "abc-1" and "123" fail. A new Regex is compiled on every call.
        return if (Regex("^\\d+-.*").matches(firstValue)) firstValue else null
    }
}
