/*
 * Builds and caches a 16 dp vector icon of an upward arrow whose stem bends right at the bottom
 * into a horizontal band. The getter builds one filled path on the first read and stores it, and
 * every later read returns that stored ImageVector.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Cached after the first build
private var cornerLeftUpIcon: ImageVector? = null

public val HaloIcons.X16.CornerLeftUp: ImageVector
    get() {
        // The null check is followed by !! because the mutable top-level cache can't be
        // smart-cast.
        if (cornerLeftUpIcon != null) {
            return cornerLeftUpIcon!!
        }
        cornerLeftUpIcon = Builder(
            name = "Small.CornerLeftUp", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Nonzero fill with a null stroke, so only the interior of the single closed outline
            // is painted.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline starts just left of the arrow tip. The stem spans x 5.634 to 7.134,
                // so the arrowhead apex lies on x ≈ 6.384.
                moveTo(x = 5.91f, y = 3.168f)
                curveTo(x1 = 6.205f, y1 = 2.928f, x2 = 6.639f, y2 = 2.945f, x3 = 6.914f, y3 = 3.22f)
                lineTo(x = 9.548f, y = 5.854f)
                lineTo(x = 9.599f, y = 5.91f)
                curveTo(x1 = 9.84f, y1 = 6.205f, x2 = 9.822f, y2 = 6.639f, x3 = 9.548f, y3 = 6.914f)
                curveTo(x1 = 9.273f, y1 = 7.189f, x2 = 8.838f, y2 = 7.206f, x3 = 8.544f, y3 = 6.966f)
                // The right arm returns to the stem along a 45 degree diagonal, 1.353 in x and in
                // y, from 8.487, 6.914 to 7.134, 5.561.
                lineTo(x = 8.487f, y = 6.914f)
                lineTo(x = 7.134f, y = 5.561f)
                verticalLineTo(10.071f)
                // Inner bend of radius 1.357 (8.491 − 7.134). The matching outer bend of radius
                // 2.857 (8.491 − 5.634) keeps the band 1.5 wide.
                curveTo(x1 = 7.134f, y1 = 10.821f, x2 = 7.742f, y2 = 11.428f, x3 = 8.491f, y3 = 11.428f)
                horizontalLineTo(x = 12.178f)
                // Rounded right end cap of radius 0.75, centred at 12.178, 12.178, between the
                // band edges y 11.428 and 12.928.
                curveTo(x1 = 12.592f, y1 = 11.428f, x2 = 12.927f, y2 = 11.764f, x3 = 12.928f, y3 = 12.178f)
                curveTo(x1 = 12.928f, y1 = 12.592f, x2 = 12.592f, y2 = 12.928f, x3 = 12.178f, y3 = 12.928f)
                horizontalLineTo(x = 8.491f)
                curveTo(x1 = 6.913f, y1 = 12.928f, x2 = 5.634f, y2 = 11.649f, x3 = 5.634f, y3 = 10.071f)
                verticalLineTo(5.561f)
                lineTo(x = 4.28f, y = 6.914f)
                curveTo(x1 = 3.987f, y1 = 7.207f, x2 = 3.512f, y2 = 7.207f, x3 = 3.22f, y3 = 6.914f)
                curveTo(x1 = 2.927f, y1 = 6.621f, x2 = 2.927f, y2 = 6.146f, x3 = 3.22f, y3 = 5.854f)
                lineTo(x = 5.853f, y = 3.22f)
                lineTo(x = 5.91f, y = 3.168f)
                close()
            }
        }.build()
        return cornerLeftUpIcon!!
    }
