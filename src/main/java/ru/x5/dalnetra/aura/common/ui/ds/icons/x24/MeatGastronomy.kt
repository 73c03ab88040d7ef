/*
 * Describes a single 24-by-24 vector icon for Compose, built on first access and kept in a
 * file-private cache for reuse. The getter checks the cache, runs the ImageVector builder once if
 * the cache is empty, stores the result and returns it. The drawing is one black, fill-only
 * even-odd path with six closed subpaths and no clip group. Its circles nest inside one another,
 * and the even-odd rule turns that nesting into alternating filled and empty rings.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * After the first read, the getter returns the same cached ImageVector rather than rebuilding it.
 */
val HaloIcons.X24.MeatGastronomy: ImageVector
    get() {
        if (_MeatGastronomy != null) {
            return _MeatGastronomy!!
        }
        // One path unit equals 1dp at the default 24dp size, because the viewport is also 24 units
        // wide and tall.
        _MeatGastronomy = ImageVector.Builder(name = "Medium.MeatGastronomy", defaultWidth =
                24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // With a null stroke, the stroke settings are inert and only the black fill renders.
            // EvenOdd means a region inside the outline, then inside a circle, then inside a dot
            // (three levels) shows as filled, while two levels show as empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(20.368f, 2.004f)
                curveTo(20.161f, 1.642f, 19.751f, 1.446f, 19.34f, 1.513f)
                curveTo(18.928f, 1.58f, 18.601f, 1.895f, 18.519f, 2.304f)
                lineTo(18.301f, 3.394f)
                curveTo(15.631f, 1.878f, 12.176f, 2.259f, 9.899f, 4.536f)
                lineTo(3.535f, 10.899f)
                curveTo(0.802f, 13.633f, 0.802f, 18.065f, 3.535f, 20.799f)
                curveTo(6.269f, 23.533f, 10.701f, 23.533f, 13.435f, 20.799f)
                lineTo(19.799f, 14.435f)
                curveTo(21.81f, 12.423f, 22.342f, 9.492f, 21.393f, 6.994f)
                curveTo(21.712f, 7.029f, 22.036f, 6.907f, 22.254f, 6.656f)
                curveTo(22.534f, 6.336f, 22.579f, 5.873f, 22.368f, 5.504f)
                lineTo(20.368f, 2.004f)
                close()
                moveTo(11.314f, 5.95f)
                curveTo(13.266f, 3.997f, 16.432f, 3.997f, 18.385f, 5.95f)
                curveTo(20.337f, 7.902f, 20.337f, 11.068f, 18.385f, 13.021f)
                lineTo(15.304f, 16.102f)
                curveTo(15.405f, 14.232f, 14.742f, 12.328f, 13.314f, 10.9f)
                curveTo(11.949f, 9.535f, 10.151f, 8.869f, 8.363f, 8.901f)
                lineTo(11.314f, 5.95f)
                close()
                // This circle is drawn with four cubics around a center near (8.485, 15.728). Its
                // radius is about 4.83, since (5.071, 12.314) lies 3.414 away on each axis and
                // 3.414 × √2 ≈ 4.83.
                moveTo(5.071f, 12.314f)
                curveTo(6.957f, 10.428f, 10.014f, 10.428f, 11.899f, 12.314f)
                curveTo(13.785f, 14.199f, 13.785f, 17.257f, 11.899f, 19.142f)
                curveTo(10.014f, 21.028f, 6.957f, 21.028f, 5.071f, 19.142f)
                curveTo(3.185f, 17.257f, 3.185f, 14.199f, 5.071f, 12.314f)
                close()
                // This circle of radius 1.5 is centered at (7.5, 14.5). Its control points sit
                // 0.828 from the ends, which is 1.5 × 0.552, the usual cubic circle factor. It
                // lies inside the larger circle, so even-odd filling shows it as filled.
                moveTo(9.0f, 14.5f)
                curveTo(9.0f, 15.328f, 8.328f, 16.0f, 7.5f, 16.0f)
                curveTo(6.672f, 16.0f, 6.0f, 15.328f, 6.0f, 14.5f)
                curveTo(6.0f, 13.672f, 6.672f, 13.0f, 7.5f, 13.0f)
                curveTo(8.328f, 13.0f, 9.0f, 13.672f, 9.0f, 14.5f)
                close()
                // This circle has radius 1, centered at (7, 18), with a control offset of 0.552.
                // Its far edge is about 3.7 from the big circle's center, inside the radius of
                // 4.83.
                moveTo(7.0f, 19.0f)
                curveTo(7.552f, 19.0f, 8.0f, 18.552f, 8.0f, 18.0f)
                curveTo(8.0f, 17.448f, 7.552f, 17.0f, 7.0f, 17.0f)
                curveTo(6.448f, 17.0f, 6.0f, 17.448f, 6.0f, 18.0f)
                curveTo(6.0f, 18.552f, 6.448f, 19.0f, 7.0f, 19.0f)
                close()
                // This circle has radius 1, centered at (11, 16). Its far edge is about 3.5 from
                // the big circle's center, so it is also nested and filled.
                moveTo(12.0f, 16.0f)
                curveTo(12.0f, 16.552f, 11.552f, 17.0f, 11.0f, 17.0f)
                curveTo(10.448f, 17.0f, 10.0f, 16.552f, 10.0f, 16.0f)
                curveTo(10.0f, 15.448f, 10.448f, 15.0f, 11.0f, 15.0f)
                curveTo(11.552f, 15.0f, 12.0f, 15.448f, 12.0f, 16.0f)
                close()
            }
        }
        .build()
        return _MeatGastronomy!!
    }

/**
 * Holds the built icon and stays null until the getter first runs. No other code in this file
 * writes it.
 */
private var _MeatGastronomy: ImageVector? = null
