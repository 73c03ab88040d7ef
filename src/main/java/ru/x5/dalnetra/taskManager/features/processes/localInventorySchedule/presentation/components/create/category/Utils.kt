/*
 * Builds an AnnotatedString in which every case-insensitive match of a search query is coloured
 * with the theme's primary colour; it is composable because it reads HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object Utils {
    @Composable
    fun highlightQuery(text: String, query: String): AnnotatedString {
        // A blank query returns the text unstyled, which also prevents an endless loop on an empty
        // query, since indexOf would keep matching at the same index.
        if (query.isBlank()) return AnnotatedString(text)

        val lowerText = text.lowercase()
        val lowerQuery = query.lowercase()

        val builder = AnnotatedString.Builder()
        var startIndex = 0

        while (true) {
            // Matching runs on lowercased copies, but substrings come from the original text, so
            // casing is kept: "Milk" with "MI" yields a highlighted "Mi" then "lk".
            val index = lowerText.indexOf(lowerQuery, startIndex)
            if (index == -1) {
                builder.append(text.substring(startIndex))
                break
            }

            builder.append(text.substring(startIndex, index))

            val highlightStyle = SpanStyle(
                color = HaloTheme.colors.primary
            )
            builder.withStyle(highlightStyle) {
                append(text.substring(index, index + query.length))
            }

            // Resuming after the match skips overlapping hits: "aaa" with "aa" highlights only the
            // first two characters.
            startIndex = index + query.length
        }

        return builder.toAnnotatedString()
    }

}
