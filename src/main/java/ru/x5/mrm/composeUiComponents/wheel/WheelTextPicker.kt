/*
 * Builds a wheel picker of single-line texts on top of WheelPicker, giving every row one size
 * taken from the longest string, and adds a modifier that paints a rounded band behind the
 * vertical centre of whatever it modifies. WheelTextPicker measures the text, works out a DpSize,
 * then passes count, rows, state and that size to WheelPicker. WheelPicker's item lambda draws
 * each index with the colour from colorSelector.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.max
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun WheelTextPicker(
    modifier         : Modifier          = Modifier,
    texts            : List<String>,
    rows             : WheelPickerRows,
    state            : WheelPickerState  = rememberWheelPickerState(0),
    textPadding      : PaddingValues     = PaddingValues(),
    style            : TextStyle         = AppTheme.typography.h6,
    color            : Color             = AppTheme.colors.textPrimary,
    colorSelector    : (index: Int) -> Color = { color },
    onScrollFinished : (index: Int) -> Unit = {},
) {
    val density            = LocalDensity.current
    val touchTargetSize    = AppTheme.dimens.size.touchTargetDefault
    val layoutDirection    = LocalLayoutDirection.current
    val textMeasurer       = rememberTextMeasurer()

    // Row size fits the longest text (single line) plus paddings, but never below the touch target size
    val desiredRowSize = remember(texts) {
        // The longest string is chosen by character count, not by measured width. An empty list
        // gives null, which leads to a square row the size of the touch target.
        val maxTextLengthItem = texts.maxByOrNull(String::length)
        val maxTextLayoutResult = maxTextLengthItem?.let { textMeasurer.measure(AnnotatedString(it), style, maxLines = 1) }
        val vPaddings = textPadding.calculateTopPadding() + textPadding.calculateBottomPadding()
        val hPaddings = textPadding.calculateLeftPadding(layoutDirection) + textPadding.calculateRightPadding(layoutDirection)
        // Example: with a 48dp touch target, text 80dp by 20dp and 8dp padding on all sides gives
        // width max(48, 96) = 96 and height max(48, 36) = 48.
        if (maxTextLayoutResult != null) DpSize(
            width  = max(touchTargetSize, with(density) { maxTextLayoutResult.size.width.toDp() } + hPaddings),
            height = max(touchTargetSize, with(density) { maxTextLayoutResult.size.height.toDp() } + vPaddings),
        ) else DpSize(touchTargetSize, touchTargetSize)
    }

    // The item lambda reads the latest colorSelector through this state, so a new selector takes
    // effect without the lambda being replaced.
    val colorSelectorState by rememberUpdatedState(colorSelector)

    WheelPicker(
        modifier         = modifier,
        count            = texts.size,
        rows             = rows,
        rowSize          = desiredRowSize,
        state            = state,
        onScrollFinished = onScrollFinished,
    ) { index ->
        Text(
            text     = texts[index],
            modifier = Modifier.padding(textPadding).align(Alignment.Center),
            color    = colorSelectorState(index),
            maxLines = 1,
            style    = style,
        )
    }
}

@Stable
fun Modifier.wheelTextSelection(
    itemSize     : DpSize,
    color        : Color,
    cornerRadius : Dp,
): Modifier =
    this then Modifier.drawWithCache {
        // Drawing behind the content keeps the selected text on top of the band.
        onDrawBehind {
            val cornerRadiusPx       = cornerRadius.toPx()
            // Example: a 200px tall container with 40px items gives a top offset of 80px, so the
            // band spans 80 to 120px across the full width.
            val selectorTopRowOffset = (size.height - itemSize.height.toPx()) / 2f
            drawRoundRect(
                color        = color,
                topLeft      = Offset(0f, selectorTopRowOffset),
                size         = size.copy(height = itemSize.height.toPx()),
                cornerRadius = CornerRadius(cornerRadiusPx)
            )
        }
    }
