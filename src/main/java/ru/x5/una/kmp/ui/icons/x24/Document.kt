/*
 * Builds a 24 by 24 dp black document outline icon the first time the extension property is read
 * and keeps it in a private file-level variable for every later read. The single path holds two
 * closed subpaths: an outer rounded sheet and an inner rounded sheet with a folded-corner notch.
 * The even-odd fill turns the inner sheet into a hole, so only a 2-unit-wide border is painted.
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
// Document
// ──────────────────────────────────────────────────────────────
private var documentCache: ImageVector? = null

public val UnaIcons.x24.Document: ImageVector
	get() {
		// A non-null cache is returned at once, so the builder below runs only while the cache is
		// still null, and the final !! reads the value just assigned.
		if (documentCache != null) return documentCache!!
		documentCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Document",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // This is the inner edge, with radius-1 corners. For example, the curve from
                    // (6, 5.00122) to (7, 4.00122) puts its control points 0.44772 from the
                    // corner, about 0.5523 of the radius, to approximate a quarter circle. The
                    // step from (13, 4) down to (15, 9) and across to (18, 9) traces the fold
                    // notch.
                    moveTo(6f, 5.00122f)
                    curveTo(6f, 4.44894f, 6.44772f, 4.00122f, 7f, 4.00122f)
                    horizontalLineTo(13f)
                    verticalLineTo(7f)
                    curveTo(13f, 8.10457f, 13.8954f, 9f, 15f, 9f)
                    horizontalLineTo(18f)
                    verticalLineTo(19.0012f)
                    curveTo(18f, 19.5535f, 17.5523f, 20.0012f, 17f, 20.0012f)
                    horizontalLineTo(7f)
                    curveTo(6.44772f, 20.0012f, 6f, 19.5535f, 6f, 19.0012f)
                    verticalLineTo(5.00122f)
                    close()
                    // This is the outer edge, with radius-3 corners whose control points sit
                    // 1.65685 from the corner. The diagonal from (15.2928, 2.87964) to (19.1211,
                    // 6.70699) cuts off the top right corner. A point between the two edges lies
                    // inside one subpath and is filled, while a point inside both counts two and
                    // stays empty.
                    moveTo(7f, 2.00122f)
                    curveTo(5.34315f, 2.00122f, 4f, 3.34437f, 4f, 5.00122f)
                    verticalLineTo(19.0012f)
                    curveTo(4f, 20.6581f, 5.34315f, 22.0012f, 7f, 22.0012f)
                    horizontalLineTo(17f)
                    curveTo(18.6569f, 22.0012f, 20f, 20.6581f, 20f, 19.0012f)
                    verticalLineTo(8.82857f)
                    curveTo(20f, 8.03279f, 19.6838f, 7.26962f, 19.1211f, 6.70699f)
                    lineTo(15.2928f, 2.87964f)
                    curveTo(14.7302f, 2.31719f, 13.9672f, 2.00122f, 13.1717f, 2.00122f)
                    horizontalLineTo(7f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
		return documentCache!!
	}
