/*
 * Turns a string into a printable form by replacing control characters (codes 0–31) with backslash
 * escape sequences and leaving every other character unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.utils

import java.util.Locale

internal fun String.escapeControlCharacters(): String {
    val result = StringBuilder()

    for (char in this) {
        when (char) {
            '\t' -> result.append("\\t") // Tab
            '\n' -> result.append("\\n") // Line feed
            '\r' -> result.append("\\r") // Carriage return
            '\u001D' -> result.append("\\u001D") // Group separator (GS)
            else -> {
                if (char.toInt() in 0..31) { // Control characters (0-31)
                    result.append("\\u").append(char.code.toString(16).uppercase(Locale.ROOT).padStart(4, '0'))
                } else {
                    result.append(char)
                }
            }
        }
    }

    return result.toString()
}
