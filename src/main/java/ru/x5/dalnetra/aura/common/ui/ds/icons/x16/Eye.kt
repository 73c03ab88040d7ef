/*
 * Builds a 16 by 16 eye icon on first read from four closed subpaths filled with the even-odd
 * rule, and keeps it in a file-private field. The first read pays the build cost, and every later
 * read returns the same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Eye: ImageVector
    get() {
        if (eye != null) return eye!!
        eye = ImageVector.Builder(
            name = "Small.Eye",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Subpath 1 is the inner eye outline, spanning x 1.97 to 14.03 and y 4.75 to
                    // 11.25, with small rounded tips at both ends.
                    moveTo(1.998f, 7.932f)
                    curveTo(3.304f, 6.01f, 5.505f, 4.75f, 8.0f, 4.75f)
                    curveTo(10.495f, 4.75f, 12.696f, 6.01f, 14.002f, 7.932f)
                    curveTo(14.03f, 7.973f, 14.03f, 8.027f, 14.002f, 8.068f)
                    curveTo(12.696f, 9.99f, 10.495f, 11.25f, 8.0f, 11.25f)
                    curveTo(5.505f, 11.25f, 3.304f, 9.99f, 1.998f, 8.068f)
                    curveTo(1.97f, 8.027f, 1.97f, 7.973f, 1.998f, 7.932f)
                    close()
                    // Subpath 2 is the outer eye outline, spanning x about 0.38 to 15.62 and y
                    // 3.25 to 12.75, so it sits 1.5 units outside subpath 1 at top and bottom.
                    moveTo(8.0f, 3.25f)
                    curveTo(4.987f, 3.25f, 2.33f, 4.773f, 0.757f, 7.089f)
                    curveTo(0.384f, 7.639f, 0.384f, 8.361f, 0.757f, 8.911f)
                    curveTo(2.33f, 11.226f, 4.987f, 12.75f, 8.0f, 12.75f)
                    curveTo(11.013f, 12.75f, 13.67f, 11.226f, 15.243f, 8.911f)
                    curveTo(15.617f, 8.361f, 15.617f, 7.639f, 15.243f, 7.089f)
                    curveTo(13.67f, 4.773f, 11.013f, 3.25f, 8.0f, 3.25f)
                    close()
                    // Subpath 3 is a circle of radius 1.25 centred at (8, 8).
                    moveTo(6.75f, 8.0f)
                    curveTo(6.75f, 7.31f, 7.31f, 6.75f, 8.0f, 6.75f)
                    curveTo(8.69f, 6.75f, 9.25f, 7.31f, 9.25f, 8.0f)
                    curveTo(9.25f, 8.69f, 8.69f, 9.25f, 8.0f, 9.25f)
                    curveTo(7.31f, 9.25f, 6.75f, 8.69f, 6.75f, 8.0f)
                    close()
                    // Subpath 4 is a circle of radius 2.75 around the same centre.
                    moveTo(8.0f, 5.25f)
                    curveTo(6.481f, 5.25f, 5.25f, 6.481f, 5.25f, 8.0f)
                    curveTo(5.25f, 9.519f, 6.481f, 10.75f, 8.0f, 10.75f)
                    curveTo(9.519f, 10.75f, 10.75f, 9.519f, 10.75f, 8.0f)
                    curveTo(10.75f, 6.481f, 9.519f, 5.25f, 8.0f, 5.25f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return eye!!
    }

private var eye: ImageVector? = null
