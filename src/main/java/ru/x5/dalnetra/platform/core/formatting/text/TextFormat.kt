/*
 * The markup kinds that text format detection can report.
 */
package ru.x5.dalnetra.platform.core.formatting.text

enum class TextFormat {
    HTML,
    MARKDOWN,
    PLAIN,
}
