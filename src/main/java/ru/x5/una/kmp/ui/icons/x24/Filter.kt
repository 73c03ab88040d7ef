/*
 * Defines a 24 by 24 dp black outline icon as a lazily cached extension property on UnaIcons.x24.
 * The first read builds an ImageVector with one even-odd path and stores it in a file-private
 * variable, and later reads return that stored instance. The path has two closed subpaths, an
 * outer funnel shape and a smaller inner one. Because the inner one lies inside the outer one,
 * even-odd filling leaves only the band between them painted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Filter: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level property cannot be smart cast
        // after the null check.
        if (_filter != null) return _filter!!
        _filter = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Filter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With stroke null, only the opaque black fill draws, and the stroke settings are
            // inert.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer subpath starts at the rounded top-left corner, runs along y 2 from x 3 to
                // 21, then slopes down to a stem between x 9 and 15 that starts at y 12.79.
                moveTo(2.10703f, 2.5499f)
                curveTo(2.27699f, 2.2127f, 2.6224f, 2.0f, 3.00001f, 2.0f)
                horizontalLineTo(21.0f)
                curveTo(
                    21.3776f,
                    2.0f,
                    21.723f,
                    2.2127f,
                    21.893f,
                    2.5499f
                )
                curveTo(
                    22.0629f,
                    2.8871f,
                    22.0285f,
                    3.29128f,
                    21.8039f,
                    3.59482f
                )
                // From the top-right corner the edge goes straight to (15, 12.79) and then down
                // the right wall of the stem to y 21.
                lineTo(15.0f, 12.7897f)
                verticalLineTo(21.0f)
                curveTo(
                    15.0f,
                    21.3466f,
                    14.8206f,
                    21.6684f,
                    14.5257f,
                    21.8507f
                )
                curveTo(
                    14.2309f,
                    22.0329f,
                    13.8628f,
                    22.0494f,
                    13.5528f,
                    21.8944f
                )
                // Slanted bottom edge from (13.55, 21.89) up to (9.55, 19.89) makes the stem's
                // left side end 2 units higher than its right.
                lineTo(9.55279f, 19.8944f)
                curveTo(
                    9.21401f,
                    19.725f,
                    9.00001f,
                    19.3788f,
                    9.00001f,
                    19.0f
                )
                verticalLineTo(12.7897f)
                lineTo(2.19615f, 3.59482f)
                curveTo(
                    1.97154f,
                    3.29128f,
                    1.93707f,
                    2.8871f,
                    2.10703f,
                    2.5499f
                )
                close()
                // Inner subpath sits 2 units inside the outer edges: its top runs at y 4 against
                // the outer y 2, and its stem walls are at x 11 and 13 against the outer 9 and 15.
                moveTo(4.98396f, 4.0f)
                lineTo(10.8039f, 11.8652f)
                curveTo(
                    10.9313f,
                    12.0373f,
                    11.0f,
                    12.2458f,
                    11.0f,
                    12.46f
                )
                // Inner stem bottom runs from (11, 18.382) to (13, 19.382), which keeps the 2-unit
                // band along the outer slanted edge.
                verticalLineTo(18.382f)
                lineTo(13.0f, 19.382f)
                verticalLineTo(12.46f)
                curveTo(
                    13.0f,
                    12.2458f,
                    13.0688f,
                    12.0373f,
                    13.1961f,
                    11.8652f
                )
                // Closing along y 4 back to the start completes the hole; even-odd then leaves the
                // 2-unit ring as the visible funnel outline.
                lineTo(19.016f, 4.0f)
                horizontalLineTo(4.98396f)
                close()
            }
        }.build()
        // Returns the cached vector, so no later read builds it again.
        return _filter!!
    }

/**
 * Cache for Filter, null until the getter's first read and assigned only by that getter.
 */
private var _filter: ImageVector? = null
