/*
 * Defines a 24 by 24 lightbulb-shaped vector icon as an extension property, built on the getter's
 * first read and then returned from a private file-level cache. Its single filled path has three
 * closed outlines. Under the even-odd rule the first outline is cut out of the second, which
 * leaves a bulb outline 2 units wide with a solid stem, and the third outline adds a separate base
 * below.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Lightbulb2: ImageVector
    get() {
        // The cached vector is returned whenever the getter has already run once, so the Builder
        // work happens only on the first read.
        if (_Lightbulb2 != null) {
            return _Lightbulb2!!
        }
        _Lightbulb2 = Builder(name = "Medium.Lightbulb2", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The inner outline is a circle of radius 5 around (12, 9) that narrows to a neck
                // ending at y 16. Its notch between x 11 and 13 rises to a rounded top at y 9, and
                // because the notch lies outside this outline, even-odd keeps that strip filled as
                // the stem.
                moveTo(15.434f, 12.634f)
                curveTo(16.401f, 11.72f, 17.0f, 10.432f, 17.0f, 9.0f)
                curveTo(17.0f, 6.239f, 14.761f, 4.0f, 12.0f, 4.0f)
                curveTo(9.239f, 4.0f, 7.0f, 6.239f, 7.0f, 9.0f)
                curveTo(7.0f, 10.432f, 7.599f, 11.72f, 8.566f, 12.634f)
                curveTo(9.319f, 13.346f, 10.0f, 14.438f, 10.0f, 15.789f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(10.0f)
                curveTo(11.0f, 9.448f, 11.448f, 9.0f, 12.0f, 9.0f)
                curveTo(12.552f, 9.0f, 13.0f, 9.448f, 13.0f, 10.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(15.789f)
                curveTo(14.0f, 14.438f, 14.681f, 13.346f, 15.434f, 12.634f)
                close()
                // The outer outline is a circle of radius 7 around the same centre, with a neck
                // between x 8 and 16 that ends in rounded corners at y 18. Subtracting the inner
                // outline leaves walls 2 units thick, for example 7 minus 5 at the top and 10
                // minus 8 at the neck.
                moveTo(16.809f, 14.087f)
                curveTo(16.333f, 14.536f, 16.0f, 15.135f, 16.0f, 15.789f)
                verticalLineTo(16.0f)
                curveTo(16.0f, 17.105f, 15.105f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(10.0f)
                curveTo(8.895f, 18.0f, 8.0f, 17.105f, 8.0f, 16.0f)
                verticalLineTo(15.789f)
                curveTo(8.0f, 15.135f, 7.667f, 14.536f, 7.192f, 14.087f)
                curveTo(5.842f, 12.811f, 5.0f, 11.004f, 5.0f, 9.0f)
                curveTo(5.0f, 5.134f, 8.134f, 2.0f, 12.0f, 2.0f)
                curveTo(15.866f, 2.0f, 19.0f, 5.134f, 19.0f, 9.0f)
                curveTo(19.0f, 11.004f, 18.158f, 12.811f, 16.809f, 14.087f)
                close()
                // The base is a separate piece from y 19 to 22 that tapers from x 8 to 16 at the
                // top to 9.6 to 14.4 at the bottom. It overlaps neither of the other outlines, so
                // it is filled solid.
                moveTo(15.0f, 19.0f)
                curveTo(15.36f, 19.0f, 15.693f, 19.194f, 15.87f, 19.507f)
                curveTo(16.048f, 19.821f, 16.043f, 20.206f, 15.858f, 20.514f)
                lineTo(15.257f, 21.514f)
                curveTo(15.077f, 21.816f, 14.751f, 22.0f, 14.4f, 22.0f)
                horizontalLineTo(9.6f)
                curveTo(9.249f, 22.0f, 8.923f, 21.816f, 8.743f, 21.514f)
                lineTo(8.143f, 20.514f)
                curveTo(7.957f, 20.206f, 7.952f, 19.821f, 8.13f, 19.507f)
                curveTo(8.307f, 19.194f, 8.64f, 19.0f, 9.0f, 19.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }
        .build()
        return _Lightbulb2!!
    }

/**
 * This stays null until the getter's first call stores the built vector here.
 */
private var _Lightbulb2: ImageVector? = null
