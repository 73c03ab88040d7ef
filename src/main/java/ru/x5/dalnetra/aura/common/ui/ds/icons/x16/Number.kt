/*
 * Supplies a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, cached in a
 * file-private variable after the first build. On a cache miss, the getter builds one black path
 * with even-odd fill. The path has four closed subpaths: a full-width rounded bar at the top, two
 * glyph outlines in the middle and a matching bar at the bottom. The result is stored before it is
 * returned, so later reads get the same instance without running the builder again.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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

/**
 * Holds the built vector after the first read. Null means the builder still has to run.
 */
private var cachedNumber: ImageVector? = null

public val HaloIcons.X16.Number: ImageVector
    get() {
        if (cachedNumber != null) {
            return cachedNumber!!
        }
        cachedNumber = Builder(
            name = "Small.Number", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The top bar is a horizontal capsule from x 0.25 to 15.75 and y 1.25 to 2.75, so
                // it is 1.5 units tall with half-round ends of radius 0.75. The control offset
                // 0.414 equals 0.75 × 0.552, the usual cubic approximation of a quarter circle.
                moveTo(0.25f, 2.0f)
                curveTo(0.25f, 1.586f, 0.586f, 1.25f, 1.0f, 1.25f)
                horizontalLineTo(15.0f)
                curveTo(15.414f, 1.25f, 15.75f, 1.586f, 15.75f, 2.0f)
                curveTo(15.75f, 2.414f, 15.414f, 2.75f, 15.0f, 2.75f)
                horizontalLineTo(1.0f)
                curveTo(0.586f, 2.75f, 0.25f, 2.414f, 0.25f, 2.0f)
                // Each close() ends a subpath, so the next moveTo starts a separate shape. Under
                // even-odd filling, overlapping shapes would cut holes in each other, but these
                // four do not overlap. The top bar ends at y 2.75, the glyphs lie between y 4.628
                // and 12.099, and the bottom bar starts at y 13.25.
                close()
                // The left glyph spans x 2.518 to 8.078 and is one outline built mostly from
                // curves. Its short straight runs join the curved sections, for example the step
                // between x 4.464 and 5.143 at y 8.857 and 7.728.
                moveTo(5.278f, 12.099f)
                curveTo(4.747f, 12.099f, 4.275f, 12.008f, 3.861f, 11.826f)
                curveTo(3.449f, 11.641f, 3.123f, 11.388f, 2.884f, 11.066f)
                curveTo(2.647f, 10.742f, 2.526f, 10.368f, 2.518f, 9.944f)
                horizontalLineTo(4.067f)
                curveTo(4.076f, 10.121f, 4.134f, 10.278f, 4.241f, 10.413f)
                curveTo(4.35f, 10.545f, 4.494f, 10.648f, 4.674f, 10.722f)
                curveTo(4.854f, 10.795f, 5.056f, 10.832f, 5.281f, 10.832f)
                curveTo(5.516f, 10.832f, 5.723f, 10.79f, 5.903f, 10.707f)
                curveTo(6.083f, 10.625f, 6.223f, 10.51f, 6.325f, 10.363f)
                curveTo(6.427f, 10.216f, 6.478f, 10.047f, 6.478f, 9.855f)
                curveTo(6.478f, 9.661f, 6.424f, 9.489f, 6.315f, 9.34f)
                curveTo(6.208f, 9.189f, 6.054f, 9.07f, 5.853f, 8.985f)
                curveTo(5.654f, 8.9f, 5.417f, 8.857f, 5.143f, 8.857f)
                horizontalLineTo(4.464f)
                verticalLineTo(7.728f)
                horizontalLineTo(5.143f)
                curveTo(5.375f, 7.728f, 5.58f, 7.688f, 5.757f, 7.607f)
                curveTo(5.937f, 7.527f, 6.077f, 7.415f, 6.176f, 7.273f)
                curveTo(6.276f, 7.129f, 6.325f, 6.961f, 6.325f, 6.769f)
                curveTo(6.325f, 6.587f, 6.281f, 6.427f, 6.194f, 6.29f)
                curveTo(6.109f, 6.15f, 5.988f, 6.041f, 5.832f, 5.963f)
                curveTo(5.678f, 5.885f, 5.498f, 5.846f, 5.292f, 5.846f)
                curveTo(5.084f, 5.846f, 4.893f, 5.884f, 4.72f, 5.96f)
                curveTo(4.547f, 6.033f, 4.409f, 6.138f, 4.305f, 6.276f)
                curveTo(4.201f, 6.413f, 4.145f, 6.574f, 4.138f, 6.759f)
                horizontalLineTo(2.664f)
                curveTo(2.671f, 6.339f, 2.791f, 5.97f, 3.023f, 5.651f)
                curveTo(3.255f, 5.331f, 3.567f, 5.081f, 3.96f, 4.901f)
                curveTo(4.356f, 4.719f, 4.802f, 4.628f, 5.299f, 4.628f)
                curveTo(5.801f, 4.628f, 6.24f, 4.719f, 6.616f, 4.901f)
                curveTo(6.993f, 5.084f, 7.285f, 5.33f, 7.494f, 5.64f)
                curveTo(7.704f, 5.948f, 7.808f, 6.293f, 7.806f, 6.677f)
                curveTo(7.808f, 7.084f, 7.682f, 7.424f, 7.426f, 7.696f)
                curveTo(7.173f, 7.968f, 6.843f, 8.141f, 6.435f, 8.214f)
                verticalLineTo(8.271f)
                curveTo(6.97f, 8.34f, 7.378f, 8.526f, 7.657f, 8.829f)
                curveTo(7.939f, 9.13f, 8.078f, 9.506f, 8.076f, 9.958f)
                curveTo(8.078f, 10.372f, 7.959f, 10.741f, 7.717f, 11.063f)
                curveTo(7.478f, 11.384f, 7.148f, 11.638f, 6.727f, 11.822f)
                curveTo(6.305f, 12.007f, 5.822f, 12.099f, 5.278f, 12.099f)
                close()
                // The right glyph uses straight segments only. A column 1.537 units wide (12.345 −
                // 10.808) runs from y 4.727 down to 12, and a diagonal arm reaches left to x 9.1
                // between y 5.867 and 7.231.
                moveTo(12.345f, 4.727f)
                verticalLineTo(12.0f)
                horizontalLineTo(10.808f)
                verticalLineTo(6.187f)
                horizontalLineTo(10.765f)
                lineTo(9.1f, 7.231f)
                verticalLineTo(5.867f)
                lineTo(10.9f, 4.727f)
                horizontalLineTo(12.345f)
                close()
                // The bottom bar mirrors the top one at y 13.25 to 14.75. Both bars leave a
                // 1.25-unit margin to the viewport edge, so the icon is symmetric about y 8.
                moveTo(1.0f, 13.25f)
                curveTo(0.586f, 13.25f, 0.25f, 13.586f, 0.25f, 14.0f)
                curveTo(0.25f, 14.414f, 0.586f, 14.75f, 1.0f, 14.75f)
                horizontalLineTo(15.0f)
                curveTo(15.414f, 14.75f, 15.75f, 14.414f, 15.75f, 14.0f)
                curveTo(15.75f, 13.586f, 15.414f, 13.25f, 15.0f, 13.25f)
                horizontalLineTo(1.0f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above ran during this call.
        return cachedNumber!!
    }
