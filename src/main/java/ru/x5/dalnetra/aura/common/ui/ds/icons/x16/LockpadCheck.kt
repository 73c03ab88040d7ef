/*
 * Builds a 16 by 16 dp single-colour vector image on first access and caches it for reuse. When
 * the private field is empty, the getter runs an ImageVector.Builder with one black even-odd path
 * of four nested closed subpaths. Each nesting level flips between painted and unpainted, giving a
 * solid outer band, two holes and a filled inner stroke.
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
 * Holds the built vector after the first read; it stays null until then, and each later read
 * returns the same instance.
 */
private var _lockpadCheck: ImageVector? = null

val HaloIcons.X16.LockpadCheck: ImageVector
    get() {
        if (_lockpadCheck != null) return _lockpadCheck!!
        // A 16 by 16 viewport at 16 dp maps one path unit to one dp.
        _lockpadCheck = ImageVector.Builder("Small.LockpadCheck", 16.dp, 16.dp, 16f, 16f)
            .apply {
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 0f,
                    pathFillType = PathFillType.EvenOdd) {
                    // Outer outline, a rounded upper part from y 0.25 over a rounded box from y
                    // 5.354 to 15.75; everything else is cut from or placed inside it.
                    moveTo(5.348f, 1.348f)
                    curveTo(6.052f, 0.645f, 7.005f, 0.25f, 8f, 0.25f)
                    curveTo(8.995f, 0.25f, 9.948f, 0.645f, 10.652f, 1.348f)
                    curveTo(11.355f, 2.052f, 11.75f, 3.005f, 11.75f, 4f)
                    verticalLineTo(5.354f)
                    curveTo(12.904f, 5.68f, 13.75f, 6.741f, 13.75f, 8f)
                    verticalLineTo(13f)
                    curveTo(13.75f, 14.519f, 12.519f, 15.75f, 11f, 15.75f)
                    horizontalLineTo(5f)
                    curveTo(3.481f, 15.75f, 2.25f, 14.519f, 2.25f, 13f)
                    verticalLineTo(8f)
                    curveTo(2.25f, 6.741f, 3.096f, 5.68f, 4.25f, 5.354f)
                    verticalLineTo(4f)
                    curveTo(4.25f, 3.005f, 4.645f, 2.052f, 5.348f, 1.348f)
                    close()
                    // This region, from x 5.75 to 10.25 and y 1.75 to 5.25, is inside the outer
                    // outline too, so even-odd counts it twice and leaves it unpainted.
                    moveTo(9.591f, 2.409f)
                    curveTo(10.013f, 2.831f, 10.25f, 3.403f, 10.25f, 4f)
                    verticalLineTo(5.25f)
                    horizontalLineTo(5.75f)
                    verticalLineTo(4f)
                    curveTo(5.75f, 3.403f, 5.987f, 2.831f, 6.409f, 2.409f)
                    curveTo(6.831f, 1.987f, 7.403f, 1.75f, 8f, 1.75f)
                    curveTo(8.597f, 1.75f, 9.169f, 1.987f, 9.591f, 2.409f)
                    close()
                    // The inner rounded box, from (3.75, 6.75) to (12.25, 14.25), is also nested
                    // in the outer outline and left unpainted, leaving a 1.5-unit painted band
                    // around it.
                    moveTo(3.75f, 8f)
                    curveTo(3.75f, 7.31f, 4.31f, 6.75f, 5f, 6.75f)
                    horizontalLineTo(11f)
                    curveTo(11.69f, 6.75f, 12.25f, 7.31f, 12.25f, 8f)
                    verticalLineTo(13f)
                    curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11f, 14.25f)
                    horizontalLineTo(5f)
                    curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13f)
                    verticalLineTo(8f)
                    close()
                    // This bent stroke, with its lower point near (7.5, 12.5) and its upper end
                    // near (11, 8.5), lies inside both outlines above; a count of three is odd, so
                    // even-odd paints it again.
                    moveTo(11.03f, 9.53f)
                    curveTo(11.323f, 9.237f, 11.323f, 8.763f, 11.03f, 8.47f)
                    curveTo(10.737f, 8.177f, 10.263f, 8.177f, 9.97f, 8.47f)
                    lineTo(7.5f, 10.939f)
                    lineTo(6.53f, 9.97f)
                    curveTo(6.237f, 9.677f, 5.763f, 9.677f, 5.47f, 9.97f)
                    curveTo(5.177f, 10.263f, 5.177f, 10.737f, 5.47f, 11.03f)
                    lineTo(6.97f, 12.53f)
                    curveTo(7.263f, 12.823f, 7.737f, 12.823f, 8.03f, 12.53f)
                    lineTo(11.03f, 9.53f)
                    close()
                }
            }
            .build()
        return _lockpadCheck!!
    }
