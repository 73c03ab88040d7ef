/*
 * Draws a decorative button shape: an outer rounded rect in the background colour with an
 * attention-coloured rounded rect inset inside it. Both rects are centred on the canvas's left
 * edge, so clipping keeps only their right halves, and rotation mirrors that half for a right-side
 * button.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * A 180° turn flips the half-shape both ways; because the shape is vertically symmetric, the net
 * effect is a horizontal mirror.
 */
private const val RIGHT_ROTATE_DEGREES = 180f
private const val LEFT_ROTATE_DEGREES = 0f
const val FAKE_BUTTON_FULL_WIDTH = 48

/**
 * Border thickness left around the inner shape on every side; the total height grows by twice this
 * value.
 */
const val FAKE_BUTTON_DIFF_SIZE = 14

@Composable
fun FakeHardwareButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 100.dp,
    fullWidth: Dp = FAKE_BUTTON_FULL_WIDTH.dp,
    diffSize: Dp = FAKE_BUTTON_DIFF_SIZE.dp,
    isLeftButton: Boolean = true
) {
    val innerColor = UnaTheme.colors.attention
    val outerColor = UnaTheme.colors.backgroundLevel0
    val pxFullWidth = with(LocalDensity.current) { fullWidth.roundToPx() }
    // Defaults give 100 + 14 × 2 = 128 dp.
    val pxFullHeight = with(LocalDensity.current) { (buttonHeight + diffSize * 2).roundToPx() }
    val pxDiffSize = with(LocalDensity.current) { diffSize.roundToPx() }
    // The canvas is half as wide as the drawn shape, so only one half of the rounded rect is visible;
    // rotation picks which side faces outward.
    Canvas(
        modifier = modifier then Modifier.size(
            width = fullWidth / 2,
            height = buttonHeight + diffSize * 2
        ).clipToBounds().rotate(
            if (isLeftButton) {
                LEFT_ROTATE_DEGREES
            } else RIGHT_ROTATE_DEGREES
        )
    ) {
        // Spans x from −w/2 to w/2, while the canvas covers 0 to w/2, so only the right half is
        // drawn.
        drawRoundRect(
            color = outerColor,
            topLeft = Offset(x = -pxFullWidth / 2f, y = 0f),
            size = Size(pxFullWidth.toFloat(), pxFullHeight.toFloat()),
            cornerRadius = CornerRadius(
                pxFullWidth.toFloat(),
                pxFullWidth.toFloat(),
            )
        )
        // At density 1 with defaults: 48 − 28 = 20 px wide and 128 − 28 = 100 px tall, which is
        // exactly buttonHeight.
        val innerRectWidth = pxFullWidth - pxDiffSize * 2f
        val innerRectHeight = pxFullHeight - pxDiffSize * 2f
        // The visible inner edge sits at 10 px against the outer edge at 24 px, which leaves a 14
        // px band of the outer colour.
        drawRoundRect(
            color = innerColor,
            topLeft = Offset(x = -innerRectWidth / 2f, y = pxDiffSize.toFloat()),
            size = Size(innerRectWidth, innerRectHeight),
            cornerRadius = CornerRadius(
                innerRectWidth,
                innerRectWidth,
            )
        )
    }
}

@Preview
@Composable
private fun FakeHardwareButtonPreview() {
    UnaTheme(true) {
        FakeHardwareButton()
    }
}
