/*
 * Defines a 16 dp up-right diagonal arrow as a Compose ImageVector of one black filled path. The
 * first getter call constructs it and saves it in a file-private var, and each later call returns
 * the saved instance.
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

public val UnaIcons.x16.ArrowUpRight: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var, so !! is used even after the null
        // check.
        if (_arrowUpRight != null) {
            return _arrowUpRight!!
        }
        // Viewport and default size are both 16, so path units match dp at default size.
        _arrowUpRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so the stroke arguments draw nothing and the filled outline is the
            // whole icon.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline begins at the rounded left end of the top arm, which runs along y
                // 3.25 to 4.75 and is 1.5 units thick.
                moveTo(4.39286f, 4.0f)
                curveTo(4.39286f, 3.58579f, 4.72864f, 3.25f, 5.14286f, 3.25f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 3.25f, 12.75f, 3.58579f, 12.75f, 4.0f)
                // The right arm descends along x 12.75 to y 10.8571, and the next curves round its
                // end through y 11.6071, 0.75 below.
                verticalLineTo(10.8571f)
                curveTo(12.75f, 11.2714f, 12.4142f, 11.6071f, 12.0f, 11.6071f)
                curveTo(11.5858f, 11.6071f, 11.25f, 11.2714f, 11.25f, 10.8571f)
                verticalLineTo(5.81066f)
                // This diagonal runs from the inner corner down-left to the tail, whose rounded
                // end sits around (4, 12).
                lineTo(4.53033f, 12.5303f)
                curveTo(4.23744f, 12.8232f, 3.76256f, 12.8232f, 3.46967f, 12.5303f)
                curveTo(3.17678f, 12.2374f, 3.17678f, 11.7626f, 3.46967f, 11.4697f)
                lineTo(10.1893f, 4.75f)
                horizontalLineTo(5.14286f)
                curveTo(4.72864f, 4.75f, 4.39286f, 4.41421f, 4.39286f, 4.0f)
                close()
            }
        }.build()

        return _arrowUpRight!!
    }

private var _arrowUpRight: ImageVector? = null
