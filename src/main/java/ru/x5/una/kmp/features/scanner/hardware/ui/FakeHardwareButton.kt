/*
 * Draws one half of a pill-shaped button outline: a rounded rectangle twice the canvas width is
 * drawn centred on the canvas's left edge, so clipping keeps only its right half. A second rounded
 * rectangle, inset by diffSize, sits inside it. A 180-degree rotation mirrors the shape for the
 * right-hand button.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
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

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * With the defaults (48 dp wide, 14 dp inset, 100 dp tall), the canvas is 24 x 128 dp and shows an
 * attention-coloured strip 10 dp wide and 100 dp tall. The strip touches the canvas's flat side
 * and has a 14 dp outer-colour border above, below and on the rounded side.
 */
@Composable
fun FakeHardwareButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 100.dp,
    fullWidth: Dp = FAKE_BUTTON_FULL_WIDTH.dp,
    diffSize: Dp = FAKE_BUTTON_DIFF_SIZE.dp,
    isLeftButton: Boolean = true,
) {
    val innerColor = UnaTheme.colors.attention
    val outerColor = UnaTheme.colors.backgroundLevel0
    // Pixel values are needed because DrawScope offsets and sizes are in pixels, while the
    // parameters are in dp.
    val realFullWidth = with(LocalDensity.current) { fullWidth.roundToPx() }
    val realFullHeight = with(LocalDensity.current) { (buttonHeight + diffSize * 2).roundToPx() }
    val realDiffSize = with(LocalDensity.current) { diffSize.roundToPx() }
    //Wrapping outer modifier into one to avoid overflow
    Canvas(
        modifier = modifier
            .then(
                Modifier
                    .size(
                        width = fullWidth / 2,
                        height = buttonHeight + diffSize * 2
                    )
                    .clipToBounds()
                    .rotate(if (isLeftButton) LEFT_ROTATE_DEGREES else RIGHT_ROTATE_DEGREES)
            )
    ) {
        //Outer button
        drawRoundRect(
            color = outerColor,
            topLeft = Offset(x = -(realFullWidth / 2f), y = 0f),
            size = Size(
                width = realFullWidth.toFloat(),
                height = realFullHeight.toFloat()
            ),
            cornerRadius = CornerRadius(x = realFullWidth.toFloat())
        )
        //Inner button
        val realFullWidthInner = realFullWidth.toFloat() - realDiffSize * 2
        // The inset is taken from both sides, so its left edge at x = -(inner/2) stays off-canvas.
        // For example, 48 px minus 28 gives 20 px drawn from -10 to 10, so 10 px is visible.
        val realFullHeightInner = realFullHeight.toFloat() - realDiffSize * 2
        drawRoundRect(
            color = innerColor,
            topLeft = Offset(x = -(realFullWidthInner / 2f), y = realDiffSize.toFloat()),
            size = Size(
                width = realFullWidthInner,
                height = realFullHeightInner
            ),
            cornerRadius = CornerRadius(x = realFullWidthInner)
        )
    }
}

/**
 * Dark-theme preview that fills the preview area, using the default width and inset.
 */
@Preview
@Composable
private fun FakeHardwareButtonPreview() {
    UnaTheme(true) {
        FakeHardwareButton(
            modifier = Modifier.fillMaxSize(),
            buttonHeight = 100.dp,
            isLeftButton = true
        )
    }
}

// Фиксированные значения для кнопок
const val FAKE_BUTTON_FULL_WIDTH = 48
/**
 * The width is the whole pill. Only half of it is ever visible.
 */
const val FAKE_BUTTON_DIFF_SIZE = 14
/**
 * Rotation is about the canvas centre, so 180 degrees puts the rounded side on the left.
 */
private const val LEFT_ROTATE_DEGREES = 0f
private const val RIGHT_ROTATE_DEGREES = 180f
