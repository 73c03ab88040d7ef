/*
 * Turns one domain template field into the initial UI state of a number input with a length cap.
 * The cap comes from the template's first value, or from a default of 6.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

object UiLimitedNumberInputFieldDataMapper {

    operator fun invoke(domain: SupportRequestTemplate.Field): UiSupportRequestTemplateField.UiLimitedNumberInputFieldData {
        // The first entry of values is parsed as an Int. A null list, an empty list or a
        // non-numeric first entry falls back to 6. For example, ["10"] gives 10 and ["abc"] gives
        // 6.
        val maxSymbolsCount = domain.values?.getOrNull(0)?.toIntOrNull() ?: DEFAULT_MAX_SYMBOLS_COUNT
        // remainingSymbols starts equal to maxLength because the value starts null, so no symbols
        // are used yet.
        return UiSupportRequestTemplateField.UiLimitedNumberInputFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            value = null,
            error = null,
            placeholder = domain.placeholder,
            required = domain.required,
            maxLength = maxSymbolsCount,
            remainingSymbols = maxSymbolsCount,
        )
    }

    /**
     * Cap used when the template gives no parsable first value.
     */
    private const val DEFAULT_MAX_SYMBOLS_COUNT = 6
}
