/*
 * Builds a 16 dp arrow pointing to the upper right as one even-odd filled black path. The path is
 * built once, on the first read of HaloIcons.X16.ArrowUpRight, and stored for reuse. The viewport
 * is 16 units on a 16 dp default.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _arrowUpRight: ImageVector? = null

val HaloIcons.X16.ArrowUpRight: ImageVector
    get() {
        // A non-null cache short-circuits the getter, so the builder below runs only until the
        // first result is stored.
        _arrowUpRight?.let { return it }
        return ImageVector.Builder(
            name = "Small.ArrowUpRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the left end of the top arm, at (4.393, 4.0). The arm's
                // rounded cap has radius 0.75 and is centred on (5.143, 4.0).
                moveTo(4.393f, 4.0f)
                curveTo(4.393f, 3.586f, 4.729f, 3.25f, 5.143f, 3.25f)
                horizontalLineTo(12.0f)
                curveTo(12.414f, 3.25f, 12.75f, 3.586f, 12.75f, 4.0f)
                verticalLineTo(10.857f)
                curveTo(12.75f, 11.271f, 12.414f, 11.607f, 12.0f, 11.607f)
                curveTo(11.586f, 11.607f, 11.25f, 11.271f, 11.25f, 10.857f)
                verticalLineTo(5.811f)
                // This is the diagonal shaft down to the tail. The two curves that follow round it
                // around (4, 12) before it returns to the inner corner at (10.189, 4.75).
                lineTo(4.53f, 12.53f)
                curveTo(4.237f, 12.823f, 3.763f, 12.823f, 3.47f, 12.53f)
                curveTo(3.177f, 12.237f, 3.177f, 11.763f, 3.47f, 11.47f)
                lineTo(10.189f, 4.75f)
                horizontalLineTo(5.143f)
                curveTo(4.729f, 4.75f, 4.393f, 4.414f, 4.393f, 4.0f)
                close()
            }
        }.build().also { _arrowUpRight = it }
    }
