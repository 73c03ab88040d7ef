/*
 * Builds a 24 dp black icon of a document outline with a round badge at its lower right that holds
 * a vertical bar and a dot. It is created on the first read and then served from a private
 * file-level cache. The single path has four closed subpaths: one loop that traces the sheet
 * border and stops short of the badge, a radius-6 circle, a dot and a bar. Even-odd fill paints
 * the border and the circle, and leaves the dot and bar, which lie inside the circle, unpainted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// ──────────────────────────────────────────────────────────────
// DocumentExclamation
// ──────────────────────────────────────────────────────────────
private var documentExclamationCache: ImageVector? = null

public val UnaIcons.x24.DocumentExclamation: ImageVector
	get() {
		// The builder runs only while the cache is null; later reads return the stored vector
		// unchanged.
		if (documentExclamationCache != null) return documentExclamationCache!!
		documentExclamationCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentExclamation",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The border is one closed loop rather than two nested edges. It starts on the
                    // inner edge at (7, 4.00122) and runs down to (7, 20.0012). It rounds off a
                    // radius-1 end between y 20 and 22 near x 9 to 10, then climbs the outer edge
                    // and crosses the top and the diagonal fold.
                    moveTo(7f, 4.00122f)
                    curveTo(6.44772f, 4.00122f, 6f, 4.44894f, 6f, 5.00122f)
                    verticalLineTo(19.0012f)
                    curveTo(6f, 19.5535f, 6.44772f, 20.0012f, 7f, 20.0012f)
                    horizontalLineTo(9f)
                    curveTo(9.55228f, 20.0012f, 10f, 20.4489f, 10f, 21.0012f)
                    curveTo(10f, 21.5535f, 9.55228f, 22.0012f, 9f, 22.0012f)
                    horizontalLineTo(7f)
                    curveTo(5.34315f, 22.0012f, 4f, 20.6581f, 4f, 19.0012f)
                    verticalLineTo(5.00122f)
                    curveTo(4f, 3.34437f, 5.34315f, 2.00122f, 7f, 2.00122f)
                    horizontalLineTo(13.1717f)
                    curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                    lineTo(19.1211f, 6.70699f)
                    curveTo(19.6838f, 7.26962f, 20f, 8.03279f, 20f, 8.82857f)
                    // The right side stops at y 10 with a radius-1 end centred at (19, 10), then
                    // returns up the inner edge through the fold notch at (15, 9) and (13, 7).
                    // Ending both sides early keeps the border off the circle: the nearest point
                    // here, (19, 11), is about 7.3 from the circle centre, beyond its radius of 6.
                    verticalLineTo(10f)
                    curveTo(20f, 10.5523f, 19.5523f, 11f, 19f, 11f)
                    curveTo(18.4477f, 11f, 18f, 10.5523f, 18f, 10f)
                    verticalLineTo(9f)
                    horizontalLineTo(15f)
                    curveTo(13.8954f, 9f, 13f, 8.10457f, 13f, 7f)
                    verticalLineTo(4.00122f)
                    horizontalLineTo(7f)
                    close()
                    // The circle is centred at (17, 18) with radius 6, spanning x 11 to 23 and y
                    // 12 to 24; each control offset of 3.3137 is 6 × 0.5523.
                    moveTo(23f, 18f)
                    curveTo(23f, 21.3137f, 20.3137f, 24f, 17f, 24f)
                    curveTo(13.6863f, 24f, 11f, 21.3137f, 11f, 18f)
                    curveTo(11f, 14.6863f, 13.6863f, 12f, 17f, 12f)
                    curveTo(20.3137f, 12f, 23f, 14.6863f, 23f, 18f)
                    close()
                    // The dot has radius 1 at (17, 21); because it lies inside the circle, a point
                    // in it is enclosed twice, so even-odd leaves it unpainted.
                    moveTo(18f, 21f)
                    curveTo(18f, 21.5523f, 17.5523f, 22f, 17f, 22f)
                    curveTo(16.4477f, 22f, 16f, 21.5523f, 16f, 21f)
                    curveTo(16f, 20.4477f, 16.4477f, 20f, 17f, 20f)
                    curveTo(17.5523f, 20f, 18f, 20.4477f, 18f, 21f)
                    close()
                    // The bar is 2 wide, runs from y 14 to 19 and has radius-1 rounded ends; it is
                    // cut out of the circle in the same way as the dot.
                    moveTo(18f, 15f)
                    curveTo(18f, 14.4477f, 17.5523f, 14f, 17f, 14f)
                    curveTo(16.4477f, 14f, 16f, 14.4477f, 16f, 15f)
                    verticalLineTo(18f)
                    curveTo(16f, 18.5523f, 16.4477f, 19f, 17f, 19f)
                    curveTo(17.5523f, 19f, 18f, 18.5523f, 18f, 18f)
                    verticalLineTo(15f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
		return documentExclamationCache!!
	}
