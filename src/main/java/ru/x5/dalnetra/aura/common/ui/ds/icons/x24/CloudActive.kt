/*
 * Supplies a 24 by 24 cloud outline as a Compose ImageVector through a HaloIcons.X24 extension
 * property. It is built once on first read and kept in a file-private variable. The single path
 * holds two closed subpaths, an outer contour and an inner contour about two units inside it. With
 * the EvenOdd fill rule, only the band between them is painted, so the cloud appears as an outline
 * rather than a solid shape.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CloudActive: ImageVector
    get() {
        // Later reads return the stored instance, so the path commands below run only while the
        // variable is still null.
        if (_CloudActive != null) {
            return _CloudActive!!
        }
        _CloudActive = Builder(
            name = "Medium.CloudActive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what hollows the cloud. Points inside both subpaths are crossed twice and
            // stay unfilled, leaving only the ring between the outer and inner contours.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer contour: a large round arc on the left and top, a smaller bump on the
                // right reaching x ≈ 23.3, and a flat bottom at y = 20.
                moveTo(7.842f, 3.163f)
                curveTo(9.491f, 2.835f, 11.2f, 3.004f, 12.753f, 3.647f)
                curveTo(14.306f, 4.29f, 15.634f, 5.38f, 16.567f, 6.778f)
                curveTo(17.041f, 7.486f, 17.402f, 8.258f, 17.644f, 9.065f)
                curveTo(17.754f, 9.023f, 17.875f, 9.0f, 18.0f, 9.0f)
                curveTo(19.211f, 9.0f, 20.388f, 9.4f, 21.348f, 10.137f)
                curveTo(22.309f, 10.874f, 22.999f, 11.907f, 23.313f, 13.076f)
                curveTo(23.626f, 14.246f, 23.545f, 15.486f, 23.081f, 16.605f)
                curveTo(22.626f, 17.705f, 21.076f, 20.0f, 18.0f, 20.0f)
                // Flat bottom edge, which runs from x = 18 back to x = 10 at y = 20.
                horizontalLineTo(10.0f)
                // These two curves meet at (9.75, 19.969), slightly above the baseline, where the
                // flat bottom joins the large left arc.
                curveTo(9.914f, 20.0f, 9.83f, 19.989f, 9.75f, 19.969f)
                curveTo(9.67f, 19.989f, 9.586f, 20.0f, 9.5f, 20.0f)
                curveTo(7.819f, 20.0f, 6.175f, 19.501f, 4.778f, 18.567f)
                curveTo(3.38f, 17.633f, 2.29f, 16.306f, 1.647f, 14.753f)
                curveTo(1.004f, 13.2f, 0.835f, 11.491f, 1.163f, 9.842f)
                curveTo(1.491f, 8.193f, 2.301f, 6.678f, 3.49f, 5.49f)
                curveTo(4.678f, 4.301f, 6.193f, 3.491f, 7.842f, 3.163f)
                close()
                // Inner contour, 2 units inside the outer one. Its bottom sits at y = 18 against
                // the outer y = 20, and its left extreme is near x = 3 against the outer x ≈ 1.
                moveTo(9.75f, 18.031f)
                curveTo(9.83f, 18.011f, 9.914f, 18.0f, 10.0f, 18.0f)
                horizontalLineTo(18.0f)
                curveTo(19.924f, 18.0f, 20.931f, 16.57f, 21.234f, 15.839f)
                curveTo(21.528f, 15.128f, 21.58f, 14.338f, 21.381f, 13.594f)
                curveTo(21.181f, 12.85f, 20.742f, 12.192f, 20.131f, 11.723f)
                curveTo(19.519f, 11.254f, 18.771f, 11.0f, 18.0f, 11.0f)
                // This short step carries the inner edge from the right bump at (18, 11) onto the
                // start of the inner large arc.
                lineTo(17.985f, 11.0f)
                curveTo(17.995f, 11.166f, 18.0f, 11.333f, 18.0f, 11.5f)
                // These two curves form a semicircle of radius 1 around (17, 11.5). They dip to
                // (17, 12.5) and come back up at (16, 11.5), so the band ends with a rounded tip
                // where the large arc meets the right bump.
                curveTo(18.0f, 12.052f, 17.552f, 12.5f, 17.0f, 12.5f)
                curveTo(16.448f, 12.5f, 16.0f, 12.052f, 16.0f, 11.5f)
                curveTo(16.0f, 10.214f, 15.619f, 8.958f, 14.905f, 7.889f)
                curveTo(14.19f, 6.82f, 13.175f, 5.987f, 11.987f, 5.495f)
                curveTo(10.8f, 5.003f, 9.493f, 4.874f, 8.232f, 5.125f)
                curveTo(6.971f, 5.376f, 5.813f, 5.995f, 4.904f, 6.904f)
                curveTo(3.995f, 7.813f, 3.376f, 8.971f, 3.125f, 10.232f)
                curveTo(2.874f, 11.493f, 3.003f, 12.8f, 3.495f, 13.987f)
                curveTo(3.987f, 15.175f, 4.82f, 16.19f, 5.889f, 16.905f)
                curveTo(6.958f, 17.619f, 8.214f, 18.0f, 9.5f, 18.0f)
                curveTo(9.586f, 18.0f, 9.67f, 18.011f, 9.75f, 18.031f)
                close()
            }
        }.build()
        // The `!!` cannot fail here because the built vector was assigned just above.
        return _CloudActive!!
    }

private var _CloudActive: ImageVector? = null
