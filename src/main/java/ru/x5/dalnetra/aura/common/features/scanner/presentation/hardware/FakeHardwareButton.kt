/*
 * Draws a half pill that mimics a physical side button: a black rounded rect with a themed rounded
 * rect inset by diffSize inside it. Dp inputs are rounded to whole pixels, and both rects are
 * centred on the canvas's left edge so the clip keeps only their right half. A 180-degree rotation
 * turns that half to face the other way for a right button, and the preview shows both
 * orientations.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * These equal the default fullWidth and diffSize of FakeHardwareButton, in dp.
 */
internal const val FAKE_BUTTON_FULL_WIDTH = 48
internal const val FAKE_BUTTON_DIFF_SIZE = 14
/**
 * Rotation 0 leaves the curved side facing right, and 180 turns it to face left.
 */
private const val LEFT_ROTATE_DEGREES = 0f
private const val RIGHT_ROTATE_DEGREES = 180f

@Composable
fun FakeHardwareButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 100.dp,
    fullWidth: Dp = 48.dp,
    diffSize: Dp = 14.dp,
    isLeftButton: Boolean = true,
) {
    val innerColor = HaloTheme.colors.ext.color4
    val outerColor = Color.Black
    val density = LocalDensity.current
    val fullWidthValue = with(density) { fullWidth.roundToPx() }
    // Full height adds diffSize above and below buttonHeight, so with defaults it is 100 + 2 × 14
    // = 128 dp.
    val fullHeightValue = with(density) { (buttonHeight + diffSize * 2).roundToPx() }
    val diffSizeValue = with(density) { diffSize.roundToPx() }
    // The canvas is half as wide as the rounded rects and clipped, so only their right half is visible
    val finalModifier = modifier.then(
        Modifier
            .size(width = fullWidth / 2, height = buttonHeight + diffSize * 2)
            .clipToBounds()
            .rotate(if (isLeftButton) LEFT_ROTATE_DEGREES else RIGHT_ROTATE_DEGREES)
    )
    Canvas(
        modifier = finalModifier
    ) {
        // A left edge at minus half the width centres the rect on x = 0, so with defaults it spans
        // -24 to 24 dp and the 24 dp canvas shows 0 to 24.
        drawRoundRect(
            color = outerColor,
            topLeft = Offset(-fullWidthValue / 2f, 0f),
            size = Size(fullWidthValue.toFloat(), fullHeightValue.toFloat()),
            cornerRadius = CornerRadius(fullWidthValue.toFloat(), fullWidthValue.toFloat())
        )
        // The inner rect is inset by diffSize on each side: with defaults it is 48 − 28 = 20 dp
        // wide and 128 − 28 = 100 dp high, starts 14 dp down and is centred on x = 0, so 10 dp of
        // its width shows.
        val innerWidth = fullWidthValue - diffSizeValue * 2f
        val innerHeight = fullHeightValue - diffSizeValue * 2f
        drawRoundRect(
            color = innerColor,
            topLeft = Offset(-innerWidth / 2f, diffSizeValue.toFloat()),
            size = Size(innerWidth, innerHeight),
            cornerRadius = CornerRadius(innerWidth)
        )
    }
}

@Preview
@Composable
private fun FakeHardwareButtonPreview() {
    // Places a left and a right button 32 dp apart, with default sizes, on the themed background.
    HaloTheme(true) {
        Box(
            modifier = Modifier.background(
                color = HaloTheme.colors.background,
                shape = HaloTheme.shapes.medium,
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(all = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FakeHardwareButton(
                    isLeftButton = true,
                )
                Spacer(Modifier.width(32.dp))
                FakeHardwareButton(
                    isLeftButton = false,
                )
            }
        }
    }
}
