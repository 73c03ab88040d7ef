/*
 * Defines a 16-by-16 vector icon as an extension property on HaloIcons.X16 that builds its
 * ImageVector lazily. The getter fills a private nullable field on the first read and returns that
 * same object on every later read. A single opaque black filled path draws a rounded-rectangle
 * frame, a wide round-ended bar near its bottom and two rows of four small circles.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The receiver only places the property under HaloIcons.X16 and is never read in the getter, which
 * is why the unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val HaloIcons.X16.Keyboard: ImageVector
    get() {
        // Once the field is set, the path is never rebuilt; the non-null assertion just reads back
        // the value this check has already confirmed.
        if (_Keyboard != null) {
            return _Keyboard!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp; for example, the
        // frame's right edge at 15.113 ends about 0.89 dp from the icon's right side.
        _Keyboard = Builder(name = "Small.Keyboard", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // No fill type is given, so the path fills with nonzero winding, which the inner
            // rectangle below relies on.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Outer rounded rectangle, traced clockwise from its top-right corner with corner
                // radius about 1.66 (15.113 − 13.454 gives the straight edges' end).
                moveTo(12.455f, 1.887f)
                curveTo(13.923f, 1.887f, 15.113f, 3.078f, 15.113f, 4.546f)
                verticalLineTo(10.909f)
                curveTo(15.113f, 12.377f, 13.923f, 13.568f, 12.455f, 13.568f)
                horizontalLineTo(3.546f)
                curveTo(2.078f, 13.568f, 0.887f, 12.378f, 0.887f, 10.909f)
                verticalLineTo(4.546f)
                curveTo(0.887f, 3.077f, 2.078f, 1.887f, 3.546f, 1.887f)
                horizontalLineTo(12.455f)
                close()
                // Inner rounded rectangle traced in the opposite direction, so under nonzero
                // winding it cuts a hole and leaves a frame 1.5 units wide (3.387 − 1.887).
                moveTo(3.546f, 3.387f)
                curveTo(2.906f, 3.387f, 2.387f, 3.906f, 2.387f, 4.546f)
                verticalLineTo(10.909f)
                curveTo(2.387f, 11.549f, 2.906f, 12.068f, 3.546f, 12.068f)
                horizontalLineTo(12.455f)
                curveTo(13.095f, 12.068f, 13.613f, 11.549f, 13.613f, 10.909f)
                verticalLineTo(4.546f)
                curveTo(13.613f, 3.906f, 13.095f, 3.387f, 12.455f, 3.387f)
                horizontalLineTo(3.546f)
                close()
                // Horizontal bar with round ends, spanning x 4.704 to 11.295 and about 1.5 units
                // high (9.522 to 11.023).
                moveTo(10.621f, 9.526f)
                curveTo(11.0f, 9.565f, 11.295f, 9.884f, 11.295f, 10.273f)
                curveTo(11.295f, 10.661f, 11.0f, 10.98f, 10.621f, 11.019f)
                lineTo(10.545f, 11.023f)
                horizontalLineTo(5.454f)
                curveTo(5.04f, 11.022f, 4.704f, 10.687f, 4.704f, 10.273f)
                curveTo(4.704f, 9.858f, 5.04f, 9.523f, 5.454f, 9.522f)
                horizontalLineTo(10.545f)
                lineTo(10.621f, 9.526f)
                close()
                // Circle of radius about 0.64 centred at (4.182, 7.728), made of four curves; the
                // next three repeat it at x steps of about 2.545 to form the lower row.
                moveTo(4.182f, 7.091f)
                curveTo(4.533f, 7.091f, 4.819f, 7.376f, 4.819f, 7.728f)
                curveTo(4.818f, 8.079f, 4.533f, 8.363f, 4.182f, 8.363f)
                curveTo(3.831f, 8.363f, 3.546f, 8.079f, 3.546f, 7.728f)
                curveTo(3.546f, 7.376f, 3.83f, 7.091f, 4.182f, 7.091f)
                close()
                moveTo(6.728f, 7.091f)
                curveTo(7.079f, 7.091f, 7.363f, 7.376f, 7.363f, 7.728f)
                curveTo(7.363f, 8.079f, 7.079f, 8.363f, 6.728f, 8.363f)
                curveTo(6.376f, 8.363f, 6.091f, 8.079f, 6.091f, 7.728f)
                curveTo(6.091f, 7.376f, 6.376f, 7.091f, 6.728f, 7.091f)
                close()
                moveTo(9.273f, 7.091f)
                curveTo(9.624f, 7.091f, 9.909f, 7.376f, 9.909f, 7.728f)
                curveTo(9.909f, 8.079f, 9.624f, 8.363f, 9.273f, 8.363f)
                curveTo(8.921f, 8.363f, 8.636f, 8.079f, 8.636f, 7.728f)
                curveTo(8.636f, 7.376f, 8.921f, 7.091f, 9.273f, 7.091f)
                close()
                moveTo(11.818f, 7.091f)
                curveTo(12.17f, 7.091f, 12.454f, 7.376f, 12.454f, 7.728f)
                curveTo(12.454f, 8.079f, 12.17f, 8.363f, 11.818f, 8.363f)
                curveTo(11.467f, 8.363f, 11.182f, 8.079f, 11.182f, 7.728f)
                curveTo(11.182f, 7.376f, 11.467f, 7.091f, 11.818f, 7.091f)
                close()
                // Upper row of four circles with the same radius and x positions, centred at y
                // 5.182.
                moveTo(4.182f, 4.545f)
                curveTo(4.533f, 4.545f, 4.818f, 4.83f, 4.819f, 5.182f)
                curveTo(4.819f, 5.533f, 4.533f, 5.818f, 4.182f, 5.818f)
                curveTo(3.83f, 5.818f, 3.546f, 5.533f, 3.546f, 5.182f)
                curveTo(3.546f, 4.83f, 3.83f, 4.545f, 4.182f, 4.545f)
                close()
                moveTo(6.728f, 4.545f)
                curveTo(7.079f, 4.545f, 7.363f, 4.83f, 7.363f, 5.182f)
                curveTo(7.363f, 5.533f, 7.079f, 5.818f, 6.728f, 5.818f)
                curveTo(6.376f, 5.818f, 6.091f, 5.533f, 6.091f, 5.182f)
                curveTo(6.091f, 4.83f, 6.376f, 4.545f, 6.728f, 4.545f)
                close()
                moveTo(9.273f, 4.545f)
                curveTo(9.624f, 4.545f, 9.909f, 4.83f, 9.909f, 5.182f)
                curveTo(9.909f, 5.533f, 9.624f, 5.818f, 9.273f, 5.818f)
                curveTo(8.921f, 5.818f, 8.636f, 5.533f, 8.636f, 5.182f)
                curveTo(8.636f, 4.83f, 8.921f, 4.545f, 9.273f, 4.545f)
                close()
                moveTo(11.818f, 4.545f)
                curveTo(12.17f, 4.545f, 12.454f, 4.83f, 12.454f, 5.182f)
                curveTo(12.454f, 5.533f, 12.17f, 5.818f, 11.818f, 5.818f)
                curveTo(11.467f, 5.818f, 11.182f, 5.533f, 11.182f, 5.182f)
                curveTo(11.182f, 4.83f, 11.467f, 4.545f, 11.818f, 4.545f)
                close()
            }
        }
        .build()
        // Returns the value just built; every later call takes the early return above.
        return _Keyboard!!
    }

/**
 * Backing cache for the getter, null until the first access; the underscore-prefixed name triggers
 * the suppressed naming warning.
 */
@Suppress("ObjectPropertyName")
private var _Keyboard: ImageVector? = null
