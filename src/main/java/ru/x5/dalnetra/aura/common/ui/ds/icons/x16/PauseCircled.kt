/*
 * Supplies a 16-by-16 dp pause icon as a cached extension property on HaloIcons.X16: a disc with
 * two rounded vertical bars cut out of it. The getter builds the ImageVector on the first read,
 * keeps it in a file-private variable and returns that instance on later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _cached: ImageVector? = null

public val HaloIcons.X16.PauseCircled: ImageVector
    get() {
        // The path is built only on the first read.
        if (_cached != null) {
            return _cached!!
        }
        _cached = ImageVector.Builder(
            name = "Small.PauseCircled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Four cubic curves trace a circle of radius 7 around 8, 8. Control points
                    // 3.866 from each endpoint (about 0.552 of the radius) give the usual
                    // quarter-circle approximation.
                    moveTo(15.0f, 8.0f)
                    curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                    curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                    curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                    curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                    close()
                    // The left bar spans x 5.25 to 6.75 and y 5.25 to 10.75, with ends rounded at
                    // radius 0.75. A point such as 6, 8 lies inside both this bar and the circle,
                    // so even-odd filling leaves it transparent.
                    moveTo(6.0f, 10.75f)
                    curveTo(5.586f, 10.75f, 5.25f, 10.414f, 5.25f, 10.0f)
                    lineTo(5.25f, 6.0f)
                    curveTo(5.25f, 5.586f, 5.586f, 5.25f, 6.0f, 5.25f)
                    curveTo(6.414f, 5.25f, 6.75f, 5.586f, 6.75f, 6.0f)
                    lineTo(6.75f, 10.0f)
                    curveTo(6.75f, 10.414f, 6.414f, 10.75f, 6.0f, 10.75f)
                    close()
                    // The right bar mirrors the left one about x = 8 and spans x 9.25 to 10.75.
                    moveTo(9.25f, 10.0f)
                    curveTo(9.25f, 10.414f, 9.586f, 10.75f, 10.0f, 10.75f)
                    curveTo(10.414f, 10.75f, 10.75f, 10.414f, 10.75f, 10.0f)
                    lineTo(10.75f, 6.0f)
                    curveTo(10.75f, 5.586f, 10.414f, 5.25f, 10.0f, 5.25f)
                    curveTo(9.586f, 5.25f, 9.25f, 5.586f, 9.25f, 6.0f)
                    lineTo(9.25f, 10.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        // Safe to unwrap here because the assignment above has just run.
        return _cached!!
    }
