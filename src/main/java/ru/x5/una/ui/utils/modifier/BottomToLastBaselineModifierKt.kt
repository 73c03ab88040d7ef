/*
 * Declares a layout modifier that measures content once and offsets it vertically, while reporting
 * the content's own width and height.
 */
package ru.x5.una.ui.utils.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

// Shifts the content so that the space below its last baseline equals the given padding.
fun Modifier.bottomToLastBaseline(
    padding: Dp,
) = this.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    // Content that reports no last baseline fails here with an IllegalStateException.
    check(placeable[LastBaseline] != AlignmentLine.Unspecified)

    val lastBaseline = placeable[LastBaseline]
    val lastBaselineToBottomHeight = placeable.height - lastBaseline
    // Example: height 40px, baseline 30px and padding 4px give a gap of 10 and a delta of 6, so
    // the content is placed 6px lower.
    val lastBaselineToBottomDelta = lastBaselineToBottomHeight - padding.roundToPx()

    layout(placeable.width, placeable.height) {
        // When the padding exceeds the gap, the delta is negative and the content moves up.
        placeable.placeRelative(0, lastBaselineToBottomDelta)
    }
}
