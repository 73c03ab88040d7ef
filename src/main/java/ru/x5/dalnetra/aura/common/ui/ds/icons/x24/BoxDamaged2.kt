/*
 * Provides a second 24 dp icon on HaloIcons.X24, built lazily the same way: the getter checks a
 * private field, and on a miss it builds the vector once, stores it, and returns it. The 24 by 24
 * viewport matches the default size, so path coordinates are dp at 1:1. One even-odd path combines
 * an outer outline with an inner outline, and only the area between them is painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.BoxDamaged2: ImageVector
    get() {
        // Built once, then served from the cache
        if (_BoxDamaged2 != null) {
            // The assertion is backed by the null check above, and the field is assigned nowhere
            // else but the build below.
            return _BoxDamaged2!!
        }
        _BoxDamaged2 = ImageVector.Builder(
            name = "Medium.BoxDamaged2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is solid opaque black with no stroke, so the remaining stroke settings do
            // not change the output.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(14.414f, 3f)
                curveTo(13.884f, 3f, 13.375f, 3.211f, 13f, 3.586f)
                lineTo(10.586f, 6f)
                horizontalLineTo(8.477f)
                curveTo(7.062f, 6f, 6.095f, 7.429f, 6.62f, 8.743f)
                lineTo(7.523f, 11f)
                horizontalLineTo(5f)
                // Rounded corners use cubic curves whose control points sit 1.105 units from the
                // corner. That is 2 × 0.5523, the usual factor for approximating a quarter circle,
                // so the corner radius is about 2.
                curveTo(3.895f, 11f, 3f, 11.895f, 3f, 13f)
                verticalLineTo(19f)
                curveTo(3f, 20.105f, 3.895f, 21f, 5f, 21f)
                horizontalLineTo(19f)
                curveTo(20.105f, 21f, 21f, 20.105f, 21f, 19f)
                verticalLineTo(5f)
                curveTo(21f, 3.895f, 20.105f, 3f, 19f, 3f)
                horizontalLineTo(14.414f)
                close()

                // The inner outline runs along x = 19 and y = 19 against the outer edges at 21,
                // leaving a 2-unit band there. Its left side is indented by the curves that
                // follow, and even-odd fill turns the enclosed area into a hole.
                moveTo(14.414f, 5f)
                horizontalLineTo(19f)
                verticalLineTo(19f)
                horizontalLineTo(5f)
                verticalLineTo(13f)
                horizontalLineTo(7.523f)
                curveTo(7.619f, 13f, 7.713f, 12.993f, 7.804f, 12.981f)
                curveTo(7.945f, 13.009f, 8.094f, 13.007f, 8.243f, 12.97f)
                lineTo(11.167f, 12.239f)
                lineTo(11.436f, 14.123f)
                curveTo(11.529f, 14.772f, 11.934f, 15.335f, 12.521f, 15.629f)
                lineTo(15.053f, 16.894f)
                curveTo(15.547f, 17.141f, 16.147f, 16.941f, 16.394f, 16.447f)
                curveTo(16.641f, 15.953f, 16.441f, 15.353f, 15.947f, 15.106f)
                lineTo(13.416f, 13.84f)
                lineTo(13.147f, 11.956f)
                curveTo(12.979f, 10.782f, 11.832f, 10.011f, 10.682f, 10.299f)
                lineTo(9.483f, 10.598f)
                curveTo(9.459f, 10.484f, 9.425f, 10.37f, 9.38f, 10.257f)
                lineTo(8.477f, 8f)
                lineTo(10.586f, 8f)
                curveTo(11.116f, 8f, 11.625f, 7.789f, 12f, 7.414f)
                lineTo(14.414f, 5f)
                close()
            }
        }.build()
        return _BoxDamaged2!!
    }

/**
 * The field is nullable so the first read can detect that nothing is built yet. The annotation
 * silences the naming warning for the underscore prefix.
 */
@Suppress("ObjectPropertyName")
private var _BoxDamaged2: ImageVector? = null
