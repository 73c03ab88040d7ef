/*
 * Renders a themed title text that can carry a dashed underline drawn behind it, plus optional
 * padding from a TitleStyle. A `None` underline leaves the caller's modifier unchanged. Because
 * padding is chained after `drawBehind`, the drawing area covers the padded box. The single-line
 * variant draws one dash along the bottom edge of that box. The multi-line variant keeps the
 * latest text layout in remembered state and draws one dash under each laid-out line.
 */
package ru.x5.dalnetra.analytics.common.ui.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The dash always spans the full composable width at its bottom edge, whatever the text width, so
 * wrapped text gets only one underline.
 */
@Composable
fun TitleTextWithStyle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = HaloTheme.colors.onSurface,
    style: TitleStyle = TitleDefaults.noUnderline,
    textStyle: TextStyle = HaloTheme.typography.titleSmall,
    maxLines: Int = 1,
) {
    val modifierWithStyle =
        when (val underlineStyle = style.underlineStyle) {
            UnderlineStyle.None -> modifier
            is UnderlineStyle.Dashed ->
                modifier.drawBehind {
                    // Dp values are converted with the draw scope's density, so each draw pass
                    // picks up the current density.
                    val strokeWidth = underlineStyle.strokeWidth.toPx()
                    val dashedLength = underlineStyle.dashLength.toPx()
                    val gapLength = underlineStyle.gapLength.toPx()
                    // Phase 0 starts a dash at x = 0. With a 4px dash and a 2px gap, the stroke
                    // repeats 4px on and 2px off. The line sits on `size.height`, so half the
                    // stroke lies below the bounds.
                    drawLine(
                        color = color,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = strokeWidth,
                        cap = underlineStyle.cap,
                        pathEffect =
                            PathEffect.dashPathEffect(
                                intervals = floatArrayOf(dashedLength, gapLength),
                                phase = 0f,
                            ),
                    )
                }
        }

    // Padding goes after `drawBehind` in the chain, so the underline is placed against the outer
    // padded size. All-zero padding skips the extra modifier.
    Text(
        text = text,
        modifier = if (style.padding != PaddingValues(0.dp)) modifierWithStyle.padding(style.padding) else modifierWithStyle,
        color = color,
        overflow = style.overflow,
        maxLines = maxLines,
        style = textStyle,
    )
}

@Composable
fun TitleTextWithStyleMultipleLines(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    color: Color = HaloTheme.colors.onSurface,
    style: TitleStyle = TitleDefaults.noUnderline,
    textStyle: TextStyle = HaloTheme.typography.titleSmall,
) {
    // This state is null until the first `onTextLayout`, so the first draw pass can have no
    // underline. Reading it in the draw scope lets a later write redraw the dashes.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    val modifierWithStyle =
        when (val underlineStyle = style.underlineStyle) {
            UnderlineStyle.None -> modifier
            is UnderlineStyle.Dashed ->
                modifier.drawBehind {
                    // With no layout yet, nothing is drawn.
                    val layoutResult = textLayoutResult ?: return@drawBehind
                    val strokeWidth = underlineStyle.strokeWidth.toPx()
                    val gapLength = underlineStyle.gapLength.toPx()
                    val dashedLength = underlineStyle.dashLength.toPx()
                    val dashedPath =
                        PathEffect.dashPathEffect(
                            intervals = floatArrayOf(dashedLength, gapLength),
                            phase = 0f,
                        )
                    // Underline each laid-out line separately, shifted below its bottom by the dash length
                    for (i in 0 until layoutResult.lineCount) {
                        // Line bottoms are in text coordinates, so the top padding shifts them
                        // into the padded draw area. For example, a bottom of 20px with 8px top
                        // padding and a 6px dash puts the dash at y = 34.
                        val lineBottomY = layoutResult.getLineBottom(i) + style.padding.calculateTopPadding().toPx()
                        // The left padding is resolved with `layoutDirection`, so right-to-left
                        // text uses its end padding here.
                        val paddingLeft = style.padding.calculateLeftPadding(layoutDirection).toPx()
                        val lineStart = layoutResult.getLineLeft(i) + paddingLeft
                        // Per-line left and right edges make short lines get short underlines
                        // rather than full-width ones.
                        val lineEnd = layoutResult.getLineRight(i) + paddingLeft

                        drawLine(
                            color = color,
                            start = Offset(lineStart, lineBottomY + dashedLength),
                            end = Offset(lineEnd, lineBottomY + dashedLength),
                            strokeWidth = strokeWidth,
                            cap = underlineStyle.cap,
                            pathEffect = dashedPath,
                        )
                    }
                }
        }

    // Each layout pass stores its result, which feeds the per-line underline positions above.
    Text(
        text = text,
        modifier = if (style.padding != PaddingValues(0.dp)) modifierWithStyle.padding(style.padding) else modifierWithStyle,
        color = color,
        maxLines = maxLines,
        overflow = style.overflow,
        onTextLayout = { textLayoutResult = it },
        style = textStyle,
    )
}
