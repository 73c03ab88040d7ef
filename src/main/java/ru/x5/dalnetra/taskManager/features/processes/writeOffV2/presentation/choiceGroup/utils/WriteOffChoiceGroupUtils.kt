/*
 * Builds text in which every case-insensitive occurrence of the query is drawn in the theme's
 * primary color, while the rest of the text stays unstyled.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun highlightQuery(text: String, query: String): AnnotatedString {
    // A blank query returns the text unchanged; this also matters because an empty query would
    // match at the same index forever.
    if (query.isBlank()) return AnnotatedString(text)
    val lowerText = text.lowercase()
    val lowerQuery = query.lowercase()
    return buildAnnotatedString {
        var startIndex = 0
        while (true) {
            // Matching uses lowercased copies, but the slices come from the original text at the
            // same indices, so the original casing is kept: "Milk" with "mi" highlights "Mi".
            val index = lowerText.indexOf(lowerQuery, startIndex)
            if (index == -1) {
                append(text.substring(startIndex))
                break
            }
            append(text.substring(startIndex, index))
            withStyle(SpanStyle(color = HaloTheme.colors.primary)) {
                append(text.substring(index, index + query.length))
            }
            // Resuming just past the match means matches never overlap.
            startIndex = index + query.length
        }
    }
}
