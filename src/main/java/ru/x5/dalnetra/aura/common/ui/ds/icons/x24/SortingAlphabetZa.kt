/*
 * Defines a 24 by 24 dp vector icon as an extension property on HaloIcons.X24, built on first read
 * and then returned from a file-private cache. The getter checks the cache and, when it is empty,
 * builds one ImageVector whose single black path holds two outlined shapes on the left and four
 * rounded bars on the right. Even-odd filling lets an inner subpath cut a hole in the shape that
 * encloses it.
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

val HaloIcons.X24.SortingAlphabetZa: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so that same instance
        // is returned and the path data is not rebuilt.
        if (_SortingAlphabetZa != null) {
            return _SortingAlphabetZa!!
        }
        // The viewport equals the default size, so at 24 dp one path unit is one dp; drawn at any
        // other size, all coordinates scale together.
        _SortingAlphabetZa = ImageVector.Builder(
            name = "Medium.SortingAlphabetZa",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the solid black fill draws: the stroke width is zero and no stroke brush is
            // passed, so the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First upper-left subpath: a closed outline spanning about x 4.0 to 10.1 and y
                // 3.0 to 10.9, with cubic curves forming its rounded corners.
                moveTo(4.285f, 10.659f)
                curveTo(4.439f, 10.795f, 4.643f, 10.863f, 4.897f, 10.863f)
                curveTo(5.062f, 10.863f, 5.205f, 10.826f, 5.327f, 10.75f)
                curveTo(5.452f, 10.675f, 5.592f, 10.516f, 5.746f, 10.273f)
                lineTo(7.303f, 7.99f)
                horizontalLineTo(8.372f)
                verticalLineTo(9.95f)
                curveTo(8.372f, 10.24f, 8.447f, 10.466f, 8.598f, 10.627f)
                curveTo(8.752f, 10.785f, 8.966f, 10.863f, 9.242f, 10.863f)
                curveTo(9.518f, 10.863f, 9.731f, 10.785f, 9.881f, 10.627f)
                curveTo(10.035f, 10.466f, 10.112f, 10.24f, 10.112f, 9.95f)
                verticalLineTo(3.918f)
                curveTo(10.112f, 3.625f, 10.035f, 3.399f, 9.881f, 3.242f)
                curveTo(9.727f, 3.081f, 9.513f, 3.0f, 9.237f, 3.0f)
                horizontalLineTo(6.884f)
                curveTo(6.29f, 3.0f, 5.776f, 3.106f, 5.343f, 3.317f)
                curveTo(4.913f, 3.528f, 4.582f, 3.824f, 4.349f, 4.203f)
                curveTo(4.116f, 4.583f, 4.0f, 5.025f, 4.0f, 5.53f)
                curveTo(4.0f, 6.053f, 4.143f, 6.504f, 4.43f, 6.883f)
                curveTo(4.716f, 7.263f, 5.092f, 7.537f, 5.558f, 7.705f)
                lineTo(4.269f, 9.499f)
                curveTo(4.129f, 9.703f, 4.059f, 9.904f, 4.059f, 10.101f)
                curveTo(4.059f, 10.333f, 4.134f, 10.519f, 4.285f, 10.659f)
                close()
                // This smaller loop, about x 5.8 to 8.4 and y 4.4 to 6.7, lies inside the previous
                // outline, so the even-odd rule leaves it unfilled as a hole.
                moveTo(8.372f, 4.359f)
                verticalLineTo(6.711f)
                horizontalLineTo(7.11f)
                curveTo(6.698f, 6.711f, 6.376f, 6.609f, 6.143f, 6.405f)
                curveTo(5.914f, 6.198f, 5.799f, 5.909f, 5.799f, 5.541f)
                curveTo(5.799f, 5.175f, 5.916f, 4.887f, 6.148f, 4.676f)
                curveTo(6.385f, 4.465f, 6.705f, 4.359f, 7.11f, 4.359f)
                horizontalLineTo(8.372f)
                close()
                // Four bars follow, each running from x 13 to 21 and 2 units tall; the 0.552
                // control offsets approximate quarter circles of radius 1, giving every bar fully
                // rounded ends.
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
                // This bar, with its top at y 13.5, comes after the one at 18.5; since the bars do
                // not overlap, their order does not change the result.
                moveTo(14.0f, 13.5f)
                curveTo(13.448f, 13.5f, 13.0f, 13.948f, 13.0f, 14.5f)
                curveTo(13.0f, 15.052f, 13.448f, 15.5f, 14.0f, 15.5f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 15.5f, 21.0f, 15.052f, 21.0f, 14.5f)
                curveTo(21.0f, 13.948f, 20.552f, 13.5f, 20.0f, 13.5f)
                horizontalLineTo(14.0f)
                close()
                // Triangle with apex (7, 14.523) and base at y 17.6 from x 5.77 to 8.231; it sits
                // inside the outline drawn next, so even-odd filling makes it a hole in that
                // shape.
                moveTo(8.231f, 17.6f)
                lineTo(7.0f, 14.523f)
                lineTo(5.77f, 17.6f)
                lineTo(8.231f, 17.6f)
                close()
                // Lower-left outline: it runs from the right foot up to a rounded apex near y
                // 12.3, down to the left foot, and closes along the edge at y 19.1 between x 5.17
                // and 8.831.
                moveTo(8.831f, 19.1f)
                lineTo(9.304f, 20.282f)
                curveTo(9.458f, 20.667f, 9.894f, 20.854f, 10.279f, 20.7f)
                curveTo(10.663f, 20.546f, 10.851f, 20.11f, 10.697f, 19.725f)
                lineTo(8.161f, 13.386f)
                curveTo(7.742f, 12.338f, 6.259f, 12.338f, 5.84f, 13.386f)
                lineTo(3.304f, 19.725f)
                curveTo(3.15f, 20.11f, 3.337f, 20.546f, 3.722f, 20.7f)
                curveTo(4.106f, 20.854f, 4.543f, 20.667f, 4.697f, 20.282f)
                lineTo(5.17f, 19.1f)
                lineTo(8.831f, 19.1f)
                close()
            }
        }.build()

        // The assignment above has just filled the cache, so the non-null assertion cannot fail
        // here.
        return _SortingAlphabetZa!!
    }

/**
 * Being file-private, this cache is read and written only by the getter above; it stays null until
 * the first read.
 */
private var _SortingAlphabetZa: ImageVector? = null
