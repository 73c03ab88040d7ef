/*
 * Supplies a 16dp icon showing an up arrow beside a down arrow as an extension property on
 * UnaIcons.x16. The first read builds the ImageVector and stores it in a file-private variable,
 * and every read after that returns the stored instance without rebuilding. The path holds two
 * closed, black-filled subpaths, one for each arrow.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.UpDown: ImageVector
    get() {
        if (_upDown != null) {
            // The !! is needed because a null check cannot smart-cast a mutable top-level var.
            return _upDown!!
        }
        _upDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.UpDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The two arrows do not overlap: the left one reaches about x 7.8 and the right one
            // starts near x 8.2. So even-odd filling fills both solidly instead of cutting one out
            // of the other.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Left arrow, pointing up: the head's arms meet near (4, 1.25) and spread out to
                // about x 0.25 and x 7.75. The shaft runs from x 3.25 to 4.75 down to a rounded
                // end at y 14.75.
                moveTo(4.53033f, 1.46967f)
                curveTo(4.23744f, 1.17678f, 3.76256f, 1.17678f, 3.46967f, 1.46967f)
                lineTo(0.46967f, 4.46967f)
                curveTo(0.176777f, 4.76256f, 0.176777f, 5.23744f, 0.46967f, 5.53033f)
                curveTo(0.762563f, 5.82322f, 1.23744f, 5.82322f, 1.53033f, 5.53033f)
                // The shaft leaves the head where the inner edge of the arm meets x 3.25, at y
                // 3.81.
                lineTo(3.25f, 3.81066f)
                verticalLineTo(14.0f)
                curveTo(3.25f, 14.4142f, 3.58579f, 14.75f, 4.0f, 14.75f)
                curveTo(4.41421f, 14.75f, 4.75f, 14.4142f, 4.75f, 14.0f)
                verticalLineTo(3.81066f)
                lineTo(6.46967f, 5.53033f)
                curveTo(6.76256f, 5.82322f, 7.23744f, 5.82322f, 7.53033f, 5.53033f)
                curveTo(7.82322f, 5.23744f, 7.82322f, 4.76256f, 7.53033f, 4.46967f)
                lineTo(4.53033f, 1.46967f)
                close()
                // Right arrow, mirroring the left one and pointing down: its shaft spans x 11.25
                // to 12.75 from a rounded top at y 1.25, and its head tip lies near (12, 14.75).
                // Tracing begins on the head's left arm.
                moveTo(8.46967f, 11.5303f)
                lineTo(11.4697f, 14.5303f)
                curveTo(11.7626f, 14.8232f, 12.2374f, 14.8232f, 12.5303f, 14.5303f)
                lineTo(15.5303f, 11.5303f)
                curveTo(15.8232f, 11.2374f, 15.8232f, 10.7626f, 15.5303f, 10.4697f)
                curveTo(15.2374f, 10.1768f, 14.7626f, 10.1768f, 14.4697f, 10.4697f)
                lineTo(12.75f, 12.1893f)
                verticalLineTo(2.0f)
                curveTo(12.75f, 1.58579f, 12.4142f, 1.25f, 12.0f, 1.25f)
                curveTo(11.5858f, 1.25f, 11.25f, 1.58579f, 11.25f, 2.0f)
                verticalLineTo(12.1893f)
                lineTo(9.53033f, 10.4697f)
                curveTo(9.23744f, 10.1768f, 8.76256f, 10.1768f, 8.46967f, 10.4697f)
                curveTo(8.17678f, 10.7626f, 8.17678f, 11.2374f, 8.46967f, 11.5303f)
                close()
            }
        }.build()

        return _upDown!!
    }

private var _upDown: ImageVector? = null
