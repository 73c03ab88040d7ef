/*
 * Bundles a Compose span style with optional color roles and a link target to describe one piece
 * of inline text formatting. Preset constants cover common inline formats, and heading builds a
 * bold style sized from a lookup table.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

internal data class InlineStyle(
    val spanStyle: SpanStyle? = null,
    val colorRole: MarkupColorRole? = null,
    val backgroundRole: MarkupColorRole? = null,
    val linkUrl: String? = null,
) {
    /**
     * True only when all four properties are null, as in NONE.
     */
    val isEmpty: Boolean
        get() = spanStyle == null && colorRole == null && backgroundRole == null && linkUrl == null

    companion object {
        val NONE = InlineStyle()

        /**
         * Each preset sets a single span attribute and leaves the colors and link null.
         */
        val BOLD = InlineStyle(SpanStyle(fontWeight = FontWeight.Bold))
        val ITALIC = InlineStyle(SpanStyle(fontStyle = FontStyle.Italic))
        val UNDERLINE = InlineStyle(SpanStyle(textDecoration = TextDecoration.Underline))
        val STRIKETHROUGH = InlineStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
        val MONOSPACE = InlineStyle(SpanStyle(fontFamily = FontFamily.Monospace))
        val SUPERSCRIPT = InlineStyle(SpanStyle(baselineShift = BaselineShift.Superscript))
        val SUBSCRIPT = InlineStyle(SpanStyle(baselineShift = BaselineShift.Subscript))

        /**
         * The level maps to a table index by subtracting one and clamping to the table's range.
         * Level 1 and any zero or negative level take the first size, and levels past the end take
         * the last.
         */
        fun heading(level: Int): InlineStyle {
            val size = HEADING_SIZES[(level - 1).coerceIn(HEADING_SIZES.indices)].sp
            return InlineStyle(SpanStyle(fontSize = size, fontWeight = FontWeight.Bold))
        }
    }
}
