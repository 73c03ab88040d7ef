/*
 * Builds a 24×24 dp vector icon of two chain links joined by a diagonal bar, and exposes it as an
 * extension property on UnaIcons.x24. The first read of the property constructs the ImageVector
 * through Compose's Builder and path DSL and stores it in a private file-level variable. Every
 * later read returns that stored instance instead of rebuilding the path data.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the icon after the first build; it stays null until the getter first runs.
 */
private var _link: ImageVector? = null

val UnaIcons.x24.Link: ImageVector
    get() {
        // Returns the stored vector at once, so the path commands below run only on the first
        // access.
        if (_link != null) return _link!!
        // The viewport is 24 by 24 units and the default size is 24 dp, so one path unit equals 1
        // dp when the icon is drawn at its default size.
        _link = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All three subpaths share one solid black fill with the even-odd rule.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = EvenOdd
            ) {
                // The first subpath traces the upper-right link as a thick open ring. Its outer
                // arc runs from (19.78, 11.29) through (19.78, 4.22) to (12.71, 4.22), roughly a
                // half-circle of radius 5 about (16.24, 7.76).
                moveTo(18.3639f, 9.87867f)
                lineTo(17.6568f, 10.5858f)
                curveTo(17.0357f, 11.2069f, 16.21f, 11.4987f, 15.3966f, 11.4613f)
                lineTo(13.7296f, 13.1283f)
                curveTo(15.5193f, 13.8202f, 17.627f, 13.4441f, 19.071f, 12.0f)
                lineTo(19.7781f, 11.2929f)
                curveTo(21.7308f, 9.34027f, 21.7308f, 6.17444f, 19.7781f, 4.22182f)
                curveTo(17.8255f, 2.2692f, 14.6597f, 2.2692f, 12.7071f, 4.22182f)
                lineTo(12.0f, 4.92893f)
                curveTo(10.5445f, 6.38443f, 10.1739f, 8.51402f, 10.8883f, 10.3128f)
                lineTo(12.5418f, 8.65926f)
                curveTo(12.488f, 7.82794f, 12.7788f, 6.9785f, 13.4142f, 6.34314f)
                lineTo(14.1213f, 5.63603f)
                curveTo(15.2929f, 4.46446f, 17.1924f, 4.46446f, 18.3639f, 5.63603f)
                curveTo(19.5355f, 6.80761f, 19.5355f, 8.7071f, 18.3639f, 9.87867f)
                close()
                // The second subpath is the lower-left link, which mirrors the first subpath
                // across the line from (0, 0) to (24, 24).
                moveTo(4.9289f, 12.0f)
                curveTo(6.3844f, 10.5445f, 8.51399f, 10.1739f, 10.3127f, 10.8883f)
                lineTo(8.65923f, 12.5418f)
                curveTo(7.82791f, 12.4881f, 6.97847f, 12.7789f, 6.34311f, 13.4142f)
                lineTo(5.636f, 14.1213f)
                curveTo(4.46443f, 15.2929f, 4.46443f, 17.1924f, 5.636f, 18.364f)
                curveTo(6.80758f, 19.5355f, 8.70707f, 19.5355f, 9.87864f, 18.364f)
                lineTo(10.5858f, 17.6568f)
                curveTo(11.2069f, 17.0357f, 11.4987f, 16.21f, 11.4612f, 15.3967f)
                lineTo(13.1283f, 13.7296f)
                curveTo(13.8201f, 15.5194f, 13.444f, 17.627f, 12.0f, 19.0711f)
                lineTo(11.2929f, 19.7782f)
                curveTo(9.34024f, 21.7308f, 6.17441f, 21.7308f, 4.22179f, 19.7782f)
                curveTo(2.26917f, 17.8255f, 2.26917f, 14.6597f, 4.22179f, 12.7071f)
                lineTo(4.9289f, 12.0f)
                close()
                // The third subpath is the connecting bar. Its two long edges are offset by (1.41,
                // 1.41), which makes the bar 2 units thick, and both ends are rounded by curves.
                moveTo(15.5355f, 8.49395f)
                curveTo(15.145f, 8.10343f, 14.5118f, 8.10343f, 14.1213f, 8.49395f)
                lineTo(8.46446f, 14.1508f)
                curveTo(8.07394f, 14.5413f, 8.07394f, 15.1745f, 8.46446f, 15.565f)
                curveTo(8.85498f, 15.9555f, 9.48815f, 15.9555f, 9.87867f, 15.565f)
                lineTo(15.5355f, 9.90816f)
                curveTo(15.9261f, 9.51764f, 15.9261f, 8.88447f, 15.5355f, 8.49395f)
                close()
            }
        }.build()
        // The value was assigned just above, so the non-null assertion holds here.
        return _link!!
    }
