/*
 * Lays out typed car number characters in the "X 000 XX" pattern, drawing typed characters in
 * textColor and the untyped rest of the pattern in maskColor. The offset mapping moves the cursor
 * across the inserted spaces, so the field's own text stays unspaced.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class CarNumberVisualTransformation(
    private val textColor: Color,
    private val maskColor: Color,
) : VisualTransformation {

    // Shows up to 6 entered characters in the "X 000 XX" layout, the rest of the mask in maskColor.
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.text.take(6)
        val formatted = buildAnnotatedString {
            trimmed.forEachIndexed { index, char ->
                append(AnnotatedString(char.toString(), SpanStyle(color = textColor)))
                // Spaces follow the 1st and 4th characters, so "A123BC" shows as "A 123 BC".
                if (index == 0 || index == 3) append(" ")
            }
            if (length < 8) {
                // The pattern tail starts at the current length: "A1" becomes "A 1", length 3, so
                // "00 XX" is added in maskColor.
                append(AnnotatedString("X 000 XX".substring(length), SpanStyle(color = maskColor)))
            }
        }
        val mask = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = when {
                offset == 0 -> offset
                offset <= 3 -> offset + 1
                offset <= 6 -> offset + 2
                else -> 8
            }

            override fun transformedToOriginal(offset: Int): Int {
                val mapped = when {
                    offset == 0 -> offset
                    offset <= 5 -> offset - 1
                    offset <= 7 -> offset - 2
                    else -> 6
                }
                // The cap keeps the cursor off the pattern tail: with "A1" typed, offset 7 maps to
                // 5 and is cut to 2.
                return mapped.coerceAtMost(trimmed.length)
            }
        }
        return TransformedText(formatted, mask)
    }
}
