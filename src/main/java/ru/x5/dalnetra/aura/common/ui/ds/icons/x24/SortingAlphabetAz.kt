/*
 * Lazily builds a 24 dp vector icon from a single black, even-odd filled path and caches it in a
 * file-private field, so every read of the extension property after the first returns the same
 * ImageVector. The path stacks several closed subpaths: a peaked outline with a triangular hole at
 * the top left, four rounded bars on the right, and an outline with a hole at the bottom left.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs; after that it holds the built icon that all later reads
 * return.
 */
private var _sortingAlphabetAz: ImageVector? = null

public val HaloIcons.X24.SortingAlphabetAz: ImageVector
    get() {
        // Fast path: once the icon has been built, it is returned without rebuilding the path
        // data.
        if (_sortingAlphabetAz != null) {
            return _sortingAlphabetAz!!
        }
        // The viewport matches the default size (24 units in 24 dp), so one path unit is one dp
        // when drawn at the default size.
        _sortingAlphabetAz = Builder(
            name = "Medium.SortingAlphabetAz", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // EvenOdd makes any subpath lying inside another one a hole. For example, the triangle
            // at 31 lies within the outline at 36, so it is left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Triangle with its apex at (7, 5.173) and a base at y 8.25 from x 5.77 to 8.231.
                // It sits inside the outline drawn next, so it becomes a cut-out.
                moveTo(8.231f, 8.25f)
                lineTo(7.0f, 5.173f)
                lineTo(5.77f, 8.25f)
                lineTo(8.231f, 8.25f)
                close()
                // Outline from the peak near y 3 down to two rounded feet at about y 11.35. Its
                // edge at y 9.75, running from x 5.17 to 8.831, closes the shape beneath the
                // cut-out triangle.
                moveTo(8.831f, 9.75f)
                lineTo(9.304f, 10.932f)
                curveTo(9.458f, 11.317f, 9.894f, 11.504f, 10.279f, 11.35f)
                curveTo(10.663f, 11.196f, 10.851f, 10.76f, 10.697f, 10.375f)
                lineTo(8.161f, 4.036f)
                curveTo(7.742f, 2.988f, 6.259f, 2.988f, 5.84f, 4.036f)
                lineTo(3.304f, 10.375f)
                curveTo(3.15f, 10.76f, 3.337f, 11.196f, 3.722f, 11.35f)
                curveTo(4.106f, 11.504f, 4.543f, 11.317f, 4.697f, 10.932f)
                lineTo(5.17f, 9.75f)
                lineTo(8.831f, 9.75f)
                close()
                // Four bars follow, each from x 13 to 21 and 2 units tall. Their ends are
                // semicircles of radius 1 (the 0.552 control offset is the usual cubic
                // approximation of a quarter circle). They are centred at y 4.5, 9.5, 19.5 and
                // 14.5, in that code order.
                moveTo(13.0f, 4.5f)
                curveTo(13.0f, 3.948f, 13.448f, 3.5f, 14.0f, 3.5f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 3.5f, 21.0f, 3.948f, 21.0f, 4.5f)
                curveTo(21.0f, 5.052f, 20.552f, 5.5f, 20.0f, 5.5f)
                horizontalLineTo(14.0f)
                curveTo(13.448f, 5.5f, 13.0f, 5.052f, 13.0f, 4.5f)
                close()
                moveTo(14.0f, 8.5f)
                curveTo(13.448f, 8.5f, 13.0f, 8.948f, 13.0f, 9.5f)
                curveTo(13.0f, 10.052f, 13.448f, 10.5f, 14.0f, 10.5f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 10.5f, 21.0f, 10.052f, 21.0f, 9.5f)
                curveTo(21.0f, 8.948f, 20.552f, 8.5f, 20.0f, 8.5f)
                horizontalLineTo(14.0f)
                close()
                moveTo(14.0f, 18.5f)
                curveTo(13.448f, 18.5f, 13.0f, 18.948f, 13.0f, 19.5f)
                curveTo(13.0f, 20.052f, 13.448f, 20.5f, 14.0f, 20.5f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 20.5f, 21.0f, 20.052f, 21.0f, 19.5f)
                curveTo(21.0f, 18.948f, 20.552f, 18.5f, 20.0f, 18.5f)
                horizontalLineTo(14.0f)
                close()
                moveTo(14.0f, 13.5f)
                curveTo(13.448f, 13.5f, 13.0f, 13.948f, 13.0f, 14.5f)
                curveTo(13.0f, 15.052f, 13.448f, 15.5f, 14.0f, 15.5f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 15.5f, 21.0f, 15.052f, 21.0f, 14.5f)
                curveTo(21.0f, 13.948f, 20.552f, 13.5f, 20.0f, 13.5f)
                horizontalLineTo(14.0f)
                close()
                // Outer outline of the lower-left glyph, spanning x 4 to 10.112 and y 13 to
                // 20.863.
                moveTo(4.285f, 20.659f)
                curveTo(4.439f, 20.795f, 4.643f, 20.863f, 4.897f, 20.863f)
                curveTo(5.062f, 20.863f, 5.205f, 20.826f, 5.327f, 20.75f)
                curveTo(5.452f, 20.675f, 5.592f, 20.516f, 5.746f, 20.272f)
                lineTo(7.303f, 17.99f)
                horizontalLineTo(8.372f)
                verticalLineTo(19.95f)
                curveTo(8.372f, 20.24f, 8.447f, 20.466f, 8.598f, 20.627f)
                curveTo(8.752f, 20.785f, 8.966f, 20.863f, 9.242f, 20.863f)
                curveTo(9.518f, 20.863f, 9.731f, 20.785f, 9.881f, 20.627f)
                curveTo(10.035f, 20.466f, 10.112f, 20.24f, 10.112f, 19.95f)
                verticalLineTo(13.918f)
                curveTo(10.112f, 13.625f, 10.035f, 13.399f, 9.881f, 13.242f)
                curveTo(9.727f, 13.081f, 9.513f, 13.0f, 9.237f, 13.0f)
                horizontalLineTo(6.884f)
                curveTo(6.29f, 13.0f, 5.776f, 13.106f, 5.343f, 13.317f)
                curveTo(4.913f, 13.528f, 4.582f, 13.824f, 4.349f, 14.203f)
                curveTo(4.116f, 14.583f, 4.0f, 15.025f, 4.0f, 15.53f)
                curveTo(4.0f, 16.053f, 4.143f, 16.504f, 4.43f, 16.883f)
                curveTo(4.716f, 17.263f, 5.092f, 17.537f, 5.558f, 17.705f)
                lineTo(4.269f, 19.499f)
                curveTo(4.129f, 19.703f, 4.059f, 19.904f, 4.059f, 20.101f)
                curveTo(4.059f, 20.333f, 4.134f, 20.52f, 4.285f, 20.659f)
                close()
                // Rounded region from x 5.799 to 8.372 and y 14.359 to 16.711, inside the outline
                // at 80, so even-odd leaves it as a hole.
                moveTo(8.372f, 14.359f)
                verticalLineTo(16.711f)
                horizontalLineTo(7.11f)
                curveTo(6.698f, 16.711f, 6.376f, 16.609f, 6.143f, 16.405f)
                curveTo(5.914f, 16.198f, 5.799f, 15.909f, 5.799f, 15.54f)
                curveTo(5.799f, 15.175f, 5.916f, 14.887f, 6.148f, 14.676f)
                curveTo(6.385f, 14.465f, 6.705f, 14.359f, 7.11f, 14.359f)
                horizontalLineTo(8.372f)
                close()
            }
        }.build()
        // Cannot be null here, because the cache was either already set or assigned at 22 just
        // above.
        return _sortingAlphabetAz!!
    }
