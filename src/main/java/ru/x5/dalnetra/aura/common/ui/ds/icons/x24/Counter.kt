/*
 * Builds a 24-by-24 vector icon once and hands back the same ImageVector object on every later
 * read. An extension property on HaloIcons.X24 checks a private file-level cache field and only
 * runs the builder when that field is still null. The drawing is one filled path with two rounded
 * rectangles side by side. Each rectangle holds a glyph outline and a smaller loop inside that
 * outline. Even-odd filling punches the glyph out of its rectangle and fills the inner loop again.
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
 * The getter does lazy caching. The first read builds the vector and stores it in _Counter, and
 * every later read returns that stored instance without rebuilding.
 */
public val HaloIcons.X24.Counter: ImageVector
    get() {
        // The double-bang after the null check is needed because _Counter is a mutable top-level
        // var, so Kotlin cannot smart-cast it to non-null.
        if (_Counter != null) {
            return _Counter!!
        }
        // The viewport of 24 units maps onto 24dp, so one path unit is one dp at the default size.
        // The name string only labels the vector and does not affect drawing.
        _Counter = ImageVector.Builder(
            name = "Medium.Counter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All six contours share this one path, so they share its black fill and its even-odd
            // rule. Because stroke is null, the stroke width, cap, join and miter values draw
            // nothing. Even-odd is what turns each nested contour into a hole or back into fill,
            // depending on how deeply it is nested.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the left rectangle, spanning x 2 to 11 and y 3 to 21, with corners of
                // radius 1. Each corner is a cubic curve with control points 0.552 units from the
                // corner, the usual cubic approximation of a quarter circle: 3.0 + 0.448 = 3.448.
                moveTo(2.0f, 4.0f)
                curveTo(
                    2.0f, 3.448f, 2.448f, 3.0f, 3.0f, 3.0f,
                )
                horizontalLineTo(10.0f)
                curveTo(
                    10.552f, 3.0f, 11.0f, 3.448f, 11.0f, 4.0f,
                )
                verticalLineTo(20.0f)
                curveTo(
                    11.0f, 20.552f, 10.552f, 21.0f, 10.0f, 21.0f,
                )
                horizontalLineTo(3.0f)
                curveTo(
                    2.448f, 21.0f, 2.0f, 20.552f, 2.0f, 20.0f,
                )
                verticalLineTo(4.0f)
                close()
                // The glyph outline starts at its top point (6.401, 8) and spans x 4 to 9 and y 8
                // to 16. It lies wholly inside the left rectangle, so under even-odd it is cut out
                // of the rectangle's fill.
                moveTo(6.401f, 8.0f)
                curveTo(
                    7.495f, 8.0f, 8.246f, 8.519f, 8.653f, 9.559f,
                )
                curveTo(
                    8.884f, 10.147f, 9.0f, 10.922f, 9.0f, 11.883f,
                )
                curveTo(
                    9.0f, 12.816f, 8.889f, 13.594f, 8.668f, 14.218f,
                )
                curveTo(
                    8.244f, 15.406f, 7.467f, 16.0f, 6.336f, 16.0f,
                )
                curveTo(
                    5.797f, 16.0f, 5.313f, 15.83f, 4.883f, 15.489f,
                )
                curveTo(
                    4.453f, 15.145f, 4.207f, 14.645f, 4.144f, 13.989f,
                )
                // This is the only straight edge in the glyph outline, running at y 13.989 from x
                // 4.144 to 5.553. Every other segment of this contour is a curve.
                horizontalLineTo(5.553f)
                curveTo(
                    5.586f, 14.216f, 5.675f, 14.401f, 5.82f, 14.543f,
                )
                curveTo(
                    5.966f, 14.684f, 6.159f, 14.755f, 6.401f, 14.755f,
                )
                curveTo(
                    6.867f, 14.755f, 7.194f, 14.479f, 7.383f, 13.925f,
                )
                curveTo(
                    7.485f, 13.621f, 7.55f, 13.175f, 7.576f, 12.59f,
                )
                curveTo(
                    7.447f, 12.764f, 7.31f, 12.897f, 7.165f, 12.989f,
                )
                curveTo(
                    6.9f, 13.16f, 6.574f, 13.245f, 6.188f, 13.245f,
                )
                curveTo(
                    5.615f, 13.245f, 5.108f, 13.034f, 4.665f, 12.612f,
                )
                curveTo(
                    4.222f, 12.186f, 4.0f, 11.575f, 4.0f, 10.777f,
                )
                curveTo(
                    4.0f, 9.95f, 4.222f, 9.282f, 4.665f, 8.771f,
                )
                curveTo(
                    5.111f, 8.257f, 5.69f, 8.0f, 6.401f, 8.0f,
                )
                close()
                // The inner loop spans roughly x 5.434 to 7.527 and y 9.266 to 12.011. It sits
                // inside the glyph outline, which sits inside the rectangle, so at three levels of
                // nesting even-odd fills it again.
                moveTo(7.046f, 11.83f)
                curveTo(
                    7.366f, 11.61f, 7.527f, 11.229f, 7.527f, 10.686f,
                )
                curveTo(
                    7.527f, 10.25f, 7.431f, 9.904f, 7.239f, 9.649f,
                )
                curveTo(
                    7.051f, 9.394f, 6.791f, 9.266f, 6.46f, 9.266f,
                )
                curveTo(
                    6.219f, 9.266f, 6.012f, 9.339f, 5.84f, 9.484f,
                )
                curveTo(
                    5.569f, 9.711f, 5.434f, 10.096f, 5.434f, 10.638f,
                )
                curveTo(
                    5.434f, 11.096f, 5.52f, 11.44f, 5.691f, 11.67f,
                )
                curveTo(
                    5.867f, 11.897f, 6.135f, 12.011f, 6.495f, 12.011f,
                )
                curveTo(
                    6.69f, 12.011f, 6.874f, 11.95f, 7.046f, 11.83f,
                )
                close()
                // The right rectangle repeats the left one shifted 11 units along x: 2 + 11 = 13
                // and 11 + 11 = 22. This leaves an unfilled 2-unit gap between x 11 and 13.
                moveTo(13.0f, 4.0f)
                curveTo(
                    13.0f, 3.448f, 13.448f, 3.0f, 14.0f, 3.0f,
                )
                horizontalLineTo(21.0f)
                curveTo(
                    21.552f, 3.0f, 22.0f, 3.448f, 22.0f, 4.0f,
                )
                verticalLineTo(20.0f)
                curveTo(
                    22.0f, 20.552f, 21.552f, 21.0f, 21.0f, 21.0f,
                )
                horizontalLineTo(14.0f)
                curveTo(
                    13.448f, 21.0f, 13.0f, 20.552f, 13.0f, 20.0f,
                )
                verticalLineTo(4.0f)
                close()
                // The right glyph outline is the left one moved 11 units right, for example 6.401
                // + 11 = 17.401. Its y values are unchanged, so both glyphs sit at the same
                // height.
                moveTo(17.401f, 8.0f)
                curveTo(
                    18.495f, 8.0f, 19.246f, 8.519f, 19.653f, 9.559f,
                )
                curveTo(
                    19.884f, 10.147f, 20.0f, 10.922f, 20.0f, 11.883f,
                )
                curveTo(
                    20.0f, 12.816f, 19.889f, 13.594f, 19.668f, 14.218f,
                )
                curveTo(
                    19.244f, 15.406f, 18.467f, 16.0f, 17.336f, 16.0f,
                )
                curveTo(
                    16.797f, 16.0f, 16.313f, 15.83f, 15.883f, 15.489f,
                )
                curveTo(
                    15.453f, 15.145f, 15.207f, 14.645f, 15.144f, 13.989f,
                )
                horizontalLineTo(16.553f)
                curveTo(
                    16.586f, 14.216f, 16.675f, 14.401f, 16.82f, 14.543f,
                )
                curveTo(
                    16.966f, 14.684f, 17.159f, 14.755f, 17.401f, 14.755f,
                )
                curveTo(
                    17.867f, 14.755f, 18.194f, 14.479f, 18.383f, 13.925f,
                )
                curveTo(
                    18.486f, 13.621f, 18.55f, 13.175f, 18.576f, 12.59f,
                )
                curveTo(
                    18.447f, 12.764f, 18.31f, 12.897f, 18.165f, 12.989f,
                )
                curveTo(
                    17.9f, 13.16f, 17.574f, 13.245f, 17.188f, 13.245f,
                )
                curveTo(
                    16.615f, 13.245f, 16.108f, 13.034f, 15.665f, 12.612f,
                )
                curveTo(
                    15.222f, 12.186f, 15.0f, 11.575f, 15.0f, 10.777f,
                )
                curveTo(
                    15.0f, 9.95f, 15.222f, 9.282f, 15.665f, 8.771f,
                )
                curveTo(
                    16.111f, 8.257f, 16.69f, 8.0f, 17.401f, 8.0f,
                )
                close()
                // This is the inner loop of the right glyph, again the left loop shifted by 11
                // along x. It is filled for the same nesting reason as the left one.
                moveTo(18.046f, 11.83f)
                curveTo(
                    18.366f, 11.61f, 18.527f, 11.229f, 18.527f, 10.686f,
                )
                curveTo(
                    18.527f, 10.25f, 18.431f, 9.904f, 18.239f, 9.649f,
                )
                curveTo(
                    18.051f, 9.394f, 17.791f, 9.266f, 17.46f, 9.266f,
                )
                curveTo(
                    17.219f, 9.266f, 17.012f, 9.339f, 16.84f, 9.484f,
                )
                curveTo(
                    16.569f, 9.711f, 16.434f, 10.096f, 16.434f, 10.638f,
                )
                curveTo(
                    16.434f, 11.096f, 16.52f, 11.44f, 16.691f, 11.67f,
                )
                curveTo(
                    16.867f, 11.897f, 17.135f, 12.011f, 17.495f, 12.011f,
                )
                curveTo(
                    17.69f, 12.011f, 17.874f, 11.95f, 18.046f, 11.83f,
                )
                close()
            }
        }.build()

        // By this point the builder has just assigned _Counter, so the non-null assertion holds on
        // this first-build path.
        return _Counter!!
    }

/**
 * The cache stays null until the getter's first read. Being private to the file, it can only be
 * written by the getter above.
 */
private var _Counter: ImageVector? = null
