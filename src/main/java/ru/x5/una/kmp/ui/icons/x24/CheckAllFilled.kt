/*
 * Lazily builds a 24×24 vector icon and keeps it in `_checkAllFilled`, following the same pattern
 * as `Cass`: build once on the first read, then return the stored vector. The single black path
 * uses the even-odd rule and has three closed subpaths. A filled rounded square sits at the top
 * right, and a check-mark shape inside it is left empty. A separate L-shaped bar runs along the
 * left and bottom of the square without touching it, so the bar is painted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The field is read into a local so the null check can smart-cast it. The builder runs only while
 * the field is null.
 */
val UnaIcons.x24.CheckAllFilled: ImageVector
    get() {
        val current = _checkAllFilled
        if (current != null) {
            return current
        }

        // One viewport unit equals one dp at the default 24 dp size. The result is assigned to the
        // field before the getter returns it.
        _checkAllFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckAllFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke parameters have no visible effect because the width is 0 and no stroke
            // brush is set. Even-odd filling lets the second subpath punch a hole in the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This rounded square spans x 6 to 22 and y 2 to 18, with corners of radius 2
                // (control offset 1.10457 ≈ 2 × 0.5523).
                moveTo(
                    x = 6f,
                    y = 4f,
                )
                curveTo(
                    x1 = 6f,
                    y1 = 2.89543f,
                    x2 = 6.89543f,
                    y2 = 2f,
                    x3 = 8f,
                    y3 = 2f,
                )
                horizontalLineTo(20f)
                curveTo(
                    x1 = 21.1046f,
                    y1 = 2f,
                    x2 = 22f,
                    y2 = 2.89543f,
                    x3 = 22f,
                    y3 = 4f,
                )
                verticalLineTo(16f)
                curveTo(
                    x1 = 22f,
                    y1 = 17.1046f,
                    x2 = 21.1046f,
                    y2 = 18f,
                    x3 = 20f,
                    y3 = 18f,
                )
                horizontalLineTo(8f)
                curveTo(
                    x1 = 6.89543f,
                    y1 = 18f,
                    x2 = 6f,
                    y2 = 17.1046f,
                    x3 = 6f,
                    y3 = 16f,
                )
                verticalLineTo(4f)
                close()

                // This check mark lies wholly inside the square, so its points are covered twice
                // and stay unpainted. For example, (13, 13) on the check's lower vertex is empty,
                // while (8, 4) is covered only by the square and is painted.
                moveTo(
                    x = 18.169f,
                    y = 7.2578f,
                )
                curveTo(
                    x1 = 18.5795f,
                    y1 = 7.62726f,
                    x2 = 18.6128f,
                    y2 = 8.25955f,
                    x3 = 18.2433f,
                    y3 = 8.67006f,
                )
                lineTo(x = 13.7433f, y = 13.6701f)
                curveTo(
                    x1 = 13.5597f,
                    y1 = 13.874f,
                    x2 = 13.3005f,
                    y2 = 13.9936f,
                    x3 = 13.0262f,
                    y3 = 14.0008f,
                )
                curveTo(
                    x1 = 12.7519f,
                    y1 = 14.0079f,
                    x2 = 12.4867f,
                    y2 = 13.9021f,
                    x3 = 12.2927f,
                    y3 = 13.708f,
                )
                lineTo(x = 9.79274f, y = 11.207f)
                // These two curves form the rounded end of the short arm near (9.5, 10.5). The
                // curve starting at this path's first point rounds the end of the long arm near
                // (18, 8) in the same way.
                curveTo(
                    x1 = 9.4023f,
                    y1 = 10.8163f,
                    x2 = 9.40244f,
                    y2 = 10.1832f,
                    x3 = 9.79305f,
                    y3 = 9.79274f,
                )
                curveTo(
                    x1 = 10.1837f,
                    y1 = 9.4023f,
                    x2 = 10.8168f,
                    y2 = 9.40244f,
                    x3 = 11.2073f,
                    y3 = 9.79305f,
                )
                // This point is the inner corner where the short arm meets the long arm. Moving it
                // changes the angle of the check.
                lineTo(x = 12.962f, y = 11.5485f)
                lineTo(x = 16.7567f, y = 7.33213f)
                curveTo(
                    x1 = 17.1262f,
                    y1 = 6.92162f,
                    x2 = 17.7585f,
                    y2 = 6.88835f,
                    x3 = 18.169f,
                    y3 = 7.2578f,
                )
                close()

                // The L-shaped bar has a left leg at x 2 to 4 from y 7 down to 19 and a bottom leg
                // at y 20 to 22 reaching x 18. It does not overlap the square, so it is covered
                // once and painted. The outer corner has radius 3 (1.6569 ≈ 3 × 0.5523), and the
                // leg ends are rounded with radius 1.
                moveTo(
                    x = 4f,
                    y = 7f,
                )
                curveTo(
                    x1 = 4f,
                    y1 = 6.44772f,
                    x2 = 3.55228f,
                    y2 = 6f,
                    x3 = 3f,
                    y3 = 6f,
                )
                curveTo(
                    x1 = 2.44772f,
                    y1 = 6f,
                    x2 = 2f,
                    y2 = 6.44772f,
                    x3 = 2f,
                    y3 = 7f,
                )
                verticalLineTo(19f)
                curveTo(
                    x1 = 2f,
                    y1 = 20.6569f,
                    x2 = 3.34315f,
                    y2 = 22f,
                    x3 = 5f,
                    y3 = 22f,
                )
                horizontalLineTo(17f)
                curveTo(
                    x1 = 17.5523f,
                    y1 = 22f,
                    x2 = 18f,
                    y2 = 21.5523f,
                    x3 = 18f,
                    y3 = 21f,
                )
                curveTo(
                    x1 = 18f,
                    y1 = 20.4477f,
                    x2 = 17.5523f,
                    y2 = 20f,
                    x3 = 17f,
                    y3 = 20f,
                )
                horizontalLineTo(5f)
                curveTo(
                    x1 = 4.44772f,
                    y1 = 20f,
                    x2 = 4f,
                    y2 = 19.5523f,
                    x3 = 4f,
                    y3 = 19f,
                )
                verticalLineTo(7f)
                close()
            }
        }.build()

        // The field was assigned just above, so this assertion cannot see null within this call.
        return _checkAllFilled!!
    }

/**
 * The field stays null until `CheckAllFilled` is first read.
 */
private var _checkAllFilled: ImageVector? = null
