/*
 * Lazily builds and caches a 16 by 16 dp chat icon as a Compose ImageVector exposed on
 * HaloIcons.X16. The getter checks the file-private backing field, builds the vector only when the
 * field is null, stores the result there and returns it, so later reads reuse the same instance.
 * The drawing is one black filled path made of several subpaths, clipped to the viewport square.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Each read goes through this getter. Only the first read, or any read while the field is still
 * null, pays the cost of building the vector.
 */
val HaloIcons.X16.Chat: ImageVector
    get() {
        // The null check and the !! read the field separately because Kotlin cannot smart-cast a
        // mutable top-level property.
        if (_chat != null) {
            return _chat!!
        }
        // The viewport matches the default size, so one path unit equals 1 dp. At a density of
        // 2.0, for example, the coordinate 8.0 lands on pixel 16.
        _chat = ImageVector.Builder(
            name = "Small.Chat",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The clip rectangle matches the 16 by 16 viewport, so anything outside it is not
            // drawn.
            group(
                clipPathData = PathData {
                    // The rectangle is drawn with relative moves: 16 right, 16 down, 16 left, then
                    // close. This traces the full square from the origin.
                    moveTo(x = 0.0f, y = 0.0f)
                    horizontalLineToRelative(dx = 16.0f)
                    verticalLineToRelative(dy = 16.0f)
                    horizontalLineToRelative(dx = -16.0f)
                    close()
                },
            ) {
                // Only a fill is set, so strokeAlpha, strokeLineWidth, the cap, the join and the
                // miter have no visible effect. DefaultFillType is the non-zero rule, so whether a
                // subpath becomes a hole depends on its winding direction.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // The first subpath is the outer silhouette. It runs clockwise on screen from
                    // the top of a rounded shape at (6.241, 0) down the right side.
                    moveTo(x = 6.241f, y = 0.0f)
                    curveTo(x1 = 7.115f, y1 = -0.0f, x2 = 7.979f, y2 = 0.184f, x3 = 8.777f, y3 = 0.539f)
                    curveTo(x1 = 9.575f, y1 = 0.895f, x2 = 10.29f, y2 = 1.415f, x3 = 10.874f, y3 = 2.064f)
                    curveTo(x1 = 11.968f, y1 = 2.263f, x2 = 12.989f, y2 = 2.75f, x3 = 13.831f, y3 = 3.476f)
                    curveTo(x1 = 14.674f, y1 = 4.201f, x2 = 15.307f, y2 = 5.138f, x3 = 15.666f, y3 = 6.19f)
                    curveTo(x1 = 16.025f, y1 = 7.243f, x2 = 16.096f, y2 = 8.372f, x3 = 15.872f, y3 = 9.461f)
                    curveTo(x1 = 15.649f, y1 = 10.55f, x2 = 15.139f, y2 = 11.559f, x3 = 14.394f, y3 = 12.385f)
                    // This is the lower-right prong. It drops straight to y 15.344, rounds off at
                    // y 16.0 and returns up to (10.738, 14.37).
                    verticalLineTo(y = 15.344f)
                    curveTo(x1 = 14.394f, y1 = 15.459f, x2 = 14.364f, y2 = 15.572f, x3 = 14.307f, y3 = 15.672f)
                    curveTo(x1 = 14.249f, y1 = 15.771f, x2 = 14.166f, y2 = 15.854f, x3 = 14.066f, y3 = 15.912f)
                    curveTo(x1 = 13.967f, y1 = 15.97f, x2 = 13.853f, y2 = 16.0f, x3 = 13.738f, y3 = 16.0f)
                    curveTo(x1 = 13.623f, y1 = 16.0f, x2 = 13.51f, y2 = 15.97f, x3 = 13.41f, y3 = 15.912f)
                    lineTo(x = 10.738f, y = 14.37f)
                    curveTo(x1 = 9.726f, y1 = 14.53f, x2 = 8.69f, y2 = 14.438f, x3 = 7.722f, y3 = 14.104f)
                    curveTo(x1 = 6.753f, y1 = 13.769f, x2 = 5.882f, y2 = 13.201f, x3 = 5.185f, y3 = 12.45f)
                    // This is the lower-left prong. Its rounded end sits at about (2.263, 14.035)
                    // before the edge rises to y 10.42 on the left.
                    lineTo(x = 2.591f, y = 13.947f)
                    curveTo(x1 = 2.491f, y1 = 14.005f, x2 = 2.378f, y2 = 14.035f, x3 = 2.263f, y3 = 14.035f)
                    curveTo(x1 = 2.148f, y1 = 14.035f, x2 = 2.034f, y2 = 14.005f, x3 = 1.935f, y3 = 13.947f)
                    curveTo(x1 = 1.835f, y1 = 13.89f, x2 = 1.752f, y2 = 13.807f, x3 = 1.694f, y3 = 13.707f)
                    curveTo(x1 = 1.637f, y1 = 13.607f, x2 = 1.606f, y2 = 13.494f, x3 = 1.606f, y3 = 13.379f)
                    verticalLineTo(y = 10.42f)
                    curveTo(x1 = 0.569f, y1 = 9.276f, x2 = -0.004f, y2 = 7.786f, x3 = 0.0f, y3 = 6.241f)
                    curveTo(x1 = 0.0f, y1 = 2.8f, x2 = 2.8f, y2 = 0.0f, x3 = 6.241f, y3 = 0.0f)
                    close()
                    // This subpath winds the opposite way to the outline, so under the non-zero
                    // rule it cuts a hole. The hole leaves a thin band of the rear outline between
                    // x 12.481 and 14.688.
                    moveTo(x = 11.985f, y = 3.803f)
                    curveTo(x1 = 12.314f, y1 = 4.574f, x2 = 12.482f, y2 = 5.403f, x3 = 12.481f, y3 = 6.241f)
                    curveTo(x1 = 12.481f, y1 = 9.36f, x2 = 10.182f, y2 = 11.952f, x3 = 7.188f, y3 = 12.41f)
                    curveTo(x1 = 8.248f, y1 = 13.057f, x2 = 9.513f, y2 = 13.281f, x3 = 10.731f, y3 = 13.038f)
                    curveTo(x1 = 10.887f, y1 = 13.007f, x2 = 11.049f, y2 = 13.034f, x3 = 11.186f, y3 = 13.113f)
                    lineTo(x = 13.082f, y = 14.207f)
                    verticalLineTo(y = 12.124f)
                    curveTo(x1 = 13.082f, y1 = 11.952f, x2 = 13.15f, y2 = 11.787f, x3 = 13.271f, y3 = 11.664f)
                    curveTo(x1 = 14.181f, y1 = 10.744f, x2 = 14.691f, y2 = 9.5f, x3 = 14.688f, y3 = 8.205f)
                    curveTo(x1 = 14.691f, y1 = 7.293f, x2 = 14.441f, y2 = 6.397f, x3 = 13.964f, y3 = 5.619f)
                    curveTo(x1 = 13.486f, y1 = 4.841f, x2 = 12.801f, y2 = 4.212f, x3 = 11.985f, y3 = 3.803f)
                    close()
                    // This is another opposite-winding subpath, so it is a hole as well. It is a
                    // near-circle centred on (6.241, 6.241) with a radius of 4.928, which leaves
                    // the front outline as a ring.
                    moveTo(x = 6.241f, y = 1.313f)
                    curveTo(x1 = 3.524f, y1 = 1.313f, x2 = 1.313f, y2 = 3.524f, x3 = 1.313f, y3 = 6.241f)
                    curveTo(x1 = 1.309f, y1 = 7.536f, x2 = 1.819f, y2 = 8.779f, x3 = 2.729f, y3 = 9.699f)
                    curveTo(x1 = 2.85f, y1 = 9.822f, x2 = 2.919f, y2 = 9.987f, x3 = 2.919f, y3 = 10.159f)
                    // Together with the next line, this forms the inner notch of the left prong,
                    // going down to y 12.242 and then across to (4.813, 11.148).
                    verticalLineTo(y = 12.242f)
                    lineTo(x = 4.813f, y = 11.148f)
                    curveTo(x1 = 4.951f, y1 = 11.069f, x2 = 5.114f, y2 = 11.042f, x3 = 5.271f, y3 = 11.073f)
                    curveTo(x1 = 5.59f, y1 = 11.137f, x2 = 5.915f, y2 = 11.169f, x3 = 6.241f, y3 = 11.169f)
                    curveTo(x1 = 8.958f, y1 = 11.169f, x2 = 11.169f, y2 = 8.958f, x3 = 11.169f, y3 = 6.241f)
                    curveTo(x1 = 11.169f, y1 = 3.524f, x2 = 8.958f, y2 = 1.313f, x3 = 6.241f, y3 = 1.313f)
                    close()
                    // This is a clockwise pill-shaped bar. It adds winding back inside the
                    // circular hole, so it is filled. Its height is 8.023 - 6.711 = 1.312, which
                    // gives end caps with a radius of 0.656.
                    moveTo(x = 8.758f, y = 6.711f)
                    curveTo(x1 = 8.932f, y1 = 6.711f, x2 = 9.099f, y2 = 6.78f, x3 = 9.222f, y3 = 6.903f)
                    curveTo(x1 = 9.345f, y1 = 7.026f, x2 = 9.414f, y2 = 7.193f, x3 = 9.414f, y3 = 7.367f)
                    curveTo(x1 = 9.414f, y1 = 7.541f, x2 = 9.345f, y2 = 7.708f, x3 = 9.222f, y3 = 7.831f)
                    curveTo(x1 = 9.099f, y1 = 7.954f, x2 = 8.932f, y2 = 8.023f, x3 = 8.758f, y3 = 8.023f)
                    // This straight bottom edge makes the longer bar span from x 3.068 to 9.414.
                    horizontalLineTo(x = 3.725f)
                    curveTo(x1 = 3.551f, y1 = 8.023f, x2 = 3.383f, y2 = 7.954f, x3 = 3.26f, y3 = 7.831f)
                    curveTo(x1 = 3.137f, y1 = 7.708f, x2 = 3.068f, y2 = 7.541f, x3 = 3.068f, y3 = 7.367f)
                    curveTo(x1 = 3.068f, y1 = 7.193f, x2 = 3.137f, y2 = 7.026f, x3 = 3.26f, y3 = 6.903f)
                    curveTo(x1 = 3.383f, y1 = 6.78f, x2 = 3.551f, y2 = 6.711f, x3 = 3.725f, y3 = 6.711f)
                    horizontalLineTo(x = 8.758f)
                    close()
                    // The second bar uses the same construction one row higher, from y 4.458 to
                    // 5.771. It ends at x 7.53, so it is shorter than the bar below it.
                    moveTo(x = 6.874f, y = 4.458f)
                    curveTo(x1 = 7.048f, y1 = 4.458f, x2 = 7.215f, y2 = 4.527f, x3 = 7.338f, y3 = 4.65f)
                    curveTo(x1 = 7.461f, y1 = 4.773f, x2 = 7.53f, y2 = 4.94f, x3 = 7.53f, y3 = 5.114f)
                    curveTo(x1 = 7.53f, y1 = 5.288f, x2 = 7.461f, y2 = 5.455f, x3 = 7.338f, y3 = 5.578f)
                    curveTo(x1 = 7.215f, y1 = 5.701f, x2 = 7.048f, y2 = 5.771f, x3 = 6.874f, y3 = 5.771f)
                    horizontalLineTo(x = 3.725f)
                    curveTo(x1 = 3.551f, y1 = 5.771f, x2 = 3.383f, y2 = 5.701f, x3 = 3.26f, y3 = 5.578f)
                    curveTo(x1 = 3.137f, y1 = 5.455f, x2 = 3.068f, y2 = 5.288f, x3 = 3.068f, y3 = 5.114f)
                    curveTo(x1 = 3.068f, y1 = 4.94f, x2 = 3.137f, y2 = 4.773f, x3 = 3.26f, y3 = 4.65f)
                    curveTo(x1 = 3.383f, y1 = 4.527f, x2 = 3.551f, y2 = 4.458f, x3 = 3.725f, y3 = 4.458f)
                    horizontalLineTo(x = 6.874f)
                    close()
                }
            }
        }.build()
        // Returns the cached instance that was just stored, so the first read and every later read
        // yield the same object.
        return _chat!!
    }

/**
 * The underscore-prefixed name would trip the object property naming check, and this annotation
 * silences it for this cache field only.
 */
@Suppress("ObjectPropertyName")
private var _chat: ImageVector? = null
