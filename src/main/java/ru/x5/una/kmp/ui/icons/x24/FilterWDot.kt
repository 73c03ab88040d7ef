/*
 * Defines a 25 by 25 dp icon as a lazily cached extension property on UnaIcons.x24. It pairs a
 * black funnel outline with an opaque coloured dot in the top-right corner. The first read builds
 * one ImageVector with two paths and caches it in a file-private variable, and later reads return
 * that instance. The funnel is drawn as a single closed subpath that traces both its outer and
 * inner edges. Near the dot, that subpath has a round notch, so the outline keeps a gap around the
 * dot.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.FilterWDot: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level property cannot be smart cast
        // after the null check.
        if (_filterWDot != null) return _filterWDot!!
        // Default size and viewport are both 25, one unit larger than the plain 24-unit funnel
        // icon, which leaves room for the dot to reach the right edge at x 25.
        _filterWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FilterWDot",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f,
        ).apply {
            // First path draws the outline in opaque black with no stroke; it uses the same funnel
            // coordinates as the plain funnel icon moved down by 1, for example its inner stem
            // bottom is at y 19.382 + 1 = 20.382.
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
                // Outline starts on the notch arc: (18.2841, 9.35156) lies 6 units from the dot
                // centre (21, 4), since 2.716² + 5.348² ≈ 36.
                moveTo(18.2841f, 9.35156f)
                curveTo(17.683f, 9.0459f, 17.1403f, 8.64195f, 16.6771f, 8.16088f)
                lineTo(13.1961f, 12.8652f)
                curveTo(13.0688f, 13.0373f, 13.0f, 13.2458f, 13.0f, 13.46f)
                verticalLineTo(20.382f)
                lineTo(11.0f, 19.382f)
                verticalLineTo(13.46f)
                curveTo(
                    11.0f,
                    13.2458f,
                    10.9313f,
                    13.0373f,
                    10.8039f,
                    12.8652f
                )
                lineTo(4.98396f, 5.0f)
                // Inner top edge stops at x 15.083 instead of running to x 19.016, because the
                // notch cuts it off there.
                horizontalLineTo(15.083f)
                // These two curves pass through (15, 4), which is also 6 units from the dot
                // centre; the notch stays a radius-6 arc, leaving a 2-unit gap around the radius-4
                // dot.
                curveTo(
                    15.0284f,
                    4.67479f,
                    15.0f,
                    4.34071f,
                    15.0f,
                    4.0f
                )
                curveTo(
                    15.0f,
                    3.65929f,
                    15.0284f,
                    3.32521f,
                    15.083f,
                    3.0f
                )
                // Outer top edge continues along y 3 to the rounded top-left corner, so the top
                // band is 2 units thick, like the plain funnel's.
                horizontalLineTo(3.00001f)
                curveTo(
                    2.6224f,
                    3.0f,
                    2.27699f,
                    3.2127f,
                    2.10703f,
                    3.5499f
                )
                curveTo(
                    1.93707f,
                    3.8871f,
                    1.97154f,
                    4.29128f,
                    2.19615f,
                    4.59482f
                )
                lineTo(9.00001f, 13.7897f)
                verticalLineTo(20.0f)
                curveTo(
                    9.00001f,
                    20.3788f,
                    9.21401f,
                    20.725f,
                    9.55279f,
                    20.8944f
                )
                lineTo(13.5528f, 22.8944f)
                curveTo(
                    13.8628f,
                    23.0494f,
                    14.2309f,
                    23.0329f,
                    14.5257f,
                    22.8507f
                )
                curveTo(
                    14.8206f,
                    22.6684f,
                    15.0f,
                    22.3466f,
                    15.0f,
                    22.0f
                )
                verticalLineTo(13.7897f)
                // Closing back to the notch start finishes the single outline subpath; its right
                // stem wall ends at (15, 13.79) and joins the notch arc.
                lineTo(18.2841f, 9.35156f)
                close()
            }
            // Second path is drawn after the outline with the default fill type and an opaque
            // colour; it does not overlap the outline, because of the 2-unit gap.
            path(
                fill = SolidColor(Color(0xFFE6341C)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Dot centre is (21, 4), the same point the notch arc is measured from.
                moveTo(21.0f, 4.0f)
                // Moves left by the radius to (17, 4), so the two arcs start on the circle's left
                // edge.
                moveToRelative(-4.0f, 0.0f)
                // Half circle of radius 4 to (25, 4); the second arc returns to (17, 4), so the
                // circle spans x 17 to 25 and y 0 to 8.
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -8.0f, 0.0f)
                close()
            }
        }.build()
        // Returns the cached vector, so no later read builds it again.
        return _filterWDot!!
    }

/**
 * Cache for FilterWDot, null until the getter's first read and assigned only by that getter.
 */
private var _filterWDot: ImageVector? = null
