/*
 * Builds a 24×24 speech bubble with a question mark inside, once per process, and returns that
 * cached ImageVector on every later read. A null check on the file-private cache decides whether
 * to build. The bubble, the question-mark body and its dot are separate closed contours of one
 * even-odd path. Because of that rule the bubble interior stays empty while the glyph inside it is
 * filled, with no second path or colour needed.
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

val HaloIcons.X24.MessageBubbleQuestion: ImageVector
    get() {
        // This check is what lets the builder below run only while the cache is still empty.
        if (cachedMessageBubbleQuestion != null) return cachedMessageBubbleQuestion!!
        cachedMessageBubbleQuestion = ImageVector.Builder(
            name = "Medium.MessageBubbleQuestion",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is solid black and the stroke width is zero. Under EvenOdd, the bubble's
            // hole (two edges crossed) stays clear, and the question mark (three edges crossed) is
            // filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Main bubble shape
                moveTo(18.401f, 16.194f)
                // This curve and the two lines after it cut the inner edge of the tail, from
                // (18.401,16.194) down to its point at (18.241,18.962).
                curveTo(17.971f, 16.695f, 17.816f, 17.376f, 17.987f, 18.014f)
                lineTo(18.241f, 18.962f)
                lineTo(16.237f, 18.425f)
                curveTo(15.842f, 18.319f, 15.425f, 18.337f, 15.040f, 18.476f)
                curveTo(14.108f, 18.812f, 13.082f, 19.0f, 12.0f, 19.0f)
                curveTo(7.378f, 19.0f, 4.0f, 15.673f, 4.0f, 12.0f)
                curveTo(4.0f, 8.327f, 7.378f, 5.0f, 12.0f, 5.0f)
                curveTo(16.622f, 5.0f, 20.0f, 8.327f, 20.0f, 12.0f)
                curveTo(20.0f, 13.554f, 19.421f, 15.006f, 18.401f, 16.194f)
                close()
                // This contour is the outer edge, spanning 2..22 by 3..21. The 2-unit gap between
                // it and the inner contour is the visible bubble outline.
                moveTo(19.919f, 17.496f)
                curveTo(21.224f, 15.976f, 22.0f, 14.070f, 22.0f, 12.0f)
                curveTo(22.0f, 7.029f, 17.523f, 3.0f, 12.0f, 3.0f)
                curveTo(6.477f, 3.0f, 2.0f, 7.029f, 2.0f, 12.0f)
                curveTo(2.0f, 16.971f, 6.477f, 21.0f, 12.0f, 21.0f)
                curveTo(13.314f, 21.0f, 14.570f, 20.772f, 15.719f, 20.357f)
                // This is the outer side of the tail. The curve that follows rounds the tip
                // between (19.397,21.342) and (20.622,20.118) before the contour rejoins its
                // start.
                lineTo(19.397f, 21.342f)
                curveTo(20.140f, 21.542f, 20.821f, 20.861f, 20.622f, 20.118f)
                lineTo(19.919f, 17.496f)
                close()
                // Question mark shape
                moveTo(10.963f, 6.472f)
                curveTo(11.897f, 6.099f, 12.955f, 6.215f, 13.785f, 6.781f)
                lineTo(13.825f, 6.808f)
                curveTo(15.689f, 8.079f, 15.528f, 10.878f, 13.530f, 11.927f)
                curveTo(13.204f, 12.098f, 13.000f, 12.436f, 13.000f, 12.805f)
                verticalLineTo(13.501f)
                curveTo(13.000f, 14.054f, 12.552f, 14.501f, 12.000f, 14.501f)
                curveTo(11.448f, 14.501f, 11.000f, 14.054f, 11.000f, 13.501f)
                verticalLineTo(12.805f)
                curveTo(11.000f, 11.693f, 11.616f, 10.673f, 12.601f, 10.156f)
                curveTo(13.263f, 9.809f, 13.316f, 8.882f, 12.698f, 8.460f)
                lineTo(12.659f, 8.434f)
                curveTo(12.378f, 8.242f, 12.021f, 8.203f, 11.706f, 8.329f)
                lineTo(11.677f, 8.341f)
                curveTo(11.268f, 8.504f, 11.000f, 8.900f, 11.000f, 9.341f)
                verticalLineTo(9.501f)
                curveTo(11.000f, 10.054f, 10.552f, 10.501f, 10.000f, 10.501f)
                curveTo(9.448f, 10.501f, 9.000f, 10.054f, 9.000f, 9.501f)
                verticalLineTo(9.341f)
                curveTo(9.000f, 8.083f, 9.766f, 6.951f, 10.934f, 6.484f)
                lineTo(10.963f, 6.472f)
                close()
                // Question mark dot
                moveTo(12.000f, 17.001f)
                curveTo(12.552f, 17.001f, 13.000f, 16.553f, 13.000f, 16.001f)
                curveTo(13.000f, 15.449f, 12.552f, 15.001f, 12.000f, 15.001f)
                curveTo(11.448f, 15.001f, 11.000f, 15.449f, 11.000f, 16.001f)
                curveTo(11.000f, 16.553f, 11.448f, 17.001f, 12.000f, 17.001f)
                close()
            }
        }.build()
        // By this point the cache was either found set or just assigned, so the assertion cannot
        // see null.
        return cachedMessageBubbleQuestion!!
    }

/**
 * This private cache is shared only by the getter above, and it is never reset once set.
 */
private var cachedMessageBubbleQuestion: ImageVector? = null
