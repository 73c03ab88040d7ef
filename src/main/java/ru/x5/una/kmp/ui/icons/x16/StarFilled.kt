/*
 * Supplies a 16 by 16 dp filled star icon as an extension property on UnaIcons.x16, building its
 * ImageVector on first read and keeping it in a private file-level variable. The getter checks
 * that variable, otherwise runs the Builder with one black path in a 16-unit viewport, stores the
 * result and returns it, so later reads get the same instance.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.StarFilled: ImageVector
    get() {
        // Once the vector has been built it is reused instead of rebuilt.
        if (_starFilled != null) {
            return _starFilled!!
        }
        // The viewport matches the dp size, so one path unit maps to one dp at default size.
        _starFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StarFilled", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // There is no stroke, so the star comes from the fill alone under the default non-zero
            // fill rule.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(7.04895f, 1.92707f)
                // Each star point is rounded by a cubic curve between its two edge ends; here
                // controls at y 1.00576 put the curve's midpoint near y 1.236 (0.125·1.927·2 +
                // 0.375·1.006·2), just below the straight edges' meeting point.
                curveTo(7.3483f, 1.00576f, 8.65171f, 1.00576f, 8.95106f, 1.92707f)
                lineTo(9.79612f, 4.52788f)
                // Inner corners are rounded the same way, bending from the edge end at (9.796,
                // 4.528) onto the horizontal at y 5.21886.
                curveTo(9.92999f, 4.9399f, 10.3139f, 5.21886f, 10.7472f, 5.21886f)
                horizontalLineTo(13.4818f)
                curveTo(14.4506f, 5.21886f, 14.8533f, 6.45848f, 14.0696f, 7.02788f)
                lineTo(11.8572f, 8.63527f)
                curveTo(11.5067f, 8.88991f, 11.3601f, 9.34128f, 11.494f, 9.7533f)
                lineTo(12.339f, 12.3541f)
                curveTo(12.6384f, 13.2754f, 11.5839f, 14.0416f, 10.8002f, 13.4722f)
                lineTo(8.58779f, 11.8648f)
                curveTo(8.2373f, 11.6101f, 7.76271f, 11.6101f, 7.41222f, 11.8648f)
                lineTo(5.19984f, 13.4722f)
                curveTo(4.41612f, 14.0416f, 3.36164f, 13.2754f, 3.661f, 12.3541f)
                lineTo(4.50605f, 9.7533f)
                curveTo(4.63993f, 9.34128f, 4.49327f, 8.88991f, 4.14278f, 8.63527f)
                lineTo(1.9304f, 7.02788f)
                curveTo(1.14668f, 6.45848f, 1.54946f, 5.21886f, 2.51818f, 5.21886f)
                horizontalLineTo(5.25284f)
                curveTo(5.68606f, 5.21886f, 6.07002f, 4.9399f, 6.20389f, 4.52788f)
                // This ends exactly on the start point, so close() adds no visible segment.
                lineTo(7.04895f, 1.92707f)
                close()
            }
        }
        .build()
        // This is non-null because the assignment above has just stored the built vector.
        return _starFilled!!
    }

/**
 * This cache is shared by every read of StarFilled and stays null until the first read.
 */
private var _starFilled: ImageVector? = null
