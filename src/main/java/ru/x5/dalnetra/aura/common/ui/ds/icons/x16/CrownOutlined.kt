/*
 * Builds a 16 by 16 black vector image on the first read and returns the cached instance
 * afterwards. The path has an outer three-peaked outline and an inner contour wound in the
 * opposite direction. Under NonZero fill, the inner region gets a winding number of zero, so only
 * the band between the two contours is filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.CrownOutlined: ImageVector
    get() {
        // The builder runs only while the cache is null.
        if (_CrownOutlined != null) {
            return _CrownOutlined!!
        }
        _CrownOutlined = ImageVector.Builder(
            name = "Small.CrownOutlined",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour starts left of the rounded centre tip and runs right, down
                // through the right valley, and on to the right peak.
                moveTo(7.365f, 2.168f)
                curveTo(7.627f, 1.627f, 8.397f, 1.627f, 8.659f, 2.168f)
                lineTo(10.788f, 6.571f)
                curveTo(11.026f, 7.062f, 11.701f, 7.12f, 12.019f, 6.678f)
                lineTo(13.278f, 4.927f)
                curveTo(13.728f, 4.301f, 14.715f, 4.726f, 14.568f, 5.482f)
                // The two short segments at each base corner bevel the corner before and after the
                // rounded curve.
                lineTo(13.078f, 13.191f)
                lineTo(13.043f, 13.313f)
                curveTo(12.938f, 13.586f, 12.673f, 13.772f, 12.372f, 13.773f)
                // The outer base lies at y 13.773. The inner base, at y 12.335, leaves a filled
                // band about 1.44 units thick.
                horizontalLineTo(3.65f)
                curveTo(3.35f, 13.773f, 3.086f, 13.586f, 2.98f, 13.314f)
                lineTo(2.945f, 13.191f)
                lineTo(1.438f, 5.474f)
                curveTo(1.29f, 4.718f, 2.274f, 4.291f, 2.726f, 4.915f)
                lineTo(4.004f, 6.684f)
                curveTo(4.303f, 7.096f, 4.914f, 7.07f, 5.185f, 6.662f)
                // The final two segments return to the start point, so the closing step adds no
                // extra edge.
                lineTo(5.233f, 6.575f)
                lineTo(7.365f, 2.168f)
                close()
                // The inner contour runs left side, base, right side, then up to an apex at
                // (8.012,4.132), the reverse of the outer direction. If it were wound the same
                // way, NonZero fill would fill it solid.
                moveTo(6.528f, 7.201f)
                curveTo(5.939f, 8.42f, 4.447f, 8.749f, 3.409f, 8.071f)
                lineTo(4.243f, 12.335f)
                horizontalLineTo(11.778f)
                lineTo(12.602f, 8.074f)
                curveTo(11.565f, 8.743f, 10.082f, 8.412f, 9.494f, 7.197f)
                lineTo(8.012f, 4.132f)
                lineTo(6.528f, 7.201f)
                close()
            }
        }.build()

        return _CrownOutlined!!
    }

/**
 * Cache field, written only by the getter.
 */
private var _CrownOutlined: ImageVector? = null
