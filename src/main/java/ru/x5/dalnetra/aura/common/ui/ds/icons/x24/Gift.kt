/*
 * Builds a 24 dp gift icon as a Compose ImageVector the first time it is read and caches it in a
 * file-private field. Later reads return that same instance. The getter checks the cache, and only
 * on a miss it builds one black, even-odd filled path made of five closed subpaths, stores it and
 * returns it.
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

/**
 * The default size in dp equals the viewport in units, so at default size one path unit draws as
 * one dp.
 */
val HaloIcons.X24.Gift: ImageVector
    get() {
        // A cache hit skips the builder, so all later reads share one ImageVector.
        if (_Gift != null) {
            return _Gift!!
        }
        _Gift = ImageVector.Builder(
            name = "Medium.Gift",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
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
                // This is the left bow loop, cut out as a hole inside the left lobe of the
                // outline.
                moveTo(8.215f, 3.268f)
                curveTo(8.008f, 3.516f, 8.049f, 3.703f, 8.083f, 3.76f)
                curveTo(8.261f, 4.059f, 8.726f, 4.407f, 9.48f, 4.714f)
                curveTo(9.724f, 4.814f, 9.979f, 4.901f, 10.235f, 4.977f)
                curveTo(10.14f, 4.727f, 10.021f, 4.481f, 9.881f, 4.249f)
                curveTo(9.49f, 3.599f, 9.021f, 3.193f, 8.658f, 3.054f)
                curveTo(8.604f, 3.033f, 8.421f, 3.019f, 8.215f, 3.268f)
                close()
                // This is the outer silhouette. Two bow lobes meet at (11.703, 3.404), a lid runs
                // from y 6.001 to about 10–12, and the box spans x 3–21 down to y 22 with corners
                // of radius 3.
                moveTo(6.677f, 1.99f)
                curveTo(7.235f, 1.318f, 8.266f, 0.762f, 9.373f, 1.186f)
                curveTo(10.3f, 1.541f, 11.07f, 2.346f, 11.594f, 3.217f)
                curveTo(11.631f, 3.278f, 11.667f, 3.341f, 11.703f, 3.404f)
                curveTo(11.738f, 3.341f, 11.774f, 3.278f, 11.811f, 3.217f)
                curveTo(12.335f, 2.346f, 13.106f, 1.541f, 14.032f, 1.186f)
                curveTo(15.139f, 0.762f, 16.17f, 1.318f, 16.729f, 1.99f)
                curveTo(17.287f, 2.661f, 17.642f, 3.773f, 17.04f, 4.784f)
                curveTo(16.739f, 5.289f, 16.287f, 5.687f, 15.794f, 6.001f)
                horizontalLineTo(19f)
                curveTo(20.657f, 6.001f, 22f, 7.344f, 22f, 9.001f)
                verticalLineTo(10.001f)
                curveTo(22f, 10.89f, 21.614f, 11.688f, 21f, 12.237f)
                verticalLineTo(19f)
                curveTo(21f, 20.657f, 19.657f, 22f, 18f, 22f)
                horizontalLineTo(6f)
                curveTo(4.343f, 22f, 3f, 20.657f, 3f, 19f)
                verticalLineTo(12.237f)
                curveTo(2.386f, 11.688f, 2f, 10.89f, 2f, 10.001f)
                verticalLineTo(9.001f)
                curveTo(2f, 7.344f, 3.343f, 6.001f, 5f, 6.001f)
                horizontalLineTo(7.611f)
                curveTo(7.118f, 5.687f, 6.666f, 5.289f, 6.365f, 4.784f)
                curveTo(5.763f, 3.773f, 6.119f, 2.661f, 6.677f, 1.99f)
                close()
                // This is the right lid panel hole, x 13–19 and y 8.001–11.001. Its left edge at
                // 13 and the left panel's right edge at 11 leave a 2-unit painted band between
                // them.
                moveTo(19f, 11f)
                horizontalLineTo(19.05f)
                curveTo(19.579f, 10.974f, 20f, 10.537f, 20f, 10.001f)
                verticalLineTo(9.001f)
                curveTo(20f, 8.449f, 19.552f, 8.001f, 19f, 8.001f)
                horizontalLineTo(13f)
                verticalLineTo(11.001f)
                horizontalLineTo(19f)
                horizontalLineTo(19f)
                verticalLineTo(11f)
                close()
                // This is the box body hole, x 5–19 and y 13.001–20. It sits 2 units below the lid
                // holes, which end at 11.001, so a painted band separates lid and body.
                moveTo(13f, 13.001f)
                horizontalLineTo(11f)
                horizontalLineTo(5f)
                verticalLineTo(19f)
                curveTo(5f, 19.552f, 5.448f, 20f, 6f, 20f)
                horizontalLineTo(18f)
                curveTo(18.552f, 20f, 19f, 19.552f, 19f, 19f)
                verticalLineTo(13.001f)
                horizontalLineTo(19f)
                horizontalLineTo(13f)
                close()
                // This is the left lid panel hole, the mirror image of the right one about x 12.
                moveTo(11f, 11.001f)
                verticalLineTo(8.001f)
                horizontalLineTo(5f)
                curveTo(4.448f, 8.001f, 4f, 8.449f, 4f, 9.001f)
                verticalLineTo(10.001f)
                curveTo(4f, 10.537f, 4.421f, 10.974f, 4.95f, 11f)
                horizontalLineTo(5f)
                verticalLineTo(11.001f)
                horizontalLineTo(11f)
                close()
                // This is the right bow loop, mirroring the left loop about x 11.7025. For
                // example, (8.215 + 15.19) / 2 = 11.7025.
                moveTo(15.19f, 3.268f)
                curveTo(15.397f, 3.516f, 15.356f, 3.703f, 15.322f, 3.76f)
                curveTo(15.144f, 4.059f, 14.679f, 4.407f, 13.925f, 4.714f)
                curveTo(13.681f, 4.814f, 13.426f, 4.901f, 13.17f, 4.977f)
                curveTo(13.265f, 4.727f, 13.384f, 4.481f, 13.524f, 4.249f)
                curveTo(13.915f, 3.599f, 14.384f, 3.193f, 14.747f, 3.054f)
                curveTo(14.801f, 3.033f, 14.984f, 3.019f, 15.19f, 3.268f)
                close()
            }
        }.build()

        // The field was assigned just above, so it is non-null here.
        return _Gift!!
    }

/**
 * This field stays null until the first read of Gift, and after that it holds the built vector.
 */
private var _Gift: ImageVector? = null
