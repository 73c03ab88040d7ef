/*
 * Supplies a 24 by 24 dp speech-bubble icon with a question mark as a lazily built ImageVector,
 * plus a Compose preview of it. The getter constructs the vector on the first read that finds the
 * private field null, stores it there, and returns the stored instance on every later read. All
 * drawing is one black path with even-odd filling and four contours: the outer bubble, an inner
 * bubble that hollows it, the question-mark hook, and its dot.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.MessageBubbleQuestion: ImageVector
    get() {
        // Reads after the first build return the stored vector without rebuilding the path.
        if (_messageBubbleQuestion != null) {
            return _messageBubbleQuestion!!
        }
        // Viewport and default size are both 24, so path coordinates map one to one onto dp.
        _messageBubbleQuestion = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleQuestion", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
            24.0f
        ).apply {
            // Under EvenOdd a point is filled when an odd number of contours surround it, which is
            // what turns the nested contours below into an outline with marks inside.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke =
                null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                EvenOdd
            ) {
                // Inner contour, an ellipse spanning x 4 to 20 and y 5 to 19; inside the outer
                // contour it counts two and stays empty.
                moveTo(18.4014f, 16.1939f)
                curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.014f)
                lineTo(18.2414f, 18.9622f)
                lineTo(16.2369f, 18.4251f)
                curveTo(15.8423f, 18.3193f, 15.4248f, 18.337f, 15.0405f, 18.4756f)
                curveTo(14.1078f, 18.8122f, 13.0823f, 19.0f, 12.0f, 19.0f)
                curveTo(7.3783f, 19.0f, 4.0f, 15.673f, 4.0f, 12.0f)
                curveTo(4.0f, 8.32701f, 7.3783f, 5.0f, 12.0f, 5.0f)
                curveTo(16.6217f, 5.0f, 20.0f, 8.32701f, 20.0f, 12.0f)
                curveTo(20.0f, 13.5535f, 19.4208f, 15.006f, 18.4014f, 16.1939f)
                close()
                // Outer contour, an ellipse spanning x 2 to 22 and y 3 to 21, with a tail reaching
                // near (20.6, 21.3).
                moveTo(19.9192f, 17.4964f)
                curveTo(21.2238f, 15.976f, 22.0f, 14.0696f, 22.0f, 12.0f)
                curveTo(22.0f, 7.02944f, 17.5228f, 3.0f, 12.0f, 3.0f)
                curveTo(6.47715f, 3.0f, 2.0f, 7.02944f, 2.0f, 12.0f)
                curveTo(2.0f, 16.9706f, 6.47715f, 21.0f, 12.0f, 21.0f)
                curveTo(13.3144f, 21.0f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
                lineTo(19.3968f, 21.3423f)
                curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
                lineTo(19.9192f, 17.4964f)
                close()
                // Question-mark hook, starting at its upper left near (10.96, 6.47) and tracing
                // the outside of the curve before the stem.
                moveTo(10.9631f, 6.47229f)
                curveTo(11.8966f, 6.09887f, 12.9548f, 6.21463f, 13.7855f, 6.78104f)
                lineTo(13.8249f, 6.80789f)
                curveTo(15.6894f, 8.0791f, 15.5283f, 10.8783f, 13.5303f, 11.9272f)
                curveTo(13.2042f, 12.0984f, 13.0f, 12.4363f, 13.0f, 12.8046f)
                // The stem is 2 units wide, x 11 to 13, ending at y 14.5012 with a radius-1
                // rounded cap from the 0.5523 offsets.
                verticalLineTo(13.5012f)
                curveTo(13.0f, 14.0535f, 12.5523f, 14.5012f, 12.0f, 14.5012f)
                curveTo(11.4477f, 14.5012f, 11.0f, 14.0535f, 11.0f, 13.5012f)
                verticalLineTo(12.8046f)
                curveTo(11.0f, 11.693f, 11.6165f, 10.6731f, 12.6006f, 10.1564f)
                // Back up the inside edge of the hook, through the thin bend near (12.7, 8.45).
                curveTo(13.2626f, 9.80893f, 13.316f, 8.88151f, 12.6983f, 8.46035f)
                lineTo(12.6589f, 8.4335f)
                curveTo(12.3784f, 8.24224f, 12.0211f, 8.20316f, 11.7059f, 8.32925f)
                lineTo(11.6773f, 8.34069f)
                curveTo(11.2682f, 8.5043f, 11.0f, 8.90046f, 11.0f, 9.34101f)
                // Left end of the hook, also capped with radius 1, closing back to the start.
                verticalLineTo(9.50122f)
                curveTo(11.0f, 10.0535f, 10.5523f, 10.5012f, 10.0f, 10.5012f)
                curveTo(9.44772f, 10.5012f, 9.0f, 10.0535f, 9.0f, 9.50122f)
                verticalLineTo(9.34101f)
                curveTo(9.0f, 8.08266f, 9.76612f, 6.95107f, 10.9345f, 6.48373f)
                lineTo(10.9631f, 6.47229f)
                close()
                // Dot, a circle of radius 1 centred at (12, 16.0012), 0.5 units below the stem's
                // end.
                moveTo(12.0f, 17.0012f)
                curveTo(12.5523f, 17.0012f, 13.0f, 16.5535f, 13.0f, 16.0012f)
                curveTo(13.0f, 15.4489f, 12.5523f, 15.0012f, 12.0f, 15.0012f)
                curveTo(11.4477f, 15.0012f, 11.0f, 15.4489f, 11.0f, 16.0012f)
                curveTo(11.0f, 16.5535f, 11.4477f, 17.0012f, 12.0f, 17.0012f)
                close()
            }
        }
            .build()
        return _messageBubbleQuestion!!
    }

/**
 * Null until the getter's first read builds the vector.
 */
private var _messageBubbleQuestion: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() = UnaThemeV2 {
    // The black tint recolours the fill and contentDescription is null, so the preview image has
    // no accessibility label.
    Image(
        imageVector = UnaIcons.x24.MessageBubbleQuestion,
        contentDescription = null,
        colorFilter = ColorFilter.tint(Color.Black),
    )
}
