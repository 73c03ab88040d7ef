/*
 * Span styles applied to bold, italic, underline and link markup. Each has a default, so callers
 * replace only the styles they need.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

internal data class HtmlTextStyles(
    val bold: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold),
    val italic: SpanStyle = SpanStyle(fontStyle = FontStyle.Italic),
    val underline: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    val link: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
)
