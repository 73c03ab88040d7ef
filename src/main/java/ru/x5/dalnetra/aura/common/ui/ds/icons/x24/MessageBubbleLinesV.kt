/*
 * Builds and caches a 24 by 24 outline speech-bubble vector with two vertical bars, exposed as an
 * extension property on HaloIcons.X24. The getter builds the ImageVector on its first read, stores
 * it in the private file-level field below, and returns that same instance on every later read.
 * All shapes live in one even-odd path, so how the subpaths nest decides what is filled.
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
 * Outline speech-bubble (Medium, 24) with two vertical bars inside.
 */
public val HaloIcons.X24.MessageBubbleLinesV: ImageVector
    get() {
        // Once the backing field is set, the cached vector is returned and the path data is not
        // parsed again.
        if (_MessageBubbleLinesV != null) {
            return _MessageBubbleLinesV!!
        }
        // The viewport is 24 by 24 units on a 24 by 24 dp default size, so one path unit is one dp
        // at default size.
        _MessageBubbleLinesV = ImageVector.Builder(
            name = "Medium.MessageBubbleLinesV",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is fixed opaque black. Under EvenOdd a point is filled when it lies inside
            // an odd number of subpaths: the ring between the outer and inner bubble has a count
            // of 1, the hollow inside has 2, and a point on a bar has 3.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner bubble edge spans x 4 to 20 and y 5 to 19, with its tail notch ending
                // at (18.241, 18.962). Its sides sit 2 units inside the outer edge, which spans x
                // 2 to 22, so the outline is 2 units thick.
                moveTo(18.401f, 16.194f)
                curveTo(17.971f, 16.695f, 17.816f, 17.376f, 17.987f, 18.014f)
                lineTo(18.241f, 18.962f)
                lineTo(16.237f, 18.425f)
                curveTo(15.842f, 18.319f, 15.425f, 18.337f, 15.040f, 18.476f)
                curveTo(14.108f, 18.812f, 13.082f, 19.000f, 12.000f, 19.000f)
                curveTo(7.378f, 19.000f, 4.000f, 15.673f, 4.000f, 12.000f)
                curveTo(4.000f, 8.327f, 7.378f, 5.000f, 12.000f, 5.000f)
                curveTo(16.622f, 5.000f, 20.000f, 8.327f, 20.000f, 12.000f)
                curveTo(20.000f, 13.554f, 19.421f, 15.006f, 18.401f, 16.194f)
                close()
                // The outer bubble edge has its tail corner rounded near (20.622, 20.118).
                moveTo(19.919f, 17.496f)
                curveTo(21.224f, 15.976f, 22.000f, 14.070f, 22.000f, 12.000f)
                curveTo(22.000f, 7.029f, 17.523f, 3.000f, 12.000f, 3.000f)
                curveTo(6.477f, 3.000f, 2.000f, 7.029f, 2.000f, 12.000f)
                curveTo(2.000f, 16.971f, 6.477f, 21.000f, 12.000f, 21.000f)
                curveTo(13.314f, 21.000f, 14.570f, 20.772f, 15.719f, 20.357f)
                lineTo(19.397f, 21.342f)
                curveTo(20.140f, 21.542f, 20.821f, 20.861f, 20.622f, 20.118f)
                lineTo(19.919f, 17.496f)
                close()
                // The right bar is 2 units wide (x 13 to 15) and runs from y 10 to 16, 6 units
                // tall, with round ends of radius 1.
                moveTo(14.000f, 16.000f)
                curveTo(13.448f, 16.000f, 13.000f, 15.552f, 13.000f, 15.000f)
                verticalLineTo(11.000f)
                curveTo(13.000f, 10.448f, 13.448f, 10.000f, 14.000f, 10.000f)
                curveTo(14.552f, 10.000f, 15.000f, 10.448f, 15.000f, 11.000f)
                verticalLineTo(15.000f)
                curveTo(15.000f, 15.552f, 14.552f, 16.000f, 14.000f, 16.000f)
                close()
                // The left bar is also 2 units wide (x 9 to 11) but runs from y 8 to 16, 8 units
                // tall, so it rises 2 units above the right bar.
                moveTo(9.000f, 15.000f)
                curveTo(9.000f, 15.552f, 9.448f, 16.000f, 10.000f, 16.000f)
                curveTo(10.552f, 16.000f, 11.000f, 15.552f, 11.000f, 15.000f)
                lineTo(11.000f, 9.000f)
                curveTo(11.000f, 8.448f, 10.552f, 8.000f, 10.000f, 8.000f)
                curveTo(9.448f, 8.000f, 9.000f, 8.448f, 9.000f, 9.000f)
                lineTo(9.000f, 15.000f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _MessageBubbleLinesV!!
    }

/**
 * This field is the cache for the getter above. It stays null until the first read.
 */
private var _MessageBubbleLinesV: ImageVector? = null
