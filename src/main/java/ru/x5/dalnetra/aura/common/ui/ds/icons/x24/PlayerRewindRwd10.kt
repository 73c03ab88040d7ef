/*
 * Builds a 24-by-24 vector icon once and then keeps handing back that same object. The icon is a
 * thick arc that wraps most of the way round the centre and ends in a left-pointing arrowhead at
 * the top. Inside the arc sit an oval ring and a narrow vertical stroke with a small flag. The
 * public getter and the private nullable field work as a pair: the field holds the built icon, and
 * the getter fills it on first read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * On the first read the field is null, so the getter builds the icon and stores it. Every later
 * read returns the stored object without rebuilding the paths.
 */
val HaloIcons.X24.PlayerRewindRwd10: ImageVector
    get() {
        if (_PlayerRewindRwd10 != null) {
            return _PlayerRewindRwd10!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp. So at default size
        // one path unit maps to one dp. For example, the point (13, 5.141) lands 13 dp from the
        // left edge.
        _PlayerRewindRwd10 = ImageVector.Builder(
            name = "Medium.PlayerRewindRwd10",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            ).apply {
            // All four contours below sit in this one path. They share a single opaque black fill
            // and have no stroke. Because the fill rule is even-odd, any region enclosed by two
            // contours is left unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
                ) {
                // The first contour is a ring about 2 units thick. Its inner edge runs clockwise
                // from (13, 4.063) through points such as (19.727, 9.929) and (16, 18.928). Its
                // outer edge returns along a wider path, with points near (21.914, ...) and
                // (2.086, ...).
                moveTo(13.0f, 5.141f)
                verticalLineTo(4.063f)
                curveTo(14.402f, 4.239f, 15.739f, 4.785f, 16.87f, 5.653f)
                curveTo(18.267f, 6.725f, 19.272f, 8.228f, 19.727f, 9.929f)
                curveTo(20.183f, 11.63f, 20.065f, 13.434f, 19.391f, 15.061f)
                curveTo(18.717f, 16.688f, 17.525f, 18.048f, 16.0f, 18.928f)
                curveTo(14.475f, 19.809f, 12.702f, 20.161f, 10.956f, 19.931f)
                curveTo(9.21f, 19.702f, 7.588f, 18.902f, 6.343f, 17.657f)
                curveTo(5.098f, 16.412f, 4.298f, 14.79f, 4.068f, 13.044f)
                curveTo(3.839f, 11.298f, 4.191f, 9.525f, 5.072f, 8.0f)
                // These two short curves join the inner and outer edges at about (5.072, 8) and
                // (3.34, 7). They round off the tail end of the ring instead of cutting it square.
                curveTo(5.348f, 7.522f, 5.184f, 6.91f, 4.706f, 6.634f)
                curveTo(4.227f, 6.358f, 3.616f, 6.522f, 3.34f, 7.0f)
                curveTo(2.239f, 8.906f, 1.798f, 11.123f, 2.086f, 13.305f)
                curveTo(2.373f, 15.488f, 3.372f, 17.514f, 4.929f, 19.071f)
                curveTo(6.486f, 20.628f, 8.512f, 21.627f, 10.695f, 21.914f)
                curveTo(12.877f, 22.202f, 15.094f, 21.761f, 17.0f, 20.66f)
                curveTo(18.906f, 19.559f, 20.396f, 17.861f, 21.239f, 15.827f)
                curveTo(22.081f, 13.793f, 22.229f, 11.538f, 21.659f, 9.412f)
                curveTo(21.09f, 7.285f, 19.834f, 5.406f, 18.088f, 4.066f)
                curveTo(16.607f, 2.93f, 14.844f, 2.235f, 13.0f, 2.05f)
                // This rises to y = 0.907 and draws a triangle whose tip is near (8.705, 2.712).
                // It then closes back at (13, 5.141), so the arrowhead and the ring form one
                // contour.
                verticalLineTo(0.907f)
                curveTo(13.0f, 0.513f, 12.566f, 0.274f, 12.233f, 0.484f)
                lineTo(8.705f, 2.712f)
                curveTo(8.386f, 2.914f, 8.397f, 3.383f, 8.725f, 3.57f)
                lineTo(12.253f, 5.575f)
                curveTo(12.586f, 5.765f, 13.0f, 5.524f, 13.0f, 5.141f)
                close()
                // This is the outer edge of the oval, spanning x from 10.947 to 16.821 and y from
                // 8.19 to 16.11, centred near (13.884, 12.15).
                moveTo(12.289f, 15.615f)
                curveTo(12.736f, 15.945f, 13.268f, 16.11f, 13.884f, 16.11f)
                curveTo(14.5f, 16.11f, 15.028f, 15.945f, 15.468f, 15.615f)
                curveTo(15.915f, 15.285f, 16.253f, 14.823f, 16.48f, 14.229f)
                curveTo(16.707f, 13.627f, 16.821f, 12.934f, 16.821f, 12.15f)
                curveTo(16.821f, 11.365f, 16.707f, 10.676f, 16.48f, 10.082f)
                curveTo(16.253f, 9.481f, 15.915f, 9.015f, 15.468f, 8.685f)
                curveTo(15.028f, 8.355f, 14.5f, 8.19f, 13.884f, 8.19f)
                curveTo(13.268f, 8.19f, 12.736f, 8.355f, 12.289f, 8.685f)
                curveTo(11.849f, 9.015f, 11.515f, 9.481f, 11.288f, 10.082f)
                curveTo(11.061f, 10.676f, 10.947f, 11.365f, 10.947f, 12.15f)
                curveTo(10.947f, 12.934f, 11.061f, 13.627f, 11.288f, 14.229f)
                curveTo(11.515f, 14.823f, 11.849f, 15.285f, 12.289f, 15.615f)
                close()
                // This inner oval spans x from 12.377 to 15.391 and y from 9.51 to 14.79. Under
                // even-odd it is cut out of the oval above, which leaves a ring about 1.3 to 1.4
                // units thick.
                moveTo(14.984f, 14.119f)
                curveTo(14.72f, 14.566f, 14.353f, 14.79f, 13.884f, 14.79f)
                curveTo(13.415f, 14.79f, 13.044f, 14.566f, 12.773f, 14.119f)
                curveTo(12.509f, 13.672f, 12.377f, 13.015f, 12.377f, 12.15f)
                curveTo(12.377f, 11.285f, 12.509f, 10.628f, 12.773f, 10.181f)
                curveTo(13.044f, 9.733f, 13.415f, 9.51f, 13.884f, 9.51f)
                curveTo(14.353f, 9.51f, 14.72f, 9.733f, 14.984f, 10.181f)
                curveTo(15.255f, 10.628f, 15.391f, 11.285f, 15.391f, 12.15f)
                curveTo(15.391f, 13.015f, 15.255f, 13.672f, 14.984f, 14.119f)
                close()
                // This draws the vertical stroke, x from 8.749 to 10.179 and y from about 8.3 to
                // 16. A flag slants down-left from (9.057, 8.399) to (7.396, 9.389). The flag
                // rejoins the stroke at (8.749, 10.115).
                moveTo(9.992f, 8.498f)
                curveTo(9.867f, 8.366f, 9.713f, 8.3f, 9.53f, 8.3f)
                curveTo(9.339f, 8.3f, 9.182f, 8.333f, 9.057f, 8.399f)
                lineTo(7.396f, 9.389f)
                curveTo(7.293f, 9.448f, 7.209f, 9.528f, 7.143f, 9.631f)
                curveTo(7.084f, 9.733f, 7.055f, 9.844f, 7.055f, 9.961f)
                curveTo(7.055f, 10.13f, 7.117f, 10.283f, 7.242f, 10.423f)
                curveTo(7.374f, 10.562f, 7.532f, 10.632f, 7.715f, 10.632f)
                curveTo(7.84f, 10.632f, 7.957f, 10.599f, 8.067f, 10.533f)
                lineTo(8.749f, 10.115f)
                verticalLineTo(15.329f)
                curveTo(8.749f, 15.519f, 8.815f, 15.681f, 8.947f, 15.813f)
                curveTo(9.079f, 15.938f, 9.248f, 16.0f, 9.453f, 16.0f)
                curveTo(9.658f, 16.0f, 9.831f, 15.938f, 9.97f, 15.813f)
                curveTo(10.109f, 15.681f, 10.179f, 15.519f, 10.179f, 15.329f)
                verticalLineTo(8.971f)
                curveTo(10.179f, 8.78f, 10.117f, 8.623f, 9.992f, 8.498f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion here cannot fail on this
        // path.
        return _PlayerRewindRwd10!!
    }

/**
 * This field is file-private, so only the getter above can set or read it. It starts as null until
 * the first access.
 */
private var _PlayerRewindRwd10: ImageVector? = null
