/*
 * Builds a 24 by 24 dp vector image once and exposes it as an extension property on HaloIcons.X24,
 * keeping the built value in a file-private nullable field. The first read builds one ImageVector
 * holding a single black even-odd filled path of five closed subpaths and stores it in that field.
 * Later reads return the stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Pots1: ImageVector
    get() {
        // A non-null field means the image was already built, so the builder work is skipped and
        // the same instance is returned.
        if (_pots1 != null) {
            return _pots1!!
        }
        // The viewport equals the default size, so at 24 dp one path unit maps to one dp.
        _pots1 = ImageVector.Builder(
            name = "Medium.Pots1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // There is no stroke, so the stroke settings have no visible effect. Even-odd fill
            // makes a nested subpath a hole: for example, the rectangle at x 6 to 11, y 4 to 5
            // lies inside the filled top band of the first outline (y 2 to 5.171), so it renders
            // as a cut-out.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // This outline runs down the outer left edge to the bottom tab at y 19 to 21, then
                // returns along an inner edge at x 4 and y 7. It closes through the rounded tab at
                // x 13 to 15 above y 8.333, so the area inside x 4 to 13 below y 7 stays unfilled.
                moveTo(5f, 2f)
                curveTo(4.448f, 2f, 4f, 2.448f, 4f, 3f)
                verticalLineTo(5.171f)
                curveTo(2.835f, 5.583f, 2f, 6.694f, 2f, 8f)
                verticalLineTo(18f)
                curveTo(2f, 19.657f, 3.343f, 21f, 5f, 21f)
                horizontalLineTo(7.5f)
                curveTo(8.052f, 21f, 8.5f, 20.552f, 8.5f, 20f)
                curveTo(8.5f, 19.448f, 8.052f, 19f, 7.5f, 19f)
                horizontalLineTo(5f)
                curveTo(4.448f, 19f, 4f, 18.552f, 4f, 18f)
                verticalLineTo(8f)
                curveTo(4f, 7.448f, 4.448f, 7f, 5f, 7f)
                horizontalLineTo(12f)
                curveTo(12.552f, 7f, 13f, 7.448f, 13f, 8f)
                verticalLineTo(8.333f)
                curveTo(13f, 8.886f, 13.448f, 9.333f, 14f, 9.333f)
                curveTo(14.552f, 9.333f, 15f, 8.886f, 15f, 8.333f)
                verticalLineTo(8f)
                curveTo(15f, 6.694f, 14.165f, 5.583f, 13f, 5.171f)
                verticalLineTo(3f)
                curveTo(13f, 2.448f, 12.552f, 2f, 12f, 2f)
                horizontalLineTo(5f)
                close()

                // The rectangle from x 6 to 11 and y 4 to 5 becomes a hole in the top band under
                // even-odd fill.
                moveTo(11f, 5f)
                verticalLineTo(4f)
                horizontalLineTo(6f)
                verticalLineTo(5f)
                horizontalLineTo(11f)
                close()

                // This vertical bar spans x 5 to 7 and y 8 to 15 with rounded ends of radius 1.
                // The 0.552 control offsets approximate a quarter circle of radius 1 with cubic
                // curves.
                moveTo(6f, 8f)
                curveTo(6.552f, 8f, 7f, 8.448f, 7f, 9f)
                verticalLineTo(14f)
                curveTo(7f, 14.552f, 6.552f, 15f, 6f, 15f)
                curveTo(5.448f, 15f, 5f, 14.552f, 5f, 14f)
                lineTo(5f, 9f)
                curveTo(5f, 8.448f, 5.448f, 8f, 6f, 8f)
                close()

                // This is the largest subpath and spans x 10 to 22 and y about 7.9 to 22. It
                // combines a curve rising to the upper right, a ledge at y 11 to 13 reaching x 22,
                // a body at x 11 to 21 between y 13 and 20, and a base bar at y 20 to 22.
                moveTo(10f, 12.013f)
                lineTo(10f, 12f)
                curveTo(10f, 11.456f, 10.434f, 11.013f, 10.975f, 11f)
                lineTo(10.98f, 11f)
                lineTo(11.006f, 10.999f)
                curveTo(11.029f, 10.998f, 11.065f, 10.997f, 11.112f, 10.995f)
                curveTo(11.206f, 10.991f, 11.344f, 10.984f, 11.517f, 10.973f)
                curveTo(11.863f, 10.951f, 12.345f, 10.913f, 12.885f, 10.847f)
                curveTo(13.995f, 10.713f, 15.24f, 10.476f, 16.084f, 10.09f)
                curveTo(16.63f, 9.841f, 17.314f, 9.39f, 17.894f, 8.97f)
                curveTo(18.177f, 8.766f, 18.421f, 8.579f, 18.595f, 8.443f)
                curveTo(18.682f, 8.375f, 18.75f, 8.32f, 18.797f, 8.283f)
                lineTo(18.849f, 8.241f)
                lineTo(18.862f, 8.23f)
                lineTo(18.864f, 8.228f)
                lineTo(18.865f, 8.228f)
                lineTo(18.865f, 8.228f)
                curveTo(19.291f, 7.877f, 19.921f, 7.938f, 20.272f, 8.365f)
                curveTo(20.623f, 8.791f, 20.562f, 9.421f, 20.135f, 9.772f)
                lineTo(19.5f, 9f)
                curveTo(20.135f, 9.772f, 20.135f, 9.772f, 20.135f, 9.772f)
                lineTo(20.135f, 9.772f)
                lineTo(20.135f, 9.773f)
                lineTo(20.133f, 9.774f)
                lineTo(20.128f, 9.778f)
                lineTo(20.112f, 9.792f)
                lineTo(20.05f, 9.841f)
                curveTo(19.998f, 9.883f, 19.922f, 9.944f, 19.828f, 10.018f)
                curveTo(19.639f, 10.165f, 19.374f, 10.368f, 19.066f, 10.591f)
                curveTo(18.888f, 10.72f, 18.691f, 10.859f, 18.482f, 11f)
                // The ledge runs out to x 21, and its right end is rounded with radius 1 between y
                // 11 and 13.
                horizontalLineTo(21f)
                curveTo(21.552f, 11f, 22f, 11.448f, 22f, 12f)
                curveTo(22f, 12.552f, 21.552f, 13f, 21f, 13f)
                horizontalLineTo(20.829f)
                // Moving from x 20.829 to 21 gives the body a rounded upper-right corner; the same
                // move at the bottom right and both left corners mirrors it.
                curveTo(20.94f, 13.313f, 21f, 13.649f, 21f, 14f)
                verticalLineTo(15f)
                verticalLineTo(18f)
                verticalLineTo(19f)
                curveTo(21f, 19.351f, 20.94f, 19.687f, 20.829f, 20f)
                horizontalLineTo(21f)
                curveTo(21.552f, 20f, 22f, 20.448f, 22f, 21f)
                curveTo(22f, 21.552f, 21.552f, 22f, 21f, 22f)
                horizontalLineTo(18f)
                horizontalLineTo(14f)
                horizontalLineTo(11f)
                curveTo(10.448f, 22f, 10f, 21.552f, 10f, 21f)
                curveTo(10f, 20.448f, 10.448f, 20f, 11f, 20f)
                horizontalLineTo(11.171f)
                curveTo(11.06f, 19.687f, 11f, 19.351f, 11f, 19f)
                verticalLineTo(14f)
                curveTo(11f, 13.649f, 11.06f, 13.313f, 11.171f, 13f)
                horizontalLineTo(11.003f)
                horizontalLineTo(11f)
                curveTo(10.888f, 13f, 10.781f, 12.982f, 10.68f, 12.948f)
                curveTo(10.289f, 12.816f, 10.006f, 12.448f, 10f, 12.013f)
                close()

                // This rounded rectangle at x 13 to 19 and y 13 to 20 sits inside the body of the
                // previous subpath, so even-odd fill makes it a hole.
                moveTo(19f, 19f)
                curveTo(19f, 19.552f, 18.552f, 20f, 18f, 20f)
                horizontalLineTo(14f)
                curveTo(13.448f, 20f, 13f, 19.552f, 13f, 19f)
                verticalLineTo(14f)
                curveTo(13f, 13.448f, 13.448f, 13f, 14f, 13f)
                horizontalLineTo(18f)
                curveTo(18.552f, 13f, 19f, 13.448f, 19f, 14f)
                // The hole's right edge bows inward to x 18 around y 15 and again around y 18, so
                // the filled body bulges into the hole at those two spots.
                curveTo(18.448f, 14f, 18f, 14.448f, 18f, 15f)
                curveTo(18f, 15.552f, 18.448f, 16f, 19f, 16f)
                verticalLineTo(17f)
                curveTo(18.448f, 17f, 18f, 17.448f, 18f, 18f)
                curveTo(18f, 18.552f, 18.448f, 19f, 19f, 19f)
                close()

            }
        }.build()
        // The field was assigned just above, so this non-null assertion cannot fail on this path.
        return _pots1!!
    }

/**
 * The field is null until the first read of the property. Only that getter assigns it, since the
 * field is private to this file.
 */
private var _pots1: ImageVector? = null
