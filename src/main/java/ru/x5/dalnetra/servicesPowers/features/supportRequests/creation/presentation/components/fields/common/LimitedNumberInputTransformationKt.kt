/*
 * Builds an input transformation that keeps only digits, cut to an optional maximum length, and
 * rewrites the buffer only when filtering changed the text.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.foundation.text.input.InputTransformation

internal fun limitedNumberInputTransformation(maxLength: Int?): InputTransformation {
    return InputTransformation {
        val rawValue = asCharSequence().toString()
        val sanitizedValue = rawValue
            .filterDigitsWithMaxLength(maxLength)
            .orEmpty()

        if (sanitizedValue != rawValue) {
            replace(0, rawValue.length, sanitizedValue)
        }
    }
}

private fun String?.filterDigitsWithMaxLength(maxLength: Int?): String?  {
    if (this == null) return null
    // A null limit means no cap and a negative one becomes 0; for example, "a1b23" with limit 2
    // gives "12".
    return filter { it.isDigit() }.take(maxLength?.coerceAtLeast(0) ?: Int.MAX_VALUE)
}
