/*
 * Builds a 16 by 16 dp single-colour vector image on first access and keeps it for reuse. The
 * getter checks a private cached field, and only when it is empty runs an ImageVector.Builder with
 * one black even-odd path of four subpaths. Three subpaths draw an outline split by two short
 * diagonal cuts and two gaps, and the fourth draws a diagonal stroke ending in a corner at the
 * lower right.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector after the first getter call, so the path is built once and every later
 * read returns that same instance; it stays null until then.
 */
private var _lockpadArrowRightDown: ImageVector? = null

val HaloIcons.X16.LockpadArrowRightDown: ImageVector
    get() {
        // Returns the cached vector at once when it exists, so the builder below runs only while
        // the field is null.
        if (_lockpadArrowRightDown != null) return _lockpadArrowRightDown!!
        // Default width and height are 16 dp and the viewport is 16 by 16 units, so one path unit
        // maps to one dp; for example (8, 0.25) lies at the horizontal centre, 0.25 dp below the
        // top edge.
        _lockpadArrowRightDown = ImageVector.Builder("Small.LockpadArrowRightDown", 16.dp, 16.dp, 16f, 16f)
            .apply {
                // Even-odd fill makes a region nested inside two subpaths count twice and stay
                // unpainted, which the third subpath depends on.
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f,
                    pathFillType = PathFillType.EvenOdd) {
                    // Left half of the outline: it starts at the top centre (8, 0.25), is cut by a
                    // diagonal to (8.751, 1.879), and stops with a rounded end at x 7.25 on the
                    // bottom edge, leaving a gap up to x 8.75.
                    moveTo(6.565f, 0.535f)
                    curveTo(7.02f, 0.347f, 7.508f, 0.25f, 8f, 0.25f)
                    lineTo(8.751f, 1.879f)
                    curveTo(8.51f, 1.794f, 8.256f, 1.75f, 8f, 1.75f)
                    curveTo(7.705f, 1.75f, 7.412f, 1.808f, 7.139f, 1.921f)
                    curveTo(6.866f, 2.034f, 6.618f, 2.2f, 6.409f, 2.409f)
                    curveTo(6.2f, 2.618f, 6.034f, 2.866f, 5.921f, 3.139f)
                    curveTo(5.808f, 3.412f, 5.75f, 3.705f, 5.75f, 4f)
                    verticalLineTo(5.25f)
                    horizontalLineTo(10.25f)
                    verticalLineTo(5.129f)
                    lineTo(10.998f, 6.75f)
                    horizontalLineTo(5f)
                    curveTo(4.31f, 6.75f, 3.75f, 7.31f, 3.75f, 8f)
                    verticalLineTo(13f)
                    curveTo(3.75f, 13.69f, 4.31f, 14.25f, 5f, 14.25f)
                    horizontalLineTo(6.5f)
                    curveTo(6.914f, 14.25f, 7.25f, 14.586f, 7.25f, 15f)
                    curveTo(7.25f, 15.414f, 6.914f, 15.75f, 6.5f, 15.75f)
                    horizontalLineTo(5f)
                    curveTo(3.481f, 15.75f, 2.25f, 14.519f, 2.25f, 13f)
                    verticalLineTo(8f)
                    curveTo(2.25f, 6.741f, 3.096f, 5.68f, 4.25f, 5.354f)
                    verticalLineTo(4f)
                    curveTo(4.25f, 3.508f, 4.347f, 3.02f, 4.535f, 2.565f)
                    curveTo(4.724f, 2.11f, 5f, 1.697f, 5.348f, 1.348f)
                    curveTo(5.697f, 1f, 6.11f, 0.724f, 6.565f, 0.535f)
                    close()
                    // Right half of the outline: it meets the left half along the diagonals
                    // through (10.25, 5.129) to (10.998, 6.75) and through (8, 0.25), and stops
                    // with a rounded end at y 9.25 on the right edge, leaving a gap down to y
                    // 10.75.
                    moveTo(10.25f, 5.125f)
                    lineTo(11f, 6.75f)
                    curveTo(11.69f, 6.75f, 12.25f, 7.31f, 12.25f, 8f)
                    verticalLineTo(8.5f)
                    curveTo(12.25f, 8.914f, 12.586f, 9.25f, 13f, 9.25f)
                    curveTo(13.414f, 9.25f, 13.75f, 8.914f, 13.75f, 8.5f)
                    verticalLineTo(8f)
                    curveTo(13.75f, 6.741f, 12.904f, 5.68f, 11.75f, 5.354f)
                    verticalLineTo(4f)
                    curveTo(11.75f, 3.508f, 11.653f, 3.02f, 11.465f, 2.565f)
                    curveTo(11.276f, 2.11f, 11f, 1.697f, 10.652f, 1.348f)
                    curveTo(10.303f, 1f, 9.89f, 0.724f, 9.435f, 0.535f)
                    curveTo(8.98f, 0.347f, 8.492f, 0.25f, 8f, 0.25f)
                    lineTo(8.752f, 1.879f)
                    curveTo(8.752f, 1.879f, 8.752f, 1.879f, 8.751f, 1.879f)
                    lineTo(10.25f, 5.129f)
                    verticalLineTo(5.125f)
                    close()
                    // This sliver lies inside the area closed by the previous subpath, between the
                    // diagonal from (10.25, 5.125) to (8.752, 1.879) and the inner curve, so
                    // even-odd counts it twice and leaves it empty.
                    moveTo(10.25f, 5.125f)
                    lineTo(8.752f, 1.879f)
                    curveTo(8.789f, 1.892f, 8.825f, 1.906f, 8.861f, 1.921f)
                    curveTo(9.134f, 2.034f, 9.382f, 2.2f, 9.591f, 2.409f)
                    curveTo(9.8f, 2.618f, 9.966f, 2.866f, 10.079f, 3.139f)
                    curveTo(10.192f, 3.412f, 10.25f, 3.705f, 10.25f, 4f)
                    verticalLineTo(5.125f)
                    close()
                    // Diagonal stroke from near (8.5, 10.5) down to a square corner at (13.75,
                    // 15.75), with arms running left to x 8.75 and up to y 10.75, filling the two
                    // gaps left in the outline.
                    moveTo(13.75f, 15f)
                    curveTo(13.75f, 15.199f, 13.671f, 15.39f, 13.53f, 15.53f)
                    curveTo(13.39f, 15.671f, 13.199f, 15.75f, 13f, 15.75f)
                    horizontalLineTo(9.5f)
                    curveTo(9.086f, 15.75f, 8.75f, 15.414f, 8.75f, 15f)
                    curveTo(8.75f, 14.586f, 9.086f, 14.25f, 9.5f, 14.25f)
                    horizontalLineTo(11.189f)
                    lineTo(7.97f, 11.03f)
                    curveTo(7.677f, 10.737f, 7.677f, 10.263f, 7.97f, 9.97f)
                    curveTo(8.263f, 9.677f, 8.737f, 9.677f, 9.03f, 9.97f)
                    lineTo(12.25f, 13.189f)
                    verticalLineTo(11.5f)
                    curveTo(12.25f, 11.086f, 12.586f, 10.75f, 13f, 10.75f)
                    curveTo(13.414f, 10.75f, 13.75f, 11.086f, 13.75f, 11.5f)
                    verticalLineTo(15f)
                    close()
                }
            }
            .build()
        // The field was just assigned above, so the non-null assertion holds here.
        return _lockpadArrowRightDown!!
    }
