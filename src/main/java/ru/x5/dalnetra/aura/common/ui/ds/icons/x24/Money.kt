/*
 * Defines a 24 by 24 vector icon as an extension property on HaloIcons.X24. The first read builds
 * the icon and caches it in a private file-level variable, so every later read returns the same
 * ImageVector. One even-odd path holds four closed subpaths: two concentric circles that form a
 * ring, then a glyph outline and its inner cut-out inside that ring. The getter must run in this
 * order: check the cache, build, store, then return the stored value.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Money: ImageVector
    get() {
        // The !! after the null check is needed because a mutable file-level var cannot be
        // smart-cast.
        if (_Money != null) {
            return _Money!!
        }
        // The viewport and the default size are both 24, so one path unit equals 1 dp at the
        // default size.
        _Money = Builder(name = "Medium.Money", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill paints a point only when it lies inside an odd number of subpaths,
            // which is how the ring and the glyph hole come out below.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // This is the inner circle, centred at (12, 11.997) with radius 8. Each quarter is
                // one cubic whose control points sit 4.418 from its ends, which is 8 × 0.5523, the
                // standard quarter-circle approximation.
                moveTo(20.0f, 11.997f)
                curveTo(20.0f, 16.415f, 16.418f, 19.997f, 12.0f, 19.997f)
                curveTo(7.582f, 19.997f, 4.0f, 16.415f, 4.0f, 11.997f)
                curveTo(4.0f, 7.578f, 7.582f, 3.996f, 12.0f, 3.996f)
                curveTo(16.418f, 3.996f, 20.0f, 7.578f, 20.0f, 11.997f)
                close()
                // This is the outer circle, with the same centre and radius 10, using an offset of
                // 5.523 = 10 × 0.5523. Points between radius 8 and 10 lie in one circle only, so
                // the ring is filled. The disc inside radius 8 lies in both circles and stays
                // empty.
                moveTo(12.0f, 21.997f)
                curveTo(17.523f, 21.997f, 22.0f, 17.519f, 22.0f, 11.997f)
                curveTo(22.0f, 6.474f, 17.523f, 1.996f, 12.0f, 1.996f)
                curveTo(6.477f, 1.996f, 2.0f, 6.474f, 2.0f, 11.997f)
                curveTo(2.0f, 17.519f, 6.477f, 21.997f, 12.0f, 21.997f)
                close()
                // The glyph outline lies inside both circles, giving a count of three, so it
                // fills. It has a stem from x 9.456 to 11.276 ending near y 17.112. It has a bowl
                // reaching x 16.148 between y 7.13 and 12.87. It has left tabs out to x 8.154 at y
                // 11.638 to 12.87 and 13.822 to 15.054. Its lower bar extends right to x 13.628.
                moveTo(9.694f, 16.874f)
                curveTo(9.853f, 17.033f, 10.077f, 17.112f, 10.366f, 17.112f)
                curveTo(10.665f, 17.112f, 10.889f, 17.033f, 11.038f, 16.874f)
                curveTo(11.197f, 16.706f, 11.276f, 16.468f, 11.276f, 16.16f)
                verticalLineTo(15.054f)
                horizontalLineTo(12.956f)
                curveTo(13.171f, 15.054f, 13.334f, 15.003f, 13.446f, 14.9f)
                curveTo(13.567f, 14.788f, 13.628f, 14.634f, 13.628f, 14.438f)
                curveTo(13.628f, 14.242f, 13.567f, 14.093f, 13.446f, 13.99f)
                curveTo(13.334f, 13.878f, 13.171f, 13.822f, 12.956f, 13.822f)
                horizontalLineTo(11.276f)
                verticalLineTo(12.87f)
                horizontalLineTo(12.872f)
                curveTo(13.563f, 12.87f, 14.151f, 12.753f, 14.636f, 12.52f)
                curveTo(15.121f, 12.287f, 15.495f, 11.96f, 15.756f, 11.54f)
                curveTo(16.017f, 11.12f, 16.148f, 10.625f, 16.148f, 10.056f)
                curveTo(16.148f, 9.468f, 16.017f, 8.955f, 15.756f, 8.516f)
                curveTo(15.504f, 8.077f, 15.126f, 7.737f, 14.622f, 7.494f)
                curveTo(14.127f, 7.251f, 13.521f, 7.13f, 12.802f, 7.13f)
                horizontalLineTo(10.352f)
                curveTo(10.063f, 7.13f, 9.839f, 7.209f, 9.68f, 7.368f)
                curveTo(9.531f, 7.517f, 9.456f, 7.737f, 9.456f, 8.026f)
                verticalLineTo(11.638f)
                horizontalLineTo(8.826f)
                curveTo(8.611f, 11.638f, 8.443f, 11.694f, 8.322f, 11.806f)
                curveTo(8.21f, 11.909f, 8.154f, 12.058f, 8.154f, 12.254f)
                curveTo(8.154f, 12.45f, 8.21f, 12.604f, 8.322f, 12.716f)
                curveTo(8.443f, 12.819f, 8.611f, 12.87f, 8.826f, 12.87f)
                horizontalLineTo(9.456f)
                verticalLineTo(13.822f)
                horizontalLineTo(8.826f)
                curveTo(8.611f, 13.822f, 8.443f, 13.878f, 8.322f, 13.99f)
                curveTo(8.21f, 14.093f, 8.154f, 14.242f, 8.154f, 14.438f)
                curveTo(8.154f, 14.634f, 8.21f, 14.788f, 8.322f, 14.9f)
                curveTo(8.443f, 15.003f, 8.611f, 15.054f, 8.826f, 15.054f)
                horizontalLineTo(9.456f)
                verticalLineTo(16.16f)
                curveTo(9.456f, 16.468f, 9.535f, 16.706f, 9.694f, 16.874f)
                close()
                // This is the bowl's counter, x 11.248 to 14.412 and y 8.642 to 11.638. It lies
                // inside the glyph too, giving a count of four, so it is cut out of the filled
                // bowl.
                moveTo(12.578f, 11.638f)
                horizontalLineTo(11.248f)
                verticalLineTo(8.642f)
                horizontalLineTo(12.578f)
                curveTo(13.175f, 8.642f, 13.628f, 8.768f, 13.936f, 9.02f)
                curveTo(14.253f, 9.272f, 14.412f, 9.659f, 14.412f, 10.182f)
                curveTo(14.412f, 10.705f, 14.253f, 11.078f, 13.936f, 11.302f)
                curveTo(13.619f, 11.526f, 13.166f, 11.638f, 12.578f, 11.638f)
                close()
            }
        }
                .build()
        // The assignment above guarantees a non-null value, so each caller after the first gets
        // this same instance.
        return _Money!!
    }

/**
 * This cache is private, so only the getter above writes it, and nothing sets it back to null.
 */
private var _Money: ImageVector? = null
