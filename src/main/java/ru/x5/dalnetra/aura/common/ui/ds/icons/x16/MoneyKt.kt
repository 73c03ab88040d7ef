/*
 * Supplies a 16-unit money icon as an ImageVector extension on HaloIcons.X16. The icon is built
 * once on first read and then returned from a private file-level cache. Its single filled path is
 * a ring plus a glyph. The holes in both come from subpaths wound opposite to their outer shapes
 * under the NonZero fill rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Starts null and is set only by the getter below, never reset, so every read after the first
 * build returns the same instance.
 */
private var moneyCache: ImageVector? = null

public val HaloIcons.X16.Money: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, so requireNotNull narrows the value that
        // was just checked non-null.
        if (moneyCache != null) return requireNotNull(moneyCache)
        // The viewport and default size are both 16, so one path unit equals one dp at default
        // size, and (8, 8) is the centre.
        moneyCache = Builder(name = "Small.Money", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Stroke is null, so the width, cap, join and miter arguments draw nothing; the shape
            // is only filled, in opaque black.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer circle of radius 7 around (8, 8), traced clockwise on screen (top, right,
                // bottom, left); control points sit 3.866 (0.552 × 7) from each end.
                moveTo(8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                close()
                // Inner circle of radius 5.5, traced counter-clockwise, so NonZero cancels it
                // against the outer circle and leaves a ring 1.5 units wide.
                moveTo(8.0f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8.0f)
                curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8.0f, 13.5f)
                curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8.0f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8.0f, 2.5f)
                close()
                // Glyph traced clockwise: a stem from x 6.22 to 7.493 with crossbars at y
                // 7.749–8.611 and 9.278–10.141 reaching left to x 5.307.
                moveTo(8.561f, 4.594f)
                curveTo(9.064f, 4.594f, 9.49f, 4.679f, 9.836f, 4.849f)
                curveTo(10.188f, 5.018f, 10.453f, 5.257f, 10.63f, 5.563f)
                curveTo(10.813f, 5.871f, 10.904f, 6.23f, 10.904f, 6.642f)
                curveTo(10.904f, 7.04f, 10.813f, 7.387f, 10.63f, 7.681f)
                curveTo(10.447f, 7.975f, 10.185f, 8.203f, 9.846f, 8.366f)
                curveTo(9.506f, 8.53f, 9.094f, 8.611f, 8.61f, 8.611f)
                horizontalLineTo(7.493f)
                verticalLineTo(9.278f)
                horizontalLineTo(8.67f)
                curveTo(8.82f, 9.278f, 8.934f, 9.317f, 9.013f, 9.396f)
                curveTo(9.097f, 9.467f, 9.139f, 9.572f, 9.139f, 9.709f)
                curveTo(9.139f, 9.846f, 9.097f, 9.954f, 9.013f, 10.032f)
                curveTo(8.934f, 10.104f, 8.82f, 10.141f, 8.67f, 10.141f)
                horizontalLineTo(7.493f)
                verticalLineTo(10.915f)
                curveTo(7.493f, 11.13f, 7.438f, 11.297f, 7.327f, 11.414f)
                curveTo(7.222f, 11.525f, 7.065f, 11.581f, 6.856f, 11.581f)
                curveTo(6.654f, 11.581f, 6.497f, 11.525f, 6.386f, 11.414f)
                curveTo(6.275f, 11.297f, 6.22f, 11.13f, 6.22f, 10.915f)
                verticalLineTo(10.141f)
                horizontalLineTo(5.778f)
                curveTo(5.628f, 10.141f, 5.511f, 10.104f, 5.426f, 10.032f)
                curveTo(5.347f, 9.954f, 5.307f, 9.846f, 5.307f, 9.709f)
                curveTo(5.308f, 9.572f, 5.347f, 9.467f, 5.426f, 9.396f)
                curveTo(5.511f, 9.317f, 5.628f, 9.278f, 5.778f, 9.278f)
                horizontalLineTo(6.22f)
                verticalLineTo(8.611f)
                horizontalLineTo(5.778f)
                curveTo(5.628f, 8.611f, 5.511f, 8.576f, 5.426f, 8.504f)
                curveTo(5.347f, 8.426f, 5.307f, 8.318f, 5.307f, 8.181f)
                curveTo(5.307f, 8.043f, 5.347f, 7.939f, 5.426f, 7.867f)
                curveTo(5.511f, 7.789f, 5.628f, 7.749f, 5.778f, 7.749f)
                horizontalLineTo(6.22f)
                verticalLineTo(5.221f)
                curveTo(6.22f, 5.018f, 6.271f, 4.864f, 6.376f, 4.76f)
                curveTo(6.487f, 4.649f, 6.644f, 4.594f, 6.847f, 4.594f)
                horizontalLineTo(8.561f)
                close()
                // Bowl counter traced counter-clockwise (bottom edge, right curve, top edge), so
                // NonZero cuts it out of the glyph.
                moveTo(7.473f, 7.749f)
                horizontalLineTo(8.405f)
                curveTo(8.817f, 7.749f, 9.133f, 7.67f, 9.355f, 7.514f)
                curveTo(9.577f, 7.357f, 9.688f, 7.096f, 9.688f, 6.73f)
                curveTo(9.688f, 6.365f, 9.577f, 6.093f, 9.355f, 5.917f)
                curveTo(9.14f, 5.741f, 8.823f, 5.652f, 8.405f, 5.652f)
                horizontalLineTo(7.473f)
                verticalLineTo(7.749f)
                close()
            }
        }
        .build()
        // Assigned just above, so requireNotNull only narrows the type.
        return requireNotNull(moneyCache)
    }
