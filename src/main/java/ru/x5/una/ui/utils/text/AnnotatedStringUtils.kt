/*
 * Builds text in which every case-insensitive match of a search query is coloured.
 */
package ru.x5.una.ui.utils.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

fun buildQueriedAnnotatedString(
    text: String,
    query: String,
    highlightColor: Color,
): AnnotatedString {
    return buildAnnotatedString {
        val highlightStyle = SpanStyle(
            color = highlightColor,
        )
        // An empty query skips highlighting and returns plain text.
        if (query.isNotEmpty()) {
            // Escaped so that characters such as dots match literally; for example, text "Milk
            // milk" with query "milk" gives starts 0 and 5.
            val containsIndexes = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
                .findAll(text)
                .map { it.range.first }
                .toList()
            containsIndexes.forEach { index ->
                addStyle(highlightStyle, index, index + query.length)
            }
        }
        // The styles added above cover these ranges once the text is appended.
        append(text)
    }
}
