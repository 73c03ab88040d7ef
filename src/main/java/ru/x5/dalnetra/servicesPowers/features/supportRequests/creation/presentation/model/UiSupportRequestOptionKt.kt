@file:JvmName("UiSupportRequestOptionKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

/**
 * Build UI options:
 * - if substitutions contains non-blank substitution -> use it
 * - else use option.value itself
 */
fun buildSupportRequestOptions(
    values: List<String>,
    substitutionValues: List<String>
): List<UiSupportRequestOption> {
    return values.mapIndexed { i, v ->
        val txt = substitutionValues.getOrNull(i)?.takeIf { it.isNotBlank() } ?: v
        UiSupportRequestOption(value = v, text = txt)
    }
}
