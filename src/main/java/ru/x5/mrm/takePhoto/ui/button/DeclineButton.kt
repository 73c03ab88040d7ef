/*
 * Draws a round decline icon button in Compose: a filled circle with a diagonal cross cut out of
 * it, tinted with the given color. DeclineButton wraps a 40 dp Canvas in an IconButton and paints
 * it with a vector painter built from getDeclineIcon.
 */
package ru.x5.mrm.takePhoto.ui.button

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme

private const val BUTTON_SIZE = 40

@Composable
public fun DeclineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.iconWhite,
) {
    // The color is baked into the path fill when the vector is built, so IconButton's content
    // color does not tint this icon.
    val declineIcon = rememberVectorPainter(getDeclineIcon(color))
    IconButton(onClick = { onClick() }, modifier = modifier) {
        // The Canvas matches the vector's 40 dp default size, so drawing at intrinsicSize fills it
        // exactly.
        Canvas(Modifier.size(BUTTON_SIZE.dp)) {
            with(declineIcon) {
                draw(intrinsicSize)
            }
        }
    }
}

private fun getDeclineIcon(color: Color): ImageVector {
    return ImageVector.Builder(
        name = "DeclineIcon",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f,
    ).apply {
        // With EvenOdd fill, the cross path inside the circle becomes a transparent hole instead
        // of being painted over.
        path(fill = SolidColor(color), pathFillType = PathFillType.EvenOdd) {
            // Four cubic curves with control offsets of 11.0457, about 0.552 of the radius 20,
            // approximate a circle centred at (20, 20).
            moveTo(20f, 40f)
            curveTo(31.0457f, 40f, 40f, 31.0457f, 40f, 20f)
            curveTo(40f, 8.9543f, 31.0457f, 0f, 20f, 0f)
            curveTo(8.9543f, 0f, 0f, 8.9543f, 0f, 20f)
            curveTo(0f, 31.0457f, 8.9543f, 40f, 20f, 40f)
            close()
            // The cross has rounded arm ends, and the 1.4142 inner offsets put the arm edges 1
            // unit from each diagonal, so each arm is 2 units wide.
            moveTo(25.7071f, 25.7071f)
            curveTo(25.3166f, 26.0976f, 24.6834f, 26.0976f, 24.2929f, 25.7071f)
            lineTo(20f, 21.4142f)
            lineTo(15.7071f, 25.7071f)
            curveTo(15.3166f, 26.0976f, 14.6834f, 26.0976f, 14.2929f, 25.7071f)
            curveTo(13.9024f, 25.3166f, 13.9024f, 24.6834f, 14.2929f, 24.2929f)
            lineTo(18.5858f, 20f)
            lineTo(14.2929f, 15.7071f)
            curveTo(13.9024f, 15.3166f, 13.9024f, 14.6834f, 14.2929f, 14.2929f)
            curveTo(14.6834f, 13.9024f, 15.3166f, 13.9024f, 15.7071f, 14.2929f)
            lineTo(20f, 18.5858f)
            lineTo(24.2929f, 14.2929f)
            curveTo(24.6834f, 13.9024f, 25.3166f, 13.9024f, 25.7071f, 14.2929f)
            curveTo(26.0976f, 14.6834f, 26.0976f, 15.3166f, 25.7071f, 15.7071f)
            lineTo(21.4142f, 20f)
            lineTo(25.7071f, 24.2929f)
            curveTo(26.0976f, 24.6834f, 26.0976f, 25.3166f, 25.7071f, 25.7071f)
            close()
        }
    }.build()
}
