/*
 * Draws a narrow filled half-pill that imitates a device's side hardware button. The full rounded
 * shape is centred on the canvas's left edge, so clipping leaves only its right half; a 180-degree
 * rotation flips it for the other side. Dp sizes are converted to pixels with the current density
 * before drawing.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.times
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private const val LEFT_ROTATE_DEGREES = 0f
private const val RIGHT_ROTATE_DEGREES = 180f
/**
 * Width in dp of the whole unclipped shape; the canvas itself is only half this wide.
 */
const val FAKE_BUTTON_FULL_WIDTH = 48
/**
 * Inset in dp between the outer and inner shapes on each side; with the defaults the inner width
 * is 48 - 2 * 14 = 20 dp, of which 10 dp shows.
 */
const val FAKE_BUTTON_DIFF_SIZE = 14

@Composable
fun FakeHardwareButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 100.dp,
    fullWidth: Dp = FAKE_BUTTON_FULL_WIDTH.dp,
    diffSize: Dp = FAKE_BUTTON_DIFF_SIZE.dp,
    isLeftButton: Boolean = true,
) {
    val insideColor = HaloTheme.colors.ext.color4
    val outsideColor = Color.Transparent

    val fullWidthPx = with(LocalDensity.current) { fullWidth.roundToPx() }
    // The inset is added above and below, so buttonHeight is the height of the filled inner shape;
    // the defaults give 100 + 28 = 128 dp.
    val fullHeightPx = with(LocalDensity.current) { (buttonHeight + 2 * diffSize).roundToPx() }
    val diffSizePx = with(LocalDensity.current) { diffSize.roundToPx() }

    // Only the right half of the rounded shape is visible; rotation mirrors it for the right-hand button
    Canvas(
        modifier = modifier
            .then(
                Modifier
                    .size(fullWidth / 2, buttonHeight + 2 * diffSize)
                    .clipToBounds()
                    .rotate(if (isLeftButton) LEFT_ROTATE_DEGREES else RIGHT_ROTATE_DEGREES)
            )
    ) {
        // Outer outline centred on x = 0, so its left half lies outside the canvas and is clipped.
        drawRoundRect(
            color = outsideColor,
            topLeft = Offset(-fullWidthPx.toFloat() / 2, 0f),
            size = Size(fullWidthPx.toFloat(), fullHeightPx.toFloat()),
            cornerRadius = CornerRadius(fullWidthPx.toFloat())
        )

        // Inner shape inset by diffSizePx on every side and also centred on x = 0, so only its
        // right half is drawn.
        drawRoundRect(
            color = insideColor,
            topLeft = Offset(-(fullWidthPx - 2 * diffSizePx).toFloat() / 2, diffSizePx.toFloat()),
            size = Size((fullWidthPx - 2 * diffSizePx).toFloat(), (fullHeightPx - 2 * diffSizePx).toFloat()),
            cornerRadius = CornerRadius((fullWidthPx - 2 * diffSizePx).toFloat())
        )
    }
}

@Preview
@Composable
private fun FakeHardwareButtonPreview() {
    // The theme wrapper lets HaloTheme.colors resolve in the preview.
    HaloTheme {
        FakeHardwareButton()
    }
}
