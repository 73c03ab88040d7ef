/*
 * Narrows a multi-line Text to its widest line. The layout result from onTextLayout is kept in
 * remembered state and read inside a layout modifier after measuring. The line bounds there give a
 * new width and a left shift; one line or no result yet keeps the measured size.
 */
package ru.x5.una.ui.components.v2.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Text whose width is that of its longest line: a wrapped text otherwise takes all the width it
 * is offered, which leaves a gap after the shorter lines.
 */
@Composable
fun WrapTextContent(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val result = layoutResult.value
            val left = if (result != null && result.lineCount > 1) {
                // Example: centred lines spanning 60 to 240 and 90 to 210 in a 300 px text give
                // left 60 and width max(180, 120) = 180, kept within minWidth and 300.
                floor((0 until result.lineCount).minOf { result.getLineLeft(it) }).toInt()
            } else {
                0
            }
            val width = if (result != null && result.lineCount > 1) {
                (0 until result.lineCount)
                    .maxOf { ceil(result.getLineRight(it)).toInt() - left }
                    .coerceIn(constraints.minWidth, placeable.width)
            } else {
                placeable.width
            }
            layout(width, placeable.height) {
                // Shifting by at most the trimmed space keeps the placeable's right edge at or
                // past the new width; in the example the text moves left by min(60, 120) = 60.
                placeable.place(-minOf(left, placeable.width - width), 0)
            }
        },
        color = color,
        style = textStyle,
        onTextLayout = { layoutResult.value = it },
    )
}
