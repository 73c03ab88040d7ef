/*
 * Builds the initial state of a text field that accepts several rows, starting with one empty row
 * that has no error and cannot be deleted. When isInputNumber is true, the template's values are
 * read as per-row length limits. The first limit, or 400 when none parse, becomes the fallback
 * length and the first row's remaining symbol count. Otherwise, fallbackMaxLength is null and both
 * the limits and counters are empty lists.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.fields

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal object UiTextMultiInputFieldDataMapper {
    private const val MULTI_INPUT_FALLBACK_MAX_LENGTH = 400

    operator fun invoke(
        domain: SupportRequestTemplate.Field,
        isInputNumber: Boolean = false,
    ): UiSupportRequestTemplateField.UiTextMultiInputFieldData {
        val rowMaxLengths = if (isInputNumber) parseRowMaxLengths(domain.values) else emptyList()
        val inputMaxLength = if (isInputNumber) {
            rowMaxLengths.firstOrNull() ?: MULTI_INPUT_FALLBACK_MAX_LENGTH
        } else {
            null
        }
        val remainingSymbols = if (isInputNumber) {
            listOf(
                resolveRowMaxLength(
                    rowMaxLengths = rowMaxLengths,
                    rowIndex = 0,
                    fallback = inputMaxLength ?: MULTI_INPUT_FALLBACK_MAX_LENGTH
                )
            )
        } else {
            emptyList()
        }
        return UiSupportRequestTemplateField.UiTextMultiInputFieldData(
            id = domain.id,
            name = domain.name,
            isAvailableInZno = domain.isAvailableInZno,
            placeholder = domain.placeholder.orEmpty(),
            rows = listOf(""),
            required = domain.required,
            error = null,
            rowErrors = listOf(null),
            fallbackMaxLength = inputMaxLength,
            rowMaxLengths = rowMaxLengths,
            isInputNumber = isInputNumber,
            remainingSymbols = remainingSymbols,
            canDeleteRows = mutableListOf(false),
        )
    }

    private fun resolveRowMaxLength(
        rowMaxLengths: List<Int>,
        rowIndex: Int,
        fallback: Int,
    ): Int {
        val rowLimit = rowMaxLengths.getOrNull(rowIndex)
        // A row without its own limit uses the first limit, then fallback; for row 0 both lookups
        // reach the same first element.
        return rowLimit ?: rowMaxLengths.firstOrNull() ?: fallback
    }

    private fun parseRowMaxLengths(values: List<String>?): List<Int> {
        // Each value may hold several comma-separated numbers, and tokens that are not integers or
        // are negative are dropped, so values ["10, x, 20", "-5"] give [10, 20].
        return (values ?: emptyList())
            .flatMap { value -> value.split(",").map(String::trim) }
            .mapNotNull { token -> token.toIntOrNull()?.takeIf { it >= 0 } }
    }
}
