/*
 * Lazily builds the 24-unit icon of an archive box with an arrow rising out of it, and caches it
 * in a file-private variable that the getter checks first and fills after its single build. One
 * black even-odd path holds two closed subpaths: the arrow, and the box band with gaps for the
 * arrow to pass through. Neither subpath overlaps the other, so both are painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read. Only the getter below sets it.
 */
private var archiveExtractCache: ImageVector? = null

val HaloIcons.X24.ArchiveExtract: ImageVector
    get() {
        val cached = archiveExtractCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Medium.ArchiveExtract",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Up arrow
                moveTo(13f, 4.415f)
                // The shaft spans x 11 to 13 and ends at y 14 in a round cap of radius 1 centred
                // near (12, 13).
                verticalLineTo(13.001f)
                curveTo(13f, 13.554f, 12.552f, 14.001f, 12f, 14.001f)
                curveTo(11.448f, 14.001f, 11f, 13.554f, 11f, 13.001f)
                verticalLineTo(4.415f)
                lineTo(9.707f, 5.708f)
                curveTo(9.317f, 6.099f, 8.683f, 6.099f, 8.293f, 5.708f)
                curveTo(7.902f, 5.318f, 7.902f, 4.685f, 8.293f, 4.294f)
                // Each arm runs at 45 degrees and is 2 units thick. The left arm lies between x +
                // y = 12.587 and x + y = 15.415, and 2.828 divided by the square root of 2 gives
                // 2.
                lineTo(11.293f, 1.294f)
                curveTo(11.683f, 0.904f, 12.317f, 0.904f, 12.707f, 1.294f)
                lineTo(15.707f, 4.294f)
                curveTo(16.098f, 4.685f, 16.098f, 5.318f, 15.707f, 5.708f)
                curveTo(15.317f, 6.099f, 14.683f, 6.099f, 14.293f, 5.708f)
                lineTo(13f, 4.415f)
                close()

                // Archive box
                moveTo(5f, 10f)
                horizontalLineTo(10f)
                verticalLineTo(8f)
                horizontalLineTo(4f)
                verticalLineTo(4f)
                horizontalLineTo(7.173f)
                // This edge lies on x + y = 11.173, parallel to the left arm's 12.587. The
                // difference of 1.414 gives a 1-unit clearance.
                lineTo(7.586f, 3.587f)
                lineTo(9.173f, 2f)
                horizontalLineTo(4f)
                curveTo(2.895f, 2f, 2f, 2.895f, 2f, 4f)
                verticalLineTo(9f)
                curveTo(2f, 9.552f, 2.448f, 10f, 3f, 10f)
                verticalLineTo(20f)
                curveTo(3f, 21.105f, 3.895f, 22f, 5f, 22f)
                horizontalLineTo(19f)
                curveTo(20.105f, 22f, 21f, 21.105f, 21f, 20f)
                verticalLineTo(10f)
                curveTo(21.552f, 10f, 22f, 9.552f, 22f, 9f)
                verticalLineTo(4f)
                curveTo(22f, 2.895f, 21.105f, 2f, 20f, 2f)
                horizontalLineTo(14.827f)
                // Mirrors the left cut about x 12: 16.414 = 24 − 7.586 and 16.827 = 24 − 7.173.
                lineTo(16.414f, 3.587f)
                lineTo(16.827f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                // The lid's bottom band stops at x 14, leaving the 2-unit shaft 1 unit of
                // clearance on each side.
                horizontalLineTo(14f)
                verticalLineTo(10f)
                horizontalLineTo(19f)
                verticalLineTo(20f)
                horizontalLineTo(5f)
                verticalLineTo(10f)
                close()
            }
        }.build()
        archiveExtractCache = image
        return image
    }
