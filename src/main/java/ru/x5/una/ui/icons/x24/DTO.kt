/*
 * Builds a 24 by 24 dp icon for the DTO extension property on UnaIcons.x24 and caches it in a
 * file-private variable. The first read does the building, and later reads return that same
 * ImageVector. The icon is one even-odd filled path made of five closed contours, so an area is
 * painted when an odd number of contours cover it. A private preview shows it through Icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first getter call; it is set once and reused afterwards.
 */
private var _dTO: ImageVector? = null

val UnaIcons.x24.DTO: ImageVector
    get() {
        if (_dTO != null) return _dTO!!
        _dTO = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DTO", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // fillAlpha and strokeAlpha are not passed, so the path builder's defaults apply.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rectangle from (5, 4) to (19, 10). It lies inside the outer contour below, so
                // under even-odd it becomes an empty window. The run of horizontalLineTo calls
                // along y = 10 all move in the same direction, so together they draw one straight
                // edge.
                moveTo(19.0f, 4.0f)
                horizontalLineTo(5.0f)
                lineTo(5.0f, 10.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                close()
                // Outer contour with three parts. A box runs from x 3 to 21 and y 2 to 12 with
                // corners of radius 2. A stem runs from x 6 to 18 down to y 20. A base bar runs
                // from x 4 to 20 between y 20 and 22 and has rounded ends.
                moveTo(5.0f, 12.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(20.0f)
                lineTo(4.99998f, 20.0f)
                curveTo(4.47770f, 20.0f, 3.99998f, 20.4477f, 3.99999f, 21.0f)
                curveTo(4.0f, 21.5523f, 4.44772f, 22.0f, 5.0f, 22.0f)
                lineTo(6.0f, 22.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(21.9999f)
                lineTo(19.0001f, 21.9999f)
                curveTo(19.5524f, 21.9998f, 20.0001f, 21.5521f, 20.0001f, 20.9998f)
                curveTo(20.0001f, 20.4476f, 19.5523f, 19.9998f, 19.0f, 19.9999f)
                lineTo(18.0f, 19.9999f)
                verticalLineTo(12.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 12.0f, 21.0f, 11.1046f, 21.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 2.89543f, 20.1046f, 2.0f, 19.0f, 2.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 2.0f, 3.0f, 2.89543f, 3.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 11.1046f, 3.89543f, 12.0f, 5.0f, 12.0f)
                close()
                // Rectangle from (8, 18) to (16, 20) inside the stem, cut out as a slot just above
                // the base bar.
                moveTo(8.0f, 18.0f)
                verticalLineTo(20.0f)
                lineTo(16.0f, 19.9999f)
                verticalLineTo(18.0f)
                horizontalLineTo(8.0f)
                close()
                // Opening from x 8 to 16 and y 12 to 16 in the stem, traced with two notches. The
                // tabs at x 9 to 11 and 13 to 15, with round tops at y 14, lie outside this
                // contour and so stay filled; for example, (10, 15) is covered only by the outer
                // contour.
                moveTo(8.0f, 16.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                curveTo(15.0f, 14.4477f, 14.5523f, 14.0f, 14.0f, 14.0f)
                curveTo(13.4477f, 14.0f, 13.0f, 14.4477f, 13.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 14.4477f, 10.5523f, 14.0f, 10.0f, 14.0f)
                curveTo(9.44772f, 14.0f, 9.0f, 14.4477f, 9.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(8.0f)
                close()
                // Bar from x 7 to 13 and y 6 to 8, with ends of radius 1, inside the top window. A
                // point such as (10, 7) lies in three contours, an odd count, so the bar is
                // painted.
                moveTo(8.0f, 6.0f)
                curveTo(7.44772f, 6.0f, 7.0f, 6.44772f, 7.0f, 7.0f)
                curveTo(7.0f, 7.55228f, 7.44772f, 8.0f, 8.0f, 8.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 8.0f, 13.0f, 7.55228f, 13.0f, 7.0f)
                curveTo(13.0f, 6.44772f, 12.5523f, 6.0f, 12.0f, 6.0f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()
        // Non-null because it was assigned just above.
        return _dTO!!
    }

/**
 * Preview drawn without a background; being private, it is used only by tooling.
 */
@Preview(showBackground = false)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.DTO,
            contentDescription = ""
        )
    }
}
