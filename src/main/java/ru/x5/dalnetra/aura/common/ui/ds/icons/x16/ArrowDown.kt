/*
 * Supplies a 16 by 16 dp downward arrow icon, built on first access and cached in the file-private
 * field at the end.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ArrowDown: ImageVector
    get() {
        // A non-null field means the icon is already built; it is never reset, so the builder runs
        // only on the first call.
        if (_ArrowDown != null) {
            return _ArrowDown!!
        }
        _ArrowDown = ImageVector.Builder(
            name = "Small.ArrowDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The outline is one closed contour that does not cross itself, so even-odd fills it
            // the same way non-zero would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts beside the tip; the curve to (8.53, 13.53) rounds the point below x = 8
                // where the two head edges meet.
                moveTo(7.47f, 13.53f)
                curveTo(7.763f, 13.823f, 8.237f, 13.823f, 8.53f, 13.53f)
                lineTo(12.53f, 9.53f)
                curveTo(12.823f, 9.237f, 12.823f, 8.763f, 12.53f, 8.47f)
                curveTo(12.237f, 8.177f, 11.763f, 8.177f, 11.47f, 8.47f)
                // The shaft spans x 7.25 to 8.75, so it is 1.5 wide, and it runs up to y 3, where
                // the two curves give it a round cap of radius 0.75.
                lineTo(8.75f, 11.189f)
                verticalLineTo(3.0f)
                curveTo(8.75f, 2.586f, 8.414f, 2.25f, 8.0f, 2.25f)
                curveTo(7.586f, 2.25f, 7.25f, 2.586f, 7.25f, 3.0f)
                verticalLineTo(11.189f)
                lineTo(4.53f, 8.47f)
                curveTo(4.237f, 8.177f, 3.763f, 8.177f, 3.47f, 8.47f)
                curveTo(3.177f, 8.763f, 3.177f, 9.237f, 3.47f, 9.53f)
                lineTo(7.47f, 13.53f)
                close()
            }
        }.build()
        return _ArrowDown!!
    }

private var _ArrowDown: ImageVector? = null
