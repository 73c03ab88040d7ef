/*
 * Builds a 56 by 56 dp vector image once and returns that same instance on every later read of
 * AiChatFabIcon. A rounded-square clip bounds four gradient-filled shapes, which are layered in
 * drawing order, and five white outline paths are drawn on top of them. Viewport units match dp
 * one to one, so each coordinate below reads directly as dp within the tile at the default size.
 * The getter is the only code that writes the cached field.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for the built image. It stays null until the first read of AiChatFabIcon and then keeps
 * that result.
 */
private var _FabButtonImageVector: ImageVector? = null

val AiChatFabIcon: ImageVector
    get() {
        // Later reads return the cached instance, so the builder below runs only on the first
        // read. The !! is needed because Kotlin cannot smart-cast a mutable top-level property.
        if (_FabButtonImageVector != null) {
            return _FabButtonImageVector!!
        }
        // The viewport equals the default size (56 by 56), so one path unit renders as one dp at
        // that size. Drawing at any other size scales all paths together.
        _FabButtonImageVector = ImageVector.Builder(
            name = "FabButtonImageVector", defaultWidth = 56.dp, defaultHeight = 56.dp,
            viewportWidth = 56f, viewportHeight = 56f,
        ).apply {
            // The clip is a rounded square with 16-unit corners. The value 7.163 is 16 minus 16
            // times 0.5523, the usual cubic control offset for a quarter circle, so each curveTo
            // approximates a corner arc. Everything inside the group is cut to this outline, which
            // lets the circles below overflow the viewport.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 16f)
                    curveTo(0f, 7.163f, 7.163f, 0f, 16f, 0f)
                    horizontalLineTo(40f)
                    curveTo(48.837f, 0f, 56f, 7.163f, 56f, 16f)
                    verticalLineTo(40f)
                    curveTo(56f, 48.837f, 48.837f, 56f, 40f, 56f)
                    horizontalLineTo(16f)
                    curveTo(7.163f, 56f, 0f, 48.837f, 0f, 40f)
                    verticalLineTo(16f)
                    close()
                }.nodes
            ) {
                // The base layer fills the rounded square with a radial gradient centred at the
                // bottom middle (28, 56). Its radius of 56 reaches the top edge directly above the
                // centre. The top corners lie about 62.6 units away, past the last stop, so they
                // take the last stop's color.
                path(
                    fill = Brush.radialGradient(
                        0f to Color(4286728161),
                        1f to Color(4280627260),
                        center = Offset(28f, 56f),
                        radius = 56f
                    ),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // This is the same outline as the clip, so this fill covers exactly the
                    // visible tile.
                    moveTo(0f, 16f)
                    curveTo(0f, 7.163f, 7.163f, 0f, 16f, 0f)
                    horizontalLineTo(40f)
                    curveTo(48.837f, 0f, 56f, 7.163f, 56f, 16f)
                    verticalLineTo(40f)
                    curveTo(56f, 48.837f, 48.837f, 56f, 40f, 56f)
                    horizontalLineTo(16f)
                    curveTo(7.163f, 56f, 0f, 48.837f, 0f, 40f)
                    verticalLineTo(16f)
                    close()
                }
                // This is a circle of radius 35 centred at (18, 33). The values 68 and -2 are 33
                // plus and minus 35, and 53 and -17 are 18 plus and minus 35. The control offset
                // 19.33 (for example, 37.33 minus 18) is 35 times 0.5523. The gradient shares the
                // circle's centre and radius, so its last stop lands on the circle's edge, and the
                // parts outside the tile are clipped.
                path(
                    fill = Brush.radialGradient(
                        0f to Color(4287756287),
                        0.135f to Color(4278251007),
                        1f to Color(60927),
                        center = Offset(18f, 33f),
                        radius = 35f
                    ),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(18f, 68f)
                    curveTo(37.33f, 68f, 53f, 52.33f, 53f, 33f)
                    curveTo(53f, 13.67f, 37.33f, -2f, 18f, -2f)
                    curveTo(-1.33f, -2f, -17f, 13.67f, -17f, 33f)
                    curveTo(-17f, 52.33f, -1.33f, 68f, 18f, 68f)
                    close()
                }
                // This second circle also has radius 35 but is centred at (32, 17), so it leans
                // toward the upper right. It is painted over the previous layers and again trimmed
                // by the clip.
                path(
                    fill = Brush.radialGradient(
                        0f to Color(4288564735),
                        1f to Color(10374655),
                        center = Offset(32f, 17f),
                        radius = 35f
                    ),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(32f, 52f)
                    curveTo(51.33f, 52f, 67f, 36.33f, 67f, 17f)
                    curveTo(67f, -2.33f, 51.33f, -18f, 32f, -18f)
                    curveTo(12.67f, -18f, -3f, -2.33f, -3f, 17f)
                    curveTo(-3f, 36.33f, 12.67f, 52f, 32f, 52f)
                    close()
                }
                // This ellipse is centred at (27.5, 27.5), with a horizontal radius of 65.5 (93
                // minus 27.5) and a vertical radius of 64.5 (92 minus 27.5). That is large enough
                // to cover the whole tile, so this gradient lies over every earlier layer. Its
                // first stop at 0.25 keeps the inner quarter of the radius a single color.
                path(
                    fill = Brush.radialGradient(
                        0.25f to Color(2237481),
                        1f to Color(4280427561),
                        center = Offset(27.5f, 27.5f),
                        radius = 65.5f
                    ),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(27.5f, 92f)
                    curveTo(63.675f, 92f, 93f, 63.122f, 93f, 27.5f)
                    curveTo(93f, -8.122f, 63.675f, -37f, 27.5f, -37f)
                    curveTo(-8.675f, -37f, -38f, -8.122f, -38f, 27.5f)
                    curveTo(-38f, 63.122f, -8.675f, 92f, 27.5f, 92f)
                    close()
                }
                // The outline strokes start here. Fill is null, so each path is only stroked, 1.5
                // units wide in white, with round caps on the open ends.
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color.White),
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // All three subpaths start at (34.688, 34.774) via moveTo, so the lines meet
                    // at that point. One rises to (29.449, 18.815), one loops back to the start
                    // and is closed, and one trails down to end at (31.037, 40).
                    moveTo(34.688f, 34.774f)
                    curveTo(37.486f, 33.174f, 39.31f, 30.552f, 39.31f, 27.591f)
                    curveTo(39.31f, 23.033f, 34.991f, 19.283f, 29.449f, 18.815f)
                    moveTo(34.688f, 34.774f)
                    curveTo(32.882f, 35.807f, 31.839f, 36.543f, 29.449f, 36.543f)
                    curveTo(24.486f, 36.543f, 24.97f, 30.9f, 29.107f, 30.9f)
                    curveTo(32.544f, 30.9f, 34.334f, 32.738f, 34.688f, 34.774f)
                    close()
                    moveTo(34.688f, 34.774f)
                    curveTo(35.072f, 36.984f, 33.764f, 39.426f, 31.037f, 40f)
                }
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color.White),
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // This single open stroke curves from (21.66, 34.651) up to (17.437, 25.955).
                    // It is never closed, so both ends get round caps.
                    moveTo(21.66f, 34.651f)
                    curveTo(18.981f, 33.041f, 17.248f, 30.478f, 17.248f, 27.591f)
                    curveTo(17.248f, 27.032f, 17.313f, 26.485f, 17.437f, 25.955f)
                }
                // This path and the next use round joins, so the sharp corners where straight
                // segments meet curves are rounded rather than mitred. The miter limit of 4 has no
                // effect on them.
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color.White),
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // This is a four-pointed star centred on (23.931, 22.686). Its points sit at y
                    // 19.326 and 26.045 and at x 20.576 and 27.285, each about 3.35 units from the
                    // centre. Each concave side curves inward between a pair of short straight
                    // steps.
                    moveTo(23.931f, 19.326f)
                    lineTo(24.061f, 19.68f)
                    curveTo(24.553f, 21.012f, 25.602f, 22.062f, 26.933f, 22.555f)
                    lineTo(27.285f, 22.686f)
                    lineTo(26.933f, 22.817f)
                    curveTo(25.602f, 23.309f, 24.553f, 24.36f, 24.061f, 25.692f)
                    lineTo(23.931f, 26.045f)
                    lineTo(23.8f, 25.692f)
                    curveTo(23.308f, 24.36f, 22.259f, 23.309f, 20.929f, 22.817f)
                    lineTo(20.576f, 22.686f)
                    lineTo(20.929f, 22.555f)
                    curveTo(22.259f, 22.062f, 23.308f, 21.012f, 23.8f, 19.68f)
                    lineTo(23.931f, 19.326f)
                    close()
                }
                path(
                    fill = null,
                    fillAlpha = 1f,
                    stroke = SolidColor(Color.White),
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // This smaller four-pointed star, centred on (18.352, 17.663), is built from
                    // curves alone. Its points at y 16 and 19.326 and at x 16.691 and 20.013 lie
                    // 1.663 units from the centre, about half the size of the star above.
                    moveTo(18.352f, 16f)
                    curveTo(18.594f, 16.797f, 19.217f, 17.421f, 20.013f, 17.663f)
                    curveTo(19.217f, 17.906f, 18.594f, 18.529f, 18.352f, 19.326f)
                    curveTo(18.11f, 18.529f, 17.487f, 17.906f, 16.691f, 17.663f)
                    curveTo(17.487f, 17.421f, 18.11f, 16.797f, 18.352f, 16f)
                    close()
                }
            }
        }.build()

        // The field is non-null here because the assignment just above always sets it. The same
        // instance is then returned on every later read.
        return _FabButtonImageVector!!
    }
