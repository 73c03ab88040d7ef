/*
 * Lazily builds a 24 by 24 dp filled black vector icon of a robot head and exposes it as a
 * read-only extension property on UnaIcons.x24. The getter creates the ImageVector on first access
 * and stores it in a private file-level variable, so later reads return that same instance. Every
 * shape is one path filled with the even-odd rule, so nested subpaths alternate between filled and
 * cut out.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; null until the getter runs for the first time.
 */
private var _robot: ImageVector? = null
val UnaIcons.x24.Robot: ImageVector
    get() {
        // A cached instance short-circuits the builder, so the path geometry is computed only on
        // the first access.
        if (_robot != null) return _robot!!
        _robot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Robot",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Because the fill type is EvenOdd, a point is painted only when an odd number of
            // subpaths enclose it. The inner rectangle therefore cuts a hole in the head, and the
            // eyes and mouth inside that hole are painted again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer head contour is a rounded rectangle from 3 to 21 horizontally and 4 to
                // 22 vertically, with bumps on the left, right and top edges.
                moveTo(9.17071f, 4f)
                horizontalLineTo(7f)
                curveTo(4.79086f, 4f, 3f, 5.79086f, 3f, 8f)
                verticalLineTo(10.1707f)
                // The left bump bulges out to x 1 and is centred on y 13: its ends at y 10.1707
                // and 15.8293 both sit 2.8293 from 13. The right bump mirrors it out to x 23.
                curveTo(1.83481f, 10.5825f, 1f, 11.6938f, 1f, 13f)
                curveTo(1f, 14.3062f, 1.83481f, 15.4175f, 3f, 15.8293f)
                verticalLineTo(18f)
                curveTo(3f, 20.2091f, 4.79086f, 22f, 7f, 22f)
                horizontalLineTo(17f)
                curveTo(19.2091f, 22f, 21f, 20.2091f, 21f, 18f)
                verticalLineTo(15.8293f)
                curveTo(22.1652f, 15.4175f, 23f, 14.3062f, 23f, 13f)
                curveTo(23f, 11.6938f, 22.1652f, 10.5825f, 21f, 10.1707f)
                verticalLineTo(8f)
                curveTo(21f, 5.79086f, 19.2091f, 4f, 17f, 4f)
                horizontalLineTo(14.8293f)
                // The top bump rises to y 2 around x 12, running between x 9.17071 and 14.8293,
                // again 2.8293 either side of the centre.
                curveTo(14.4175f, 2.83481f, 13.3062f, 2f, 12f, 2f)
                curveTo(10.6938f, 2f, 9.58254f, 2.83481f, 9.17071f, 4f)
                close()
                // The inner rounded rectangle spans 5 to 19 by 6 to 20 and leaves a 2-unit frame.
                // Under even-odd filling it becomes the hollow face.
                moveTo(7f, 6f)
                curveTo(5.89543f, 6f, 5f, 6.89543f, 5f, 8f)
                verticalLineTo(18f)
                curveTo(5f, 19.1046f, 5.89543f, 20f, 7f, 20f)
                horizontalLineTo(17f)
                curveTo(18.1046f, 20f, 19f, 19.1046f, 19f, 18f)
                verticalLineTo(8f)
                curveTo(19f, 6.89543f, 18.1046f, 6f, 17f, 6f)
                horizontalLineTo(7f)
                close()
                // The left eye is a circle of radius 1.5 centred at (8.5, 10.5), drawn as four
                // quarter curves; it lies inside the hole, so it is filled. The right eye repeats
                // it at x 15.5.
                moveTo(10f, 10.5f)
                curveTo(10f, 11.3284f, 9.32843f, 12f, 8.5f, 12f)
                curveTo(7.67157f, 12f, 7f, 11.3284f, 7f, 10.5f)
                curveTo(7f, 9.67157f, 7.67157f, 9f, 8.5f, 9f)
                curveTo(9.32843f, 9f, 10f, 9.67157f, 10f, 10.5f)
                close()
                moveTo(17f, 10.5f)
                curveTo(17f, 11.3284f, 16.3284f, 12f, 15.5f, 12f)
                curveTo(14.6716f, 12f, 14f, 11.3284f, 14f, 10.5f)
                curveTo(14f, 9.67157f, 14.6716f, 9f, 15.5f, 9f)
                curveTo(16.3284f, 9f, 17f, 9.67157f, 17f, 10.5f)
                close()
                // The mouth is a bar from x 8 to 16 and y 16 to 18 with radius-1 rounded ends,
                // filled for the same reason as the eyes.
                moveTo(9f, 16f)
                curveTo(8.44772f, 16f, 8f, 16.4477f, 8f, 17f)
                curveTo(8f, 17.5523f, 8.44772f, 18f, 9f, 18f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 18f, 16f, 17.5523f, 16f, 17f)
                curveTo(16f, 16.4477f, 15.5523f, 16f, 15f, 16f)
                horizontalLineTo(9f)
                close()
            }
        }.build()
        // The property has just been assigned, so the non-null assertion holds here.
        return _robot!!
    }
