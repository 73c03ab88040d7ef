/*
 * A lazily built 24dp vector icon: a five-pointed star drawn as an outline rather than a solid
 * shape. The getter checks a private file-level cache and builds the ImageVector only on the first
 * access. It describes one filled path with two closed contours, an outer star and a smaller inner
 * star, and the even-odd fill rule leaves only the band between them painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.StarOutlined: ImageVector
    get() {
        // Once the vector has been built, every later access returns the same cached instance
        // instead of building the path nodes again.
        if (_starOutlined != null) {
            return _starOutlined!!
        }
        // The viewport matches the default size, so at 24dp one viewport unit is one dp.
        _starOutlined = Builder(
            name = "Medium.StarOutlined", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what makes this an outline: a point inside both contours is crossed twice
            // and stays unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour runs clockwise from the upper tip, and each tip is rounded by
                // a curve instead of meeting at a sharp corner.
                moveTo(10.638f, 2.565f)
                curveTo(11.174f, 1.4030001f, 12.826f, 1.4030001f, 13.362f, 2.565f)
                lineTo(15.495f, 7.19f)
                lineTo(20.552f, 7.789f)
                curveTo(21.823f, 7.94f, 22.333f, 9.511f, 21.394f, 10.38f)
                lineTo(17.655f, 13.837f)
                lineTo(18.647f, 18.832f)
                curveTo(18.897f, 20.087f, 17.56f, 21.059f, 16.444f, 20.433f)
                lineTo(12.0f, 17.946f)
                lineTo(7.556f, 20.433f)
                curveTo(6.4399996f, 21.059f, 5.103f, 20.087f, 5.353f, 18.832f)
                lineTo(6.345f, 13.837f)
                lineTo(2.606f, 10.38f)
                curveTo(1.667f, 9.511f, 2.177f, 7.94f, 3.448f, 7.789f)
                lineTo(8.505f, 7.19f)
                lineTo(10.638f, 2.565f)
                close()
                // The inner contour is the outer star shrunk inward: its top apex sits at y 4.387,
                // below the outer tip, so the painted border keeps a visible width.
                moveTo(12.0f, 4.387f)
                lineTo(10.204f, 8.281f)
                curveTo(9.985f, 8.755f, 9.536f, 9.081f, 9.018f, 9.143f)
                lineTo(4.76f, 9.648f)
                lineTo(7.908f, 12.559f)
                curveTo(8.291f, 12.913f, 8.463f, 13.441f, 8.361f, 13.953f)
                lineTo(7.525f, 18.159f)
                lineTo(11.267f, 16.064f)
                curveTo(11.722f, 15.809f, 12.277f, 15.809f, 12.733f, 16.064f)
                lineTo(16.475f, 18.159f)
                lineTo(15.639f, 13.953f)
                curveTo(15.537f, 13.441f, 15.709f, 12.913f, 16.092f, 12.559f)
                lineTo(19.24f, 9.648f)
                lineTo(14.981f, 9.143f)
                curveTo(14.464f, 9.081f, 14.015f, 8.755f, 13.796f, 8.281f)
                lineTo(12.0f, 4.387f)
                close()
            }
        }.build()
        // The non-null assertion holds because the cache was assigned just above.
        return _starOutlined!!
    }

/**
 * The suppression allows the underscore-prefixed backing name, and only the getter above reads or
 * writes it.
 */
@Suppress("ObjectPropertyName")
private var _starOutlined: ImageVector? = null
