/*
 * Builds styled text in which every case-insensitive literal occurrence of the query is coloured;
 * an empty query gives plain text.
 */
package ru.x5.una.kmp.ui.utils.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun buildQueriedAnnotatedString(
    text: String,
    query: String,
    highlightColor: Color,
): AnnotatedString = AnnotatedString.Builder().apply {
    val textHighlightStyle = SpanStyle(color = highlightColor)
    if (query.isNotEmpty()) {
        // The query is matched literally, case-insensitively
        Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
            .findAll(text)
            .map { it.range.first }
            .toList()
            .forEach {
                // Ranges refer to the text appended below, e.g. "Banana" with query "an" colours
                // 1..3 and 3..5.
                addStyle(textHighlightStyle, it, it + query.length)
            }
    }

    append(text)
}.toAnnotatedString()
