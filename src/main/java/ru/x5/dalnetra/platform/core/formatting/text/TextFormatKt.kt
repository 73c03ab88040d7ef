/*
 * Guesses the markup of a string by checking first for an HTML-like tag, then for common Markdown
 * constructs, and falling back to plain text. HTML wins when both kinds are present.
 */
@file:JvmName("TextFormatKt")

package ru.x5.dalnetra.platform.core.formatting.text

fun detectTextFormat(text: String): TextFormat {
    // Any "<" followed by a letter and a later ">" matches, so "a <b and c>" also counts as HTML.
    val htmlTagRegex = "<[a-z][\\s\\S]*?>".toRegex(RegexOption.IGNORE_CASE)
    if (htmlTagRegex.containsMatchIn(text)) return TextFormat.HTML

    val mdPatterns =
        listOf(
            "^#{1,6}\\s".toRegex(RegexOption.MULTILINE),
            "\\*\\*.*?\\*\\*".toRegex(),
            "`[^`]+`".toRegex(),
            "^\\s*[-*+]\\s".toRegex(RegexOption.MULTILINE),
            "\\[[^\\]]+\\]\\([^)]+\\)".toRegex(),
        )

    if (mdPatterns.any { it.containsMatchIn(text) }) return TextFormat.MARKDOWN

    return TextFormat.PLAIN
}
