/*
 * Builds a 24 by 24 icon of a grid of square cells beside a disc with a check mark, creating the
 * ImageVector on the first read and caching it in a file-private field. Every shape is a closed
 * subpath of one path filled with the even-odd rule, so a point is painted only when it lies
 * inside an odd number of subpaths. The small squares therefore cut holes in the larger cell
 * outline that encloses them, and the check mark cuts a hole in the disc. The grid stays clear of
 * the disc, so the disc keeps its full area apart from the check.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read, then holds the vector that each later read returns.
 */
private var _markDatamatrixCheck: ImageVector? = null

public val UnaIcons.x24.MarkDatamatrixCheck: ImageVector
    get() {
        // Later reads return here, so the path is built only once.
        if (_markDatamatrixCheck != null) return _markDatamatrixCheck!!
        _markDatamatrixCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Left and bottom block: a column at x 3 to 5 running from y 3 to 21 with rounded
                // corners, plus 2-unit steps out to x 11 along the bottom. Its right edge at x 11
                // lies left of the disc, whose leftmost point is x 12.
                moveTo(4.0f, 3.0f)
                curveTo(4.55228f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                verticalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
                // Top and right block, traced as one staircase outline along 2-unit cell edges. It
                // reaches x 21 with a rounded top-right corner and never goes below y 13. Its
                // edges enclose the cells that the next four squares sit in.
                moveTo(11.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                close()
                // This 2-unit square lies inside the outline above, so it is drawn empty. For
                // example, (12,10) is inside both, a count of two, and stays unpainted.
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                close()
                // A 4 by 2 cell, x 11 to 15 and y 5 to 7, cut out in the same way.
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                // Starts again at (11,7), the corner it shares with the previous cell, and cuts
                // out the cell to its lower left, x 9 to 11 and y 7 to 9.
                moveTo(11.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.0f)
                close()
                // Cuts out the cell at x 17 to 19 and y 5 to 7, inside the staircase outline.
                moveTo(17.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(17.0f)
                close()
                // Disc of radius 6 centred at (18,18), drawn as four curves through its right,
                // bottom, left and top points. It touches the viewport's right and bottom edges at
                // 24.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // Check mark outline with rounded ends: the long stroke runs from near (20.5,15.2)
                // down to near (17.6,21.0), and the short one runs back up toward (15.3,17.8). It
                // lies wholly inside the disc, so its area counts twice and stays unpainted, and
                // the check shows as a cutout.
                moveTo(20.53f, 15.152f)
                curveTo(20.9983f, 15.4447f, 21.1407f, 16.0617f, 20.848f, 16.53f)
                lineTo(18.348f, 20.53f)
                curveTo(18.1865f, 20.7884f, 17.9159f, 20.9591f, 17.6132f, 20.9936f)
                curveTo(17.3104f, 21.0281f, 17.0084f, 20.9226f, 16.7929f, 20.7071f)
                lineTo(15.2929f, 19.2071f)
                curveTo(14.9024f, 18.8166f, 14.9024f, 18.1834f, 15.2929f, 17.7929f)
                curveTo(15.6834f, 17.4024f, 16.3166f, 17.4024f, 16.7071f, 17.7929f)
                lineTo(17.3182f, 18.404f)
                lineTo(19.152f, 15.47f)
                curveTo(19.4447f, 15.0017f, 20.0617f, 14.8593f, 20.53f, 15.152f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color(0xFF000000)),
        ).build()
        return _markDatamatrixCheck!!
    }
