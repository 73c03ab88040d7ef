/*
 * Defines a 16 by 16 dp vector icon on HaloIcons.X16, built lazily and cached in a file-private
 * field after the first read. The path has two closed subpaths. The left one is an upward arrow
 * centred on x 4, and the right one is a downward arrow centred on x 12. Each arrow has a 1.5-unit
 * shaft and a chevron head with rounded ends.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.UpDown: ImageVector
    get() {
        // Returns the stored vector, so the builder runs only while the field is null.
        if (_UpDown != null) return _UpDown!!

        _UpDown = ImageVector.Builder(
            name = "Small.UpDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Even-odd fill has no visible effect here, because the two subpaths never overlap.
            // The left one stays below x 7.823, and the right one stays above x 8.177.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Up arrow: the apex is rounded around (4, 1.25), and the chevron arms end at x
                // 0.47 and 7.53.
                moveTo(4.53f, 1.47f)
                curveTo(4.237f, 1.177f, 3.763f, 1.177f, 3.47f, 1.47f)
                lineTo(0.47f, 4.47f)
                curveTo(0.177f, 4.763f, 0.177f, 5.237f, 0.47f, 5.53f)
                curveTo(0.763f, 5.823f, 1.237f, 5.823f, 1.53f, 5.53f)
                // At y 3.811 the arms meet the shaft edges x 3.25 and 4.75, giving a shaft 1.5
                // units wide.
                lineTo(3.25f, 3.811f)
                verticalLineTo(14.0f)
                curveTo(3.25f, 14.414f, 3.586f, 14.75f, 4.0f, 14.75f)
                curveTo(4.414f, 14.75f, 4.75f, 14.414f, 4.75f, 14.0f)
                verticalLineTo(3.811f)
                lineTo(6.47f, 5.53f)
                curveTo(6.763f, 5.823f, 7.237f, 5.823f, 7.53f, 5.53f)
                curveTo(7.823f, 5.237f, 7.823f, 4.763f, 7.53f, 4.47f)
                lineTo(4.53f, 1.47f)
                close()
                // Down arrow: every point is the up arrow's point rotated 180 degrees about (8,
                // 8). For example, (4.53, 1.47) maps to (16 − 4.53, 16 − 1.47) = (11.47, 14.53).
                moveTo(8.47f, 11.53f)
                lineTo(11.47f, 14.53f)
                curveTo(11.763f, 14.823f, 12.237f, 14.823f, 12.53f, 14.53f)
                lineTo(15.53f, 11.53f)
                curveTo(15.823f, 11.237f, 15.823f, 10.763f, 15.53f, 10.47f)
                curveTo(15.237f, 10.177f, 14.763f, 10.177f, 14.47f, 10.47f)
                lineTo(12.75f, 12.189f)
                verticalLineTo(2.0f)
                curveTo(12.75f, 1.586f, 12.414f, 1.25f, 12.0f, 1.25f)
                curveTo(11.586f, 1.25f, 11.25f, 1.586f, 11.25f, 2.0f)
                verticalLineTo(12.189f)
                lineTo(9.53f, 10.47f)
                curveTo(9.237f, 10.177f, 8.763f, 10.177f, 8.47f, 10.47f)
                curveTo(8.177f, 10.763f, 8.177f, 11.237f, 8.47f, 11.53f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _UpDown!!
    }

// Lazily built and cached icon instance
private var _UpDown: ImageVector? = null
