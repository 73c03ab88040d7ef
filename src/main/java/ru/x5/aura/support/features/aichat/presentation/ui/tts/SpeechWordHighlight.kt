/*
 * Highlights the word being spoken by drawing rounded boxes behind the text. SpeechWordHighlight
 * reads the current word index and pause flag through lambdas and maps the index to a character
 * range via the document. The speechWordHighlight modifier turns that range and a TextLayoutResult
 * into per-line rectangles with speechWordHighlightRects, using derivedStateOf. When the state
 * these lambdas read changes, only the derived values and the drawing are refreshed. Paused
 * playback switches to a different fill plus an inset outline. isSpeechWordBeyondLayout tells
 * whether the word starts past the last character the layout shows.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Immutable
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult


/** Current spoken word position and pause state used for word highlighting. */
@Immutable
class SpeechWordHighlight(
    private val document: SpeechDocument,
    private val displayedWordIndex: () -> Int?,
    private val paused: () -> Boolean,
) {
    /**
     * Null when there is no current word index; otherwise the document's character range for that
     * index.
     */
    val displayRange: IntRange?
        get() = displayedWordIndex()?.let(document::displayRangeOf)

    /**
     * Invokes the lambda on every read, so the value is always current rather than cached.
     */
    val isPaused: Boolean
        get() = paused()
}

@Composable
fun Modifier.speechWordHighlight(
    highlight: SpeechWordHighlight?,
    layoutResult: TextLayoutResult?,
    colors: SpeechWordHighlightColors = SpeechWordHighlightDefaults.colors(),
    sizes: SpeechWordHighlightSizes = SpeechWordHighlightDefaults.sizes(),
): Modifier {
    val density = LocalDensity.current
    // The pixel value is also a remember key below, so a density change rebuilds the rectangles.
    val horizontalOverhangPx = with(density) { sizes.horizontalOverhang.toPx() }
    val outlineThicknessPx = with(density) { sizes.outlineThickness.toPx() }

    // Besides the keys, derivedStateOf recomputes when snapshot state read inside the highlight's
    // lambdas changes, and drawBehind redraws because it reads rects.
    val rects by remember(highlight, layoutResult, horizontalOverhangPx) {
        derivedStateOf {
            val displayRange = highlight?.displayRange
            // No layout yet or no current word gives an empty list, which the draw block skips.
            if (layoutResult == null || displayRange == null) {
                emptyList()
            } else {
                speechWordHighlightRects(
                    layout = layoutResult,
                    displayRange = displayRange,
                    horizontalOverhangPx = horizontalOverhangPx,
                )
            }
        }
    }
    // Keyed only on highlight; a changed pause flag is picked up by derivedStateOf, not by
    // recomposition.
    val isPaused by remember(highlight) {
        derivedStateOf { highlight?.isPaused == true }
    }

    return this.drawBehind {
        if (rects.isEmpty()) return@drawBehind

        val paused = isPaused
        val backgroundColor = if (paused) colors.pausedContainerColor else colors.containerColor

        rects.forEach { rect ->
            val topLeft = rect.topLeft
            val rectSize = rect.size
            // A radius of half the height gives fully rounded ends, e.g. a 20px-tall line gets a
            // 10px radius.
            val cornerRadius = CornerRadius((rect.bottom - rect.top) / 2f)

            drawRoundRect(
                color = backgroundColor,
                topLeft = topLeft,
                size = rectSize,
                cornerRadius = cornerRadius,
            )

            // While paused, an outline is drawn inside the box, inset by half the stroke width
            if (paused && outlineThicknessPx > 0f && (rect.bottom - rect.top) > outlineThicknessPx) {
                val inset = outlineThicknessPx / 2f
                // With a 2px stroke, the box is inset 1px per side, shrinks 2px in each dimension
                // and the radius becomes (height - 2) / 2, so the stroke stays inside the fill.
                drawRoundRect(
                    color = colors.pausedOutlineColor,
                    topLeft = Offset(rect.left + inset, rect.top + inset),
                    size = Size(
                        width = rect.right - rect.left - outlineThicknessPx,
                        height = rect.bottom - rect.top - outlineThicknessPx,
                    ),
                    cornerRadius = CornerRadius((rect.bottom - rect.top - outlineThicknessPx) / 2f),
                    style = Stroke(width = outlineThicknessPx),
                )
            }
        }
    }
}

/**
 * Builds one rectangle per text line covered by [displayRange], widened horizontally by [horizontalOverhangPx].
 */
internal fun speechWordHighlightRects(
    layout: TextLayoutResult,
    displayRange: IntRange,
    horizontalOverhangPx: Float,
): List<Rect> {
    // Empty text yields -1 here and returns no rectangles.
    val maxTextIndex = layout.layoutInput.text.length - 1
    if (maxTextIndex < 0 || displayRange.isEmpty()) return emptyList()

    // Clamps both ends into the text and keeps the end no earlier than the start, e.g. range 5..50
    // on 20 characters becomes 5..19.
    val start = displayRange.first.coerceIn(0, maxTextIndex)
    val endInclusive = displayRange.last.coerceIn(start, maxTextIndex)
    // Exclusive end so it can be compared directly with line start and end offsets.
    val endExclusive = endInclusive + 1

    val firstLine = layout.getLineForOffset(start)
    val lastLine = layout.getLineForOffset(endInclusive)
    if (lastLine < firstLine) return emptyList()

    val rects = ArrayList<Rect>(lastLine - firstLine + 1)
    for (lineIndex in firstLine..lastLine) {
        // Stops if the line index runs past the lines the layout actually has.
        if (lineIndex >= layout.lineCount) break

        val lineStart = layout.getLineStart(lineIndex)
        // visibleEnd excludes trailing whitespace and line breaks, so the box does not stretch
        // over them.
        val lineEndWithoutBreak = layout.getLineEnd(lineIndex, visibleEnd = true)

        // Intersects the range with this line; a line where the range covers only invisible
        // trailing characters is skipped.
        val rangeStartInLine = maxOf(start, lineStart)
        val rangeEndInLine = minOf(endExclusive, lineEndWithoutBreak)
        if (rangeEndInLine <= rangeStartInLine) continue

        val startX = layout.getHorizontalPosition(rangeStartInLine, usePrimaryDirection = true)
        // When the range reaches the visible end of the line, the line's right edge is used
        // instead of the offset's position.
        val endX = if (rangeEndInLine >= lineEndWithoutBreak) {
            layout.getLineRight(lineIndex)
        } else {
            layout.getHorizontalPosition(rangeEndInLine, usePrimaryDirection = true)
        }
        // minOf/maxOf keep the width positive when endX lies left of startX, as in right-to-left
        // text.
        rects += Rect(
            left = minOf(startX, endX) - horizontalOverhangPx,
            top = layout.getLineTop(lineIndex),
            right = maxOf(startX, endX) + horizontalOverhangPx,
            bottom = layout.getLineBottom(lineIndex),
        )
    }
    return rects
}

internal fun isSpeechWordBeyondLayout(layout: TextLayoutResult, displayRange: IntRange): Boolean {
    // A layout with no lines reports false.
    if (layout.lineCount == 0) return false

    // True when the range begins at or after the last shown character, e.g. the last line's
    // visible end is 120 and the word is 125..130; this happens when the layout holds fewer
    // characters than the text.
    val lastLineEnd = layout.getLineEnd(layout.lineCount - 1, visibleEnd = true)
    return displayRange.first >= lastLineEnd
}
