/*
 * Builds an AnnotatedString of the text with every case-insensitive occurrence of the query
 * colored.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

// Подсвечивает все вхождения query в text без учёта регистра
internal fun buildQueriedAnnotatedString(
    text: String,
    query: String,
    highlightColor: Color,
): AnnotatedString =
    buildAnnotatedString {
        val highlightStyle = SpanStyle(color = highlightColor)
        // An empty query skips matching, because an empty pattern would match at every index.
        if (query.isNotEmpty()) {
            // The query is escaped so characters such as dots or brackets match literally.
            val regex =
                Regex(
                    pattern = Regex.escape(query),
                    option = RegexOption.IGNORE_CASE,
                )
            val containsIndexes =
                regex.findAll(input = text).map { result -> result.range.first }.toList()
            // Each span runs from the match start for query.length characters.
            containsIndexes.forEach { it -> addStyle(highlightStyle, it, it + query.length) }
        }
        append(text)
    }
