/*
 * Lays out a text field from children picked by layoutId: an optional label on top, then a row of
 * optional prefix, before-text, the editable field with its placeholder, after-text and suffix.
 * Side pieces are measured first, and the editable field gets only the width they leave. Two
 * hidden children, "FakeTextField_Id" and "FakeLabel_Id", are measured at unbounded width to give
 * the line height and the reserved label height. Horizontal offsets follow textArrangement,
 * vertical offsets slide with animationProgress, and side texts are aligned to the field's
 * baselines.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * animationProgress 0 keeps the label at the start position and the field centered; 1 moves the
 * label to the top and the field below it.
 */
class TextFieldBoxMeasurePolicy(
    private val dimensions: AppTextFieldDimensions,
    private val visibleLines: Int,
    private val textArrangement: Arrangement.Horizontal,
    private val animationProgress: Float
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the minimums are cleared so children may be smaller than the field; the parent's
        // maximums still bound them.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val label = measurables.firstOrNull { it.layoutId == "Label_Id" }?.measure(looseConstraints)
        val placeholder =
            measurables.firstOrNull { it.layoutId == "Placeholder_Id" }?.measure(looseConstraints)
        val prefix = measurables.firstOrNull { it.layoutId == "Prefix_Id" }?.measure(looseConstraints)
        val beforeText =
            measurables.firstOrNull { it.layoutId == "BeforeText_Id" }?.measure(looseConstraints)
        val afterText =
            measurables.firstOrNull { it.layoutId == "AfterText_Id" }?.measure(looseConstraints)
        val suffix = measurables.firstOrNull { it.layoutId == "Suffix_Id" }?.measure(looseConstraints)

        // This child, the fake label and "BasicTextField_Id" must exist; the !! throws when one is
        // absent.
        val fakeTextField = measurables
            .firstOrNull { it.layoutId == "FakeTextField_Id" }!!
            .measure(looseConstraints.copy(maxWidth = Int.MAX_VALUE)) //Will show number of text lines without limits

        val fakeLabel = measurables
            .firstOrNull { it.layoutId == "FakeLabel_Id" }!!
            .measure(looseConstraints.copy(maxWidth = Int.MAX_VALUE)) //Will show number of text lines without limits

        val prefixWidth = prefix?.width ?: 0
        val beforeTextWidth = beforeText?.width ?: 0
        val afterTextWidth = afterText?.width ?: 0
        val suffixWidth = suffix?.width ?: 0

        val placeholderWidth = placeholder?.width ?: 0

        // The layout always takes the full maximum width, and all horizontal offsets are measured
        // from it.
        val totalWidth = constraints.maxWidth

        val textFieldAvailableSpace =
            totalWidth - prefixWidth - beforeTextWidth - afterTextWidth - suffixWidth

        // Example: maxWidth 300 with side pieces of 100, 100, 50 and 50 leaves 0 and throws.
        if (textFieldAvailableSpace <= 0) {
            throw IllegalArgumentException("Invalid available space value for text field [$textFieldAvailableSpace]")
        }

        val basicTextField = measurables
            .firstOrNull { it.layoutId == "BasicTextField_Id" }!!
            .measure(looseConstraints.copy(maxWidth = textFieldAvailableSpace))

        // Start arrangement: pieces are packed left to right, and after-text follows the wider of
        // field and placeholder.
        var afterTextOffset = prefixWidth + beforeTextWidth + maxOf(
            basicTextField.width,
            placeholderWidth
        )

        var beforeTextOffset = prefixWidth
        var textFieldOffset = prefixWidth + beforeTextWidth
        var placeholderOffset = prefixWidth + beforeTextWidth

        // End arrangement: the same pieces are packed right to left from the suffix's left edge.
        if (textArrangement == Arrangement.End) {
            afterTextOffset = totalWidth - suffixWidth - afterTextWidth
            textFieldOffset =
                totalWidth - suffixWidth - afterTextWidth - maxOf(
                    basicTextField.width,
                    placeholderWidth
                )
            placeholderOffset = textFieldOffset
            beforeTextOffset =
                totalWidth - suffixWidth - afterTextWidth - maxOf(
                    basicTextField.width,
                    placeholderWidth
                ) - beforeTextWidth
        } else if (textArrangement == Arrangement.Center) {
            // Example: totalWidth 300, prefix 20, suffix 40 gives a center at 140; a field 100
            // wide starts at 90, a placeholder 60 wide at 110, before-text ends at 90 and
            // after-text starts at 190.
            val offsetBetweenPrefixAndSuffix = (totalWidth - prefixWidth - suffixWidth) / 2.0f
            val offsetFromStart = offsetBetweenPrefixAndSuffix + prefixWidth

            textFieldOffset = (offsetFromStart - basicTextField.width / 2.0f).roundToInt()
            placeholderOffset = (offsetFromStart - placeholderWidth / 2.0f).roundToInt()

            beforeTextOffset = min(textFieldOffset, placeholderOffset) - beforeTextWidth
            afterTextOffset = max(
                textFieldOffset + basicTextField.width,
                placeholderOffset + placeholderWidth
            )
        }

        // Example: a fake height of 120 with 3 visible lines gives 40 per line.
        val oneLineHeightPx =
            (fakeTextField.height.toFloat() / visibleLines).roundToInt()

        val fieldHeight = maxOf(basicTextField.height, fakeTextField.height)
        // Label height and offset are reserved even without a label, because the fake label is
        // always measured.
        val totalHeight = fieldHeight + (fakeLabel.height + dimensions.labelOffset().roundToPx())

        val centerTextFieldOffsetY = ((fakeLabel.height
                + dimensions.labelOffset().roundToPx() + oneLineHeightPx) / 2.0f)
            .roundToInt()
        val centerTextFieldOffsetY2 = (oneLineHeightPx / 2.0f).roundToInt()

        val textFieldStartOffsetY = centerTextFieldOffsetY - centerTextFieldOffsetY2
        // Without a label the end equals the start, so the field does not move during the
        // animation.
        val textFieldEndOffsetY = if (label != null) {
            fakeLabel.height + dimensions.labelOffset().roundToPx()
        } else {
            textFieldStartOffsetY
        }

        // The label moves from the field's start Y up to 0 as progress goes to 1.
        val labelOffsetY = (textFieldStartOffsetY * (1.0f - animationProgress)).roundToInt()

        val textFieldOffsetY = (textFieldStartOffsetY
                + (animationProgress * (textFieldEndOffsetY - textFieldStartOffsetY))).roundToInt()

        val beforeTextOffsetY =
            textFieldOffsetY + (fakeTextField[FirstBaseline] - (beforeText?.get(
                FirstBaseline
            ) ?: 0))

        // Uses the last baseline of whichever is taller, the real field or the unbounded fake one.
        val afterTextOffsetY =
            textFieldOffsetY + ((if (basicTextField.height >= fakeTextField.height) basicTextField[LastBaseline] else fakeTextField[LastBaseline]) - (afterText?.get(
                LastBaseline
            ) ?: 0))

        val suffixOffsetY =
            textFieldOffsetY + ((if (basicTextField.height >= fakeTextField.height) basicTextField[LastBaseline] else fakeTextField[LastBaseline]) - (suffix?.get(
                LastBaseline
            ) ?: 0))

        return layout(totalWidth, totalHeight) {

            label?.place(0, labelOffsetY)
            // The prefix sits at the field's top, not on a baseline; the suffix below is pinned to
            // the right edge in every arrangement.
            prefix?.place(0, textFieldOffsetY)

            beforeText?.place(beforeTextOffset, beforeTextOffsetY)

            basicTextField.place(textFieldOffset, textFieldOffsetY)
            placeholder?.place(placeholderOffset, textFieldOffsetY)

            afterText?.place(afterTextOffset, afterTextOffsetY)
            suffix?.place(totalWidth - suffix.width, suffixOffsetY)

        }
    }
}
