/*
 * Splits comma-separated text into non-blank, untrimmed ids: null gives an empty list, and "a,,b"
 * gives [a, b].
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.filter

internal fun String?.toGroupIds(): List<String> {
    return this?.split(",")?.filter { it.isNotBlank() }.orEmpty()
}
