/*
 * Builds and caches a 16 dp vector icon of a band that comes in from the right, bends down and
 * ends in a downward arrowhead. The first read of the getter builds one filled path and stores it,
 * and every later read returns that stored ImageVector.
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
private var cornerLeftDownIcon: ImageVector? = null

public val HaloIcons.X16.CornerLeftDown: ImageVector
    get() {
        // The non-null check is followed by !! because a mutable top-level property can't be
        // smart-cast.
        if (cornerLeftDownIcon != null) {
            return cornerLeftDownIcon!!
        }
        cornerLeftDownIcon = Builder(
            name = "Small.CornerLeftDown", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // DefaultFillType is the nonzero rule. For this single outline that does not cross
            // itself, it fills the same area as the even-odd rule used by CornerDownRight. The
            // stroke settings are inert because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The path starts on the rounded right end cap, centred at 12.179, 3.75. The short
                // segments to 12.179 join that cap to the band's straight edges at y 3.0 and 4.5.
                moveTo(x = 12.255f, y = 3.004f)
                curveTo(
                    x1 = 12.633f, y1 = 3.042f, x2 = 12.928f, y2 = 3.362f, x3 = 12.929f,
                    y3 = 3.75f
                )
                curveTo(x1 = 12.929f, y1 = 4.138f, x2 = 12.633f, y2 = 4.458f, x3 = 12.255f, y3 = 4.496f)
                lineTo(x = 12.179f, y = 4.5f)
                horizontalLineTo(x = 8.491f)
                // Inner bend of radius 1.357 (8.491 − 7.134); the outer bend drawn later has
                // radius 2.857 (8.491 − 5.634), so the band stays 1.5 wide.
                curveTo(x1 = 7.742f, y1 = 4.5f, x2 = 7.134f, y2 = 5.108f, x3 = 7.134f, y3 = 5.856f)
                verticalLineTo(10.367f)
                // The arrowhead arm leaves the stem at 45 degrees, rising 1.353 in y and moving
                // 1.353 in x.
                lineTo(x = 8.487f, y = 9.014f)
                curveTo(x1 = 8.78f, y1 = 8.721f, x2 = 9.255f, y2 = 8.721f, x3 = 9.548f, y3 = 9.014f)
                curveTo(x1 = 9.841f, y1 = 9.307f, x2 = 9.841f, y2 = 9.781f, x3 = 9.548f, y3 = 10.074f)
                // The tip spans x 5.853 to 6.914, centred on the stem centre line x ≈ 6.384.
                lineTo(x = 6.914f, y = 12.708f)
                curveTo(x1 = 6.621f, y1 = 13.001f, x2 = 6.146f, y2 = 13.001f, x3 = 5.853f, y3 = 12.708f)
                lineTo(x = 3.22f, y = 10.074f)
                curveTo(x1 = 2.927f, y1 = 9.781f, x2 = 2.927f, y2 = 9.306f, x3 = 3.22f, y3 = 9.014f)
                // The left arm's rounded end steps in to 4.223, 8.962, mirroring the right arm
                // before the path rejoins the stem at 5.634, 10.367.
                curveTo(x1 = 3.494f, y1 = 8.739f, x2 = 3.929f, y2 = 8.722f, x3 = 4.223f, y3 = 8.962f)
                lineTo(x = 4.28f, y = 9.014f)
                lineTo(x = 5.634f, y = 10.367f)
                verticalLineTo(5.856f)
                curveTo(x1 = 5.634f, y1 = 4.279f, x2 = 6.914f, y2 = 3.0f, x3 = 8.491f, y3 = 3.0f)
                horizontalLineTo(x = 12.179f)
                lineTo(x = 12.255f, y = 3.004f)
                close()
            }
        }.build()
        return cornerLeftDownIcon!!
    }
