/*
 * Draws a 24 by 24 black trash bin icon and caches it, returning the file-private var when it is
 * set and otherwise building one even-odd path and storing it. The path holds five closed
 * subpaths: a handle bar, the outer outline, an inner hole and two slots. The even-odd rule
 * decides which of these areas end up filled.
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
 * Starts null and is set after the first build; nothing here clears it.
 */
private var _trashbin: ImageVector? = null

val UnaIcons.x24.Trashbin: ImageVector
    get() {
        _trashbin?.let { return it }

        return ImageVector.Builder("ru.x5.una.ui.theme.v2.UnaThemeV2.Trashbin", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(8f, 4f)
                curveTo(8f, 3.44772f, 8.44772f, 3f, 9f, 3f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 3f, 16f, 3.44772f, 16f, 4f)
                curveTo(16f, 4.55228f, 15.5523f, 5f, 15f, 5f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 5f, 8f, 4.55228f, 8f, 4f)
                close()
                // Outer outline: a lid from x 4 to 20 at y 6 to 8 with round ends, joined to a
                // body from x 5 to 19 reaching down to y 21. Its bottom corners have radius 3, for
                // example curving from (5,18) to (8,21). The horizontal steps end back at (5,6).
                moveTo(5f, 6f)
                curveTo(4.44772f, 6f, 4f, 6.44772f, 4f, 7f)
                curveTo(4f, 7.55228f, 4.44772f, 8f, 5f, 8f)
                verticalLineTo(18f)
                curveTo(5f, 19.6569f, 6.34315f, 21f, 8f, 21f)
                horizontalLineTo(16f)
                curveTo(17.6569f, 21f, 19f, 19.6569f, 19f, 18f)
                verticalLineTo(8f)
                curveTo(19.5523f, 8f, 20f, 7.55228f, 20f, 7f)
                curveTo(20f, 6.44772f, 19.5523f, 6f, 19f, 6f)
                horizontalLineTo(18f)
                horizontalLineTo(6f)
                horizontalLineTo(5f)
                close()
                // Inner rectangle spanning x 7 to 17 and y 8 to 19; because it lies inside the
                // outline, even-odd leaves it empty, so the body shows as a 2-unit wall.
                moveTo(7f, 8f)
                verticalLineTo(18f)
                curveTo(7f, 18.5523f, 7.44772f, 19f, 8f, 19f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 19f, 17f, 18.5523f, 17f, 18f)
                verticalLineTo(8f)
                horizontalLineTo(7f)
                close()
                // Slots at x 9 to 11 and 13 to 15, y 10 to 17, lie inside both the outline and the
                // hole, so three crossings make them filled again.
                moveTo(10f, 17f)
                curveTo(9.44772f, 17f, 9f, 16.5523f, 9f, 16f)
                lineTo(9f, 11f)
                curveTo(9f, 10.4477f, 9.44771f, 10f, 10f, 10f)
                curveTo(10.5523f, 10f, 11f, 10.4477f, 11f, 11f)
                lineTo(11f, 16f)
                curveTo(11f, 16.5523f, 10.5523f, 17f, 10f, 17f)
                close()
                moveTo(13f, 16f)
                curveTo(13f, 16.5523f, 13.4477f, 17f, 14f, 17f)
                curveTo(14.5523f, 17f, 15f, 16.5523f, 15f, 16f)
                verticalLineTo(11f)
                curveTo(15f, 10.4477f, 14.5523f, 10f, 14f, 10f)
                curveTo(13.4477f, 10f, 13f, 10.4477f, 13f, 11f)
                verticalLineTo(16f)
                close()
            }
        }.build().also { _trashbin = it }
    }
