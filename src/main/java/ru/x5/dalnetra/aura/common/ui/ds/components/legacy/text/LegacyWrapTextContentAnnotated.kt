/*
 * Measures the styled text separately to find its widest line, then measures the real Text at
 * exactly that width, so wrapped text is no wider than its longest line. It follows the String
 * version's layout step for an AnnotatedString and adds textAlign.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

/**
 * [LegacyWrapTextContent] for styled text (for example a highlighted search match).
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyWrapTextContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // The measurer is remembered across recompositions and used only inside the layout lambda.
    val textMeasurer = rememberTextMeasurer()
    Text(
        text = text,
        modifier = modifier.layout { measurable, constraints ->
            val result = textMeasurer.measure(
                text = text,
                style = style,
                constraints = Constraints(maxWidth = constraints.maxWidth),
            )
            // Each line's width is its right edge minus its left, rounded up so the last glyph is
            // not cut; lines of 120.3 and 98.0 px give 121. No lines leaves 0.
            val widestLine = (0 until result.lineCount).maxOfOrNull { line ->
                ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
            } ?: 0
            // coerceIn keeps the width within the parent's bounds, so an empty result of 0 is
            // lifted to minWidth and a parent minimum always wins.
            val width = widestLine.coerceIn(constraints.minWidth, constraints.maxWidth)
            // Pinning min and max to the same width makes the Text lay out at exactly that width
            // instead of taking all it is offered.
            val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        },
        color = color,
        textAlign = textAlign,
        style = style,
    )
}
