/*
 * Resolves a style name to Compose text styling through getStyle, whose result is a sealed Style:
 * a ParagraphStyle, a SpanStyle, both together, or Unknown carrying neither; parseSpecSymbols maps
 * one string to another.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.annotatedStrings

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

/**
 * Interface for mapping markdown to string styles - [ParagraphStyle] and [SpanStyle] with fun [getStyle]
 */
interface StyleMapper {
    fun getStyle(styleName: String): Style
    fun parseSpecSymbols(text: String): String
    sealed interface Style {
        data class Para(
            val style: ParagraphStyle
        ) : Style

        data class Span(
            val style: SpanStyle
        ) : Style

        data class Both(
            val paragraphStyle: ParagraphStyle, val spanStyle: SpanStyle
        ) : Style

        data object Unknown : Style
    }
}
