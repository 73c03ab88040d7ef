/*
 * Defines a 16 by 16 icon of three filled dots in a horizontal row, exposed as an extension
 * property on UnaIcons.x16. The getter builds the ImageVector on the first read and stores it in a
 * file-private field, so later reads get that same instance back. The preview at the end renders
 * the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Meatballs: ImageVector
    get() {
        // A null field means the vector has not been built yet; once assigned it is never cleared,
        // so after the first build the stored vector is returned.
        val current = _meatballs
        if (current != null) {
            return current
        }

        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Meatballs",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
            .addPath(
                pathData = PathBuilder().apply {
                    // Each dot is a circle of radius 2 drawn as four cubic quarter arcs; for this
                    // one, centred on (2, 8), the control points sit 1.10457 from each end point,
                    // e.g. 0.895431 = 2 - 1.10457. The second dot repeats this around (8, 8).
                    moveTo(0f, 8f)
                    curveTo(0f, 6.89543f, 0.895431f, 6f, 2f, 6f)
                    curveTo(3.10457f, 6f, 4f, 6.89543f, 4f, 8f)
                    curveTo(4f, 9.10457f, 3.10457f, 10f, 2f, 10f)
                    curveTo(0.895431f, 10f, 0f, 9.10457f, 0f, 8f)
                    close()
                    moveTo(6f, 8f)
                    curveTo(6f, 6.89543f, 6.89543f, 6f, 8f, 6f)
                    curveTo(9.10457f, 6f, 10f, 6.89543f, 10f, 8f)
                    curveTo(10f, 9.10457f, 9.10457f, 10f, 8f, 10f)
                    curveTo(6.89543f, 10f, 6f, 9.10457f, 6f, 8f)
                    close()
                    // The third dot, centred on (14, 8), starts at its top and runs the other way
                    // round; with even-odd fill and no overlap between the dots, direction does
                    // not change what is painted.
                    moveTo(14f, 6f)
                    curveTo(12.8954f, 6f, 12f, 6.89543f, 12f, 8f)
                    curveTo(12f, 9.10457f, 12.8954f, 10f, 14f, 10f)
                    curveTo(15.1046f, 10f, 16f, 9.10457f, 16f, 8f)
                    curveTo(16f, 6.89543f, 15.1046f, 6f, 14f, 6f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF_000000))
            )
            .build()
            .also { _meatballs = it }
    }

// Backing field for Meatballs
private var _meatballs: ImageVector? = null

// region Previews
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(UnaIcons.x16.Meatballs, "")
    }
}
// endregion
