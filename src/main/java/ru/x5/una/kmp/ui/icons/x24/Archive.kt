/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built once on first
 * read and then kept in the file-private variable above. The icon is one black path with several
 * subpaths, and its even-odd fill turns nested subpaths into alternating filled and empty regions.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Icon: Archive
 */
private var _archive: ImageVector? = null

/**
 * The getter returns the stored vector when present; otherwise it builds one, stores it through
 * also, and returns it, so later reads skip rebuilding.
 */
val UnaIcons.x24.Archive: ImageVector
    get() = _archive ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Archive",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // Even-odd fill decides each point by how many contours enclose it: one or three means
        // filled, two means a hole.
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(2f, 4f)
            // The control points sit 1.10457 units from the corner (2 × 0.55228), which gives a
            // near quarter circle of radius 2 that ends at (4, 2).
            curveTo(2f, 2.89543f, 2.89543f, 2f, 4f, 2f)
            horizontalLineTo(20f)
            curveTo(21.1046f, 2f, 22f, 2.89543f, 22f, 4f)
            verticalLineTo(9f)
            // A radius-1 curve steps in from x 22 to x 21, so the body below is narrower than the
            // lid by one unit on each side.
            curveTo(22f, 9.55228f, 21.5523f, 10f, 21f, 10f)
            verticalLineTo(20f)
            curveTo(21f, 21.1046f, 20.1046f, 22f, 19f, 22f)
            horizontalLineTo(5f)
            curveTo(3.89543f, 22f, 3f, 21.1046f, 3f, 20f)
            verticalLineTo(10f)
            curveTo(2.44772f, 10f, 2f, 9.55228f, 2f, 9f)
            verticalLineTo(4f)
            close()
            // This rectangle lies inside the outer contour, so two contours enclose it and it
            // renders as a hole.
            moveTo(5f, 10f)
            horizontalLineTo(19f)
            verticalLineTo(20f)
            horizontalLineTo(5f)
            verticalLineTo(10f)
            close()
            moveTo(20f, 8f)
            horizontalLineTo(4f)
            verticalLineTo(4f)
            horizontalLineTo(20f)
            verticalLineTo(8f)
            close()
            // The rounded handle sits inside the hollow rectangle, so three contours enclose it
            // and it fills again.
            moveTo(10f, 12f)
            curveTo(10f, 11.4477f, 9.55228f, 11f, 9f, 11f)
            curveTo(8.44772f, 11f, 8f, 11.4477f, 8f, 12f)
            verticalLineTo(13f)
            curveTo(8f, 13.5523f, 8.44772f, 14f, 9f, 14f)
            horizontalLineTo(15f)
            curveTo(15.5523f, 14f, 16f, 13.5523f, 16f, 13f)
            verticalLineTo(12f)
            curveTo(16f, 11.4477f, 15.5523f, 11f, 15f, 11f)
            curveTo(14.4477f, 11f, 14f, 11.4477f, 14f, 12f)
            horizontalLineTo(10f)
            close()
        }
    }.build().also { _archive = it }
