/*
 * On first read, builds a 16 by 16 vector icon of two filled right triangles with rounded corners
 * and stores it in a file-private field, so later reads return that same ImageVector. The viewport
 * equals the default size, so one path unit is one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Expand: ImageVector
    get() {
        // Every read after the first returns here; the field is written only by the assignment
        // below.
        if (expand != null) return expand!!
        expand = ImageVector.Builder(
            name = "Small.Expand",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathData {
                    // First triangle: right angle near (11.924, 11.924), hypotenuse from (11.242,
                    // 6.951) down to (7.233, 11.924).
                    moveTo(11.242f, 6.951f)
                    curveTo(11.494f, 6.699f, 11.924f, 6.877f, 11.924f, 7.234f)
                    lineTo(11.924f, 11.525f)
                    curveTo(11.924f, 11.745f, 11.745f, 11.924f, 11.524f, 11.924f)
                    lineTo(7.233f, 11.924f)
                    curveTo(6.877f, 11.924f, 6.699f, 11.493f, 6.951f, 11.241f)
                    lineTo(11.242f, 6.951f)
                    close()
                    // Second triangle mirrors the first through (8, 8), since 16 − 11.924 = 4.076,
                    // putting its right angle near the upper-left corner.
                    moveTo(4.075f, 4.476f)
                    curveTo(4.076f, 4.255f, 4.255f, 4.076f, 4.475f, 4.076f)
                    lineTo(8.766f, 4.076f)
                    curveTo(9.123f, 4.076f, 9.302f, 4.507f, 9.05f, 4.759f)
                    lineTo(4.759f, 9.05f)
                    curveTo(4.507f, 9.302f, 4.075f, 9.123f, 4.075f, 8.767f)
                    lineTo(4.075f, 4.476f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return expand!!
    }

private var expand: ImageVector? = null
