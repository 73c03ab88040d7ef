/*
 * Defines a 24-by-24 vector image as an extension property on HaloIcons.X24, drawn as one black
 * path with even-odd fill. The getter builds the ImageVector on the first read and stores it in
 * the private file-level variable, so each later read returns that same instance without
 * rebuilding the path. The path has five contours: two curved bands across the top, an outer body
 * outline, and two inner contours that the even-odd rule turns into cut-outs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.PrinterAirprint: ImageVector
    get() {
        // A non-null cache means the vector was built earlier; the !! is required because a
        // mutable top-level var cannot be smart-cast after a null check.
        if (_printerAirprint != null) {
            return _printerAirprint!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; the name string is stored on the built vector and does not change how it draws.
        _printerAirprint = Builder(name = "Medium.PrinterAirprint", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque black fill (ARGB 0xFF000000) with stroke set to null, so the stroke width,
            // cap, join and miter arguments have no visible effect; EvenOdd makes any region
            // enclosed by two contours render as empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer top band: its upper edge runs through y=1 and its lower edge through y=3,
                // and each end is closed by two short curves around (17.66, 4.34) and (6.34,
                // 4.34), giving rounded caps 2 units wide, since (18.364, 3.636) to (16.95, 5.05)
                // is 1.414 × √2 = 2.
                moveTo(8.556f, 1.685f)
                curveTo(9.648f, 1.233f, 10.818f, 1.0f, 12.0f, 1.0f)
                curveTo(13.182f, 1.0f, 14.352f, 1.233f, 15.444f, 1.685f)
                curveTo(16.536f, 2.137f, 17.528f, 2.8f, 18.364f, 3.636f)
                curveTo(18.754f, 4.027f, 18.754f, 4.66f, 18.364f, 5.05f)
                curveTo(17.973f, 5.441f, 17.34f, 5.441f, 16.95f, 5.05f)
                curveTo(16.3f, 4.4f, 15.528f, 3.885f, 14.679f, 3.533f)
                curveTo(13.83f, 3.181f, 12.919f, 3.0f, 12.0f, 3.0f)
                curveTo(11.081f, 3.0f, 10.17f, 3.181f, 9.321f, 3.533f)
                curveTo(8.472f, 3.885f, 7.7f, 4.4f, 7.05f, 5.05f)
                curveTo(6.66f, 5.441f, 6.027f, 5.441f, 5.636f, 5.05f)
                curveTo(5.246f, 4.66f, 5.246f, 4.027f, 5.636f, 3.636f)
                curveTo(6.472f, 2.8f, 7.464f, 2.137f, 8.556f, 1.685f)
                close()
                // Inner band, built the same way one level lower: upper edge through y=4, lower
                // edge through y=6, with 2-unit rounded caps; at x=12 it sits one unit below the
                // outer band, so even-odd leaves both bands filled.
                moveTo(9.704f, 4.457f)
                curveTo(10.432f, 4.155f, 11.212f, 4.0f, 12.0f, 4.0f)
                curveTo(12.788f, 4.0f, 13.568f, 4.155f, 14.296f, 4.457f)
                curveTo(15.024f, 4.758f, 15.686f, 5.2f, 16.243f, 5.757f)
                curveTo(16.633f, 6.148f, 16.633f, 6.781f, 16.243f, 7.172f)
                curveTo(15.852f, 7.562f, 15.219f, 7.562f, 14.828f, 7.172f)
                curveTo(14.457f, 6.8f, 14.016f, 6.505f, 13.531f, 6.304f)
                curveTo(13.045f, 6.103f, 12.525f, 6.0f, 12.0f, 6.0f)
                curveTo(11.475f, 6.0f, 10.955f, 6.103f, 10.469f, 6.304f)
                curveTo(9.984f, 6.505f, 9.543f, 6.8f, 9.172f, 7.172f)
                curveTo(8.781f, 7.562f, 8.148f, 7.562f, 7.757f, 7.172f)
                curveTo(7.367f, 6.781f, 7.367f, 6.148f, 7.757f, 5.757f)
                curveTo(8.315f, 5.2f, 8.976f, 4.758f, 9.704f, 4.457f)
                close()
                // Outer body outline: a rounded rectangle x=1..23, y=9..20 with corner radius 2,
                // plus a lower part x=5..19 reaching y=23 with radius-1 corners; the next two
                // contours carve the interior out of this shape.
                moveTo(3.0f, 9.0f)
                curveTo(1.895f, 9.0f, 1.0f, 9.895f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.105f, 1.895f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.105f, 20.0f, 23.0f, 19.105f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(3.0f)
                close()
                // Rectangle x=7..17, y=16..21 lies wholly inside the body outline, so even-odd
                // makes it a hole, leaving 2-unit walls on the lower part: x=5..7 and x=17..19 at
                // the sides, y=21..23 at the bottom.
                moveTo(17.0f, 21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                close()
                // Second hole, traced from (4, 15): it covers x=3..21 from y=11 down to a rounded
                // slot at y=14, plus side strips x=3..5 and x=19..21 down to y=18. The slot
                // (x=4..20, y=14..16, round ends) lies outside this contour, so it stays filled as
                // a bar, and the 2-unit border of the body stays filled too.
                moveTo(4.0f, 15.0f)
                curveTo(4.0f, 15.552f, 4.448f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.552f, 16.0f, 20.0f, 15.552f, 20.0f, 15.0f)
                curveTo(20.0f, 14.448f, 19.552f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 14.0f, 4.0f, 14.448f, 4.0f, 15.0f)
                close()
            }
        }
        .build()
        // Returns the instance just stored; reading the var again needs !! for the same smart-cast
        // reason as the check above.
        return _printerAirprint!!
    }

/**
 * Cache for the built vector; null until the first read of the property, and only the getter above
 * assigns it.
 */
private var _printerAirprint: ImageVector? = null
