/*
 * Defines a 24-dp vector icon as an extension property on UnaIcons.x24, building its ImageVector
 * lazily and caching it in a file-private field. The getter checks the field and builds the vector
 * on the first read by tracing five filled subpaths. It stores the result and returns that stored
 * instance on every later read. A private preview composable renders the icon inside UnaThemeV2 so
 * it can be inspected in tooling.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons

public val UnaIcons.x24.Pots2: ImageVector
    get() {
        // Only the first read reaches the builder; any later read finds the field set and returns
        // the same ImageVector object, so all callers share one instance.
        if (_pots2 != null) {
            return _pots2!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp when the icon is
        // drawn at its default size; drawing it at 48 dp scales every coordinate by 2.
        _pots2 = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pots2", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill uses even-odd, so a subpath lying wholly inside another filled area punches a
            // hole rather than adding fill; the stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // First subpath is one contour tracing a band: down an outer edge at x 1, back up
                // an inner edge at x 3, then over the top to x 13, so the region between x 3 and
                // 11 below y 6 stays unfilled.
                moveTo(4.0f, 2.0f)
                // Each curve of this form turns a rounded corner of radius 1, here from (4, 2) to
                // (3, 3).
                curveTo(3.44772f, 2.0f, 3.0f, 2.44772f, 3.0f, 3.0f)
                verticalLineTo(4.17071f)
                curveTo(1.83481f, 4.58254f, 1.0f, 5.69378f, 1.0f, 7.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.6569f, 2.34315f, 21.0f, 4.0f, 21.0f)
                horizontalLineTo(5.5f)
                // These two curves form a half-round cap from (5.5, 21) to (5.5, 19), ending the
                // band's bottom stroke at x 5.5.
                curveTo(6.05228f, 21.0f, 6.5f, 20.5523f, 6.5f, 20.0f)
                curveTo(6.5f, 19.4477f, 6.05228f, 19.0f, 5.5f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 19.0f, 3.0f, 18.5523f, 3.0f, 18.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 6.44772f, 3.44772f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                verticalLineTo(7.5f)
                // A matching cap spanning x 11 to 13 ends the band's right side at y 8.5.
                curveTo(11.0f, 8.05228f, 11.4477f, 8.5f, 12.0f, 8.5f)
                curveTo(12.5523f, 8.5f, 13.0f, 8.05228f, 13.0f, 7.5f)
                verticalLineTo(7.0f)
                curveTo(13.0f, 5.69378f, 12.1652f, 4.58254f, 11.0f, 4.17071f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.44772f, 10.5523f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(4.0f)
                close()
                // Second subpath fills a shape spanning x 8 to 16 and y 10 to 22; the next subpath
                // lies inside it, so even-odd turns that one into a hole and leaves a frame about
                // 2 units thick.
                moveTo(8.29237f, 11.7066f)
                curveTo(8.10495f, 12.0982f, 8.0f, 12.5369f, 8.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(8.0f, 19.4631f, 8.10495f, 19.9018f, 8.29237f, 20.2934f)
                curveTo(8.11171f, 20.4743f, 8.0f, 20.7241f, 8.0f, 21.0f)
                curveTo(8.0f, 21.5523f, 8.44772f, 22.0f, 9.0f, 22.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f)
                curveTo(16.0f, 20.7241f, 15.8883f, 20.4743f, 15.7076f, 20.2934f)
                curveTo(15.895f, 19.9018f, 16.0f, 19.4631f, 16.0f, 19.0f)
                verticalLineTo(18.0014f)
                lineTo(16.0f, 18.0f)
                lineTo(16.0f, 17.9986f)
                verticalLineTo(15.0014f)
                lineTo(16.0f, 15.0f)
                lineTo(16.0f, 14.9986f)
                verticalLineTo(13.0f)
                curveTo(16.0f, 12.5369f, 15.895f, 12.0982f, 15.7076f, 11.7066f)
                curveTo(15.8883f, 11.5257f, 16.0f, 11.2759f, 16.0f, 11.0f)
                curveTo(16.0f, 10.4477f, 15.5523f, 10.0f, 15.0f, 10.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                curveTo(8.44772f, 10.0f, 8.0f, 10.4477f, 8.0f, 11.0f)
                curveTo(8.0f, 11.2759f, 8.11171f, 11.5257f, 8.29237f, 11.7066f)
                close()
                // This 4-by-8 hole from x 10 to 14 and y 12 to 20 has two inward half-circles of
                // radius 1, centered at (14, 18) and (14, 15), so those half-discs stay filled and
                // jut from the frame's inner right edge.
                moveTo(13.0f, 20.0f)
                curveTo(13.5523f, 20.0f, 14.0f, 19.5523f, 14.0f, 19.0f)
                curveTo(13.4477f, 19.0f, 13.0f, 18.5523f, 13.0f, 18.0f)
                curveTo(13.0f, 17.4477f, 13.4477f, 17.0f, 14.0f, 17.0f)
                verticalLineTo(16.0f)
                curveTo(13.4477f, 16.0f, 13.0f, 15.5523f, 13.0f, 15.0f)
                curveTo(13.0f, 14.4477f, 13.4477f, 14.0f, 14.0f, 14.0f)
                lineTo(14.0f, 13.0f)
                curveTo(14.0f, 12.4477f, 13.5523f, 12.0f, 13.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 12.0f, 10.0f, 12.4477f, 10.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(10.0f, 19.5523f, 10.4477f, 20.0f, 11.0f, 20.0f)
                horizontalLineTo(13.0f)
                close()
                // Fourth subpath is a separate bar from x 4 to 6 and y 7 to 14 with rounded ends;
                // it sits in the first band's unfilled gap, so it adds fill rather than cutting a
                // hole.
                moveTo(5.0f, 7.0f)
                curveTo(5.55228f, 7.0f, 6.0f, 7.44772f, 6.0f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(6.0f, 13.5523f, 5.55228f, 14.0f, 5.0f, 14.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 13.5523f, 4.0f, 13.0f)
                lineTo(4.0f, 8.0f)
                curveTo(4.0f, 7.44772f, 4.44772f, 7.0f, 5.0f, 7.0f)
                close()
                // Fifth subpath is an outline on the right: a rounded cap at y 9, a slanted edge
                // from (20.7117, 10) down to (20.0689, 19), and a return across y 5 to 7 back
                // toward x 14.
                moveTo(18.0f, 8.0f)
                curveTo(17.4477f, 8.0f, 17.0f, 8.44772f, 17.0f, 9.0f)
                curveTo(17.0f, 9.55228f, 17.4477f, 10.0f, 18.0f, 10.0f)
                horizontalLineTo(20.7117f)
                lineTo(20.0689f, 19.0f)
                horizontalLineTo(18.0f)
                curveTo(17.4477f, 19.0f, 17.0f, 19.4477f, 17.0f, 20.0f)
                curveTo(17.0f, 20.5523f, 17.4477f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(20.0689f)
                curveTo(21.1182f, 21.0f, 21.989f, 20.1891f, 22.0638f, 19.1425f)
                lineTo(22.9209f, 7.14249f)
                curveTo(23.0036f, 5.98476f, 22.0867f, 5.0f, 20.926f, 5.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 5.0f, 14.0f, 5.44772f, 14.0f, 6.0f)
                curveTo(14.0f, 6.55228f, 14.4477f, 7.0f, 15.0f, 7.0f)
                horizontalLineTo(20.926f)
                lineTo(20.8546f, 8.0f)
                lineTo(18.0f, 8.0f)
                close()
            }
        }
                .build()
        // The non-null assertion holds because the field was assigned just above and nothing in
        // this getter clears it.
        return _pots2!!
    }

/**
 * Holds the built vector between reads; it starts null and is set only by the getter.
 */
private var _pots2: ImageVector? = null

/**
 * Private preview composable, not callable outside this file.
 */
@org.jetbrains.compose.ui.tooling.preview.Preview
@androidx.compose.runtime.Composable
private fun IconPreview() {
    ru.x5.una.ui.theme.v2.UnaThemeV2 {
        androidx.compose.foundation.layout.Box(modifier =
                androidx.compose.ui.Modifier.background(color =
                androidx.compose.material3.MaterialTheme.colorScheme.background)) {
            // Material3 Icon tints with LocalContentColor by default, so the black path fill is
            // replaced by that tint on screen; reading the property here also fills the cache.
            androidx.compose.material3.Icon(
                    imageVector = ru.x5.una.ui.icons.UnaIcons.x24.Pots2,
                    contentDescription = "Pots")
        }
    }
}
