/*
 * Defines a 24 dp vector icon as an extension property on HaloIcons.X24 and caches it in a
 * file-private nullable field. On first access, the getter runs ImageVector.Builder with a 24 by
 * 24 viewport, so one path unit equals one dp at the default size. It then stores the built vector
 * and returns it. The single path has two closed subpaths filled with the even-odd rule, so the
 * inner outline becomes an empty region inside the outer one.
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

val HaloIcons.X24.BoxDamaged: ImageVector
    get() {
        // Built once, then served from the cache
        if (_BoxDamaged != null) {
            // The non-null assertion rests on the check just above, and the only assignment in
            // this file stores a built, non-null vector.
            return _BoxDamaged!!
        }
        _BoxDamaged = ImageVector.Builder(
            name = "Medium.BoxDamaged",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke width, cap, join and
            // miter values have no effect on drawing.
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
                moveTo(18.003f, 3.405f)
                curveTo(18.441f, 3.311f, 18.86f, 3.365f, 19.222f, 3.525f)
                curveTo(19.463f, 3.58f, 19.682f, 3.723f, 19.827f, 3.938f)
                curveTo(20.354f, 4.46f, 20.593f, 5.266f, 20.294f, 6.063f)
                lineTo(19.523f, 8.12f)
                lineTo(20.852f, 18.752f)
                curveTo(21.001f, 19.946f, 20.07f, 21f, 18.867f, 21f)
                horizontalLineTo(5.618f)
                curveTo(4.131f, 21f, 3.164f, 19.435f, 3.829f, 18.106f)
                lineTo(4.106f, 17.553f)
                lineTo(4.912f, 15.94f)
                lineTo(2.01f, 8.064f)
                curveTo(1.557f, 6.833f, 2.391f, 5.506f, 3.697f, 5.381f)
                lineTo(12.847f, 4.51f)
                lineTo(18.003f, 3.405f)
                close()

                // This second subpath lies inside the first one, and with EvenOdd the area it
                // encloses stays unfilled, leaving only the band between the two outlines painted.
                moveTo(6.701f, 16.833f)
                lineTo(8.394f, 13.447f)
                curveTo(8.641f, 12.953f, 8.441f, 12.353f, 7.947f, 12.106f)
                curveTo(7.453f, 11.859f, 6.853f, 12.059f, 6.606f, 12.553f)
                lineTo(6.139f, 13.485f)
                lineTo(3.887f, 7.372f)
                lineTo(12.697f, 6.533f)
                lineTo(12.553f, 6.606f)
                curveTo(12.059f, 6.853f, 11.858f, 7.453f, 12.106f, 7.947f)
                curveTo(12.352f, 8.441f, 12.953f, 8.641f, 13.447f, 8.394f)
                lineTo(18.17f, 6.033f)
                lineTo(17.65f, 7.418f)
                curveTo(17.537f, 7.721f, 17.498f, 8.047f, 17.538f, 8.369f)
                lineTo(18.867f, 19f)
                horizontalLineTo(5.618f)
                lineTo(5.894f, 18.448f)
                // This curve and the one at the end of the subpath move by 0.001 units or less, so
                // they add no visible shape.
                curveTo(5.894f, 18.448f, 5.894f, 18.447f, 5.894f, 18.447f)
                lineTo(6.701f, 16.834f)
                curveTo(6.701f, 16.834f, 6.701f, 16.834f, 6.701f, 16.833f)
                close()
            }
        }.build()
        return _BoxDamaged!!
    }

/**
 * The leading underscore breaks Kotlin property naming style, so that lint warning is suppressed.
 * A null value means the icon has not been built yet.
 */
@Suppress("ObjectPropertyName")
private var _BoxDamaged: ImageVector? = null
