/*
 * Each overload draws a Material Text, keeps the last TextLayoutResult it reports, and in a layout
 * modifier shrinks the box to the span from the leftmost line start to the rightmost line end,
 * placing the Text shifted left so that span starts at x 0.
 */
package ru.x5.mrm.composeUiComponents.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Text that is only as wide as its widest line. A plain Text that wraps takes the whole width it
 * is given, even when its lines end well before it.
 */
@Composable
fun WrapTextContent(
    text: String,
    modifier: Modifier = Modifier,
    fontColor: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // Read in the layout block, so each new result from onTextLayout makes that block run again.
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        color = fontColor,
        style = style,
        onTextLayout = { textLayout = it },
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Leftmost floored line start, above 0 when lines are centred or right-aligned: starts
            // 12.3 and 10.0 give 10; no result yet gives 0.
            val left = textLayout?.let { layoutResult ->
                (0 until layoutResult.lineCount).minOfOrNull { line -> floor(layoutResult.getLineLeft(line)).toInt() }
            } ?: 0
            // Line ends 150.7 and 200.2 with left 10 give max(151 - 10, 201 - 10) = 191; no result
            // yet keeps the measured width.
            val widestLine = textLayout?.let { layoutResult ->
                (0 until layoutResult.lineCount).maxOfOrNull { line ->
                    ceil(layoutResult.getLineRight(line)).toInt() - left
                }
            } ?: placeable.width
            val width = widestLine.coerceIn(constraints.minWidth, placeable.width)
            // The shift is capped by the spare width: left 10 and spare 300 - 191 = 109 move the
            // Text 10 left; a minimum width of 295 makes the box 295, spare 5, so it moves 5 and
            // its right edge meets the box.
            layout(width, placeable.height) { placeable.place(-minOf(left, placeable.width - width), 0) }
        },
    )
}

/**
 * Styled text (parts highlighted) that is only as wide as its widest line, as the plain form above.
 */
@Composable
fun WrapTextContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
) {
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        color = color,
        style = style,
        textAlign = textAlign,
        onTextLayout = { textLayout = it },
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val left = textLayout?.let { layoutResult ->
                (0 until layoutResult.lineCount).minOfOrNull { line -> floor(layoutResult.getLineLeft(line)).toInt() }
            } ?: 0
            val widestLine = textLayout?.let { layoutResult ->
                (0 until layoutResult.lineCount).maxOfOrNull { line ->
                    ceil(layoutResult.getLineRight(line)).toInt() - left
                }
            } ?: placeable.width
            val width = widestLine.coerceIn(constraints.minWidth, placeable.width)
            layout(width, placeable.height) { placeable.place(-minOf(left, placeable.width - width), 0) }
        },
    )
}
