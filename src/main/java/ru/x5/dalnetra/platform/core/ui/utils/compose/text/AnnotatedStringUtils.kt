/*
 * Builds an AnnotatedString that colours every case-insensitive, literal occurrence of a query in
 * a text. The extension form forwards to the same builder.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun buildQueriedAnnotatedString(
    text: String,
    query: String,
    highlightColor: Color,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val highlightStyle = SpanStyle(color = highlightColor)
    // An empty query adds no styles, so the plain text is returned.
    if (query.isNotEmpty()) {
        // Запрос ищется как обычный текст, без учёта регистра
        val regex = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
        val containsIndexes = regex.findAll(text)
            .map { it.range.first }
            .toList()
        containsIndexes.forEach {
            // Each range runs from the match start to start plus the query length. For example,
            // "Apple apple" with query "app" gives 0..3 and 6..9. Matches never overlap, so "aaa"
            // with "aa" styles only 0..2.
            builder.addStyle(highlightStyle, it, query.length + it)
        }
    }
    builder.append(text)
    return builder.toAnnotatedString()
}

/** [buildQueriedAnnotatedString] of this text, in the form its callers write it. */
@JvmName("buildQueriedAnnotatedStringOf")
fun String.buildQueriedAnnotatedString(queryString: String, color: Color): AnnotatedString =
    buildQueriedAnnotatedString(text = this, query = queryString, highlightColor = color)
