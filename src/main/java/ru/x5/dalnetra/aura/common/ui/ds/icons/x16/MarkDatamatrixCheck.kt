/*
 * Supplies a 16-by-16 icon as an ImageVector extension property on HaloIcons.X16, built on the
 * first read and cached in the file-private backing field. All of the geometry sits in one path
 * with the default nonzero fill. So whether a subpath adds area or cuts it out depends on the
 * direction it is traced and on what it overlaps. The drawing is a disc at the lower right with a
 * check mark cut into it, plus a block of square cells at the upper left.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
public val HaloIcons.X16.MarkDatamatrixCheck: ImageVector
    get() {
        // Later reads return the instance built here, and the builder runs only while the backing
        // field is still null.
        if (_MarkDatamatrixCheck != null) return _MarkDatamatrixCheck!!
        _MarkDatamatrixCheck = ImageVector.Builder(
            name = "Small.MarkDatamatrixCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // No pathFillType is given, so the nonzero winding rule applies to every subpath
            // below.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Disc of radius 4 centred at (12, 12), traced through its right, bottom and left
                // points. With y growing downward, that runs clockwise on screen.
                moveTo(12.0f, 8.0f)
                curveTo(14.209f, 8.0f, 16.0f, 9.791f, 16.0f, 12.0f)
                curveTo(16.0f, 14.209f, 14.209f, 16.0f, 12.0f, 16.0f)
                curveTo(9.791f, 16.0f, 8.0f, 14.209f, 8.0f, 12.0f)
                curveTo(8.0f, 9.791f, 9.791f, 8.0f, 12.0f, 8.0f)
                close()
                // Outline of the main cell block: a stepped edge on a grid of about 1.333 units
                // between x 2 and 10. It has rounded corners at the lower left and at the top of
                // the left edge.
                moveTo(10.0f, 3.333f)
                horizontalLineTo(7.333f)
                verticalLineTo(4.667f)
                horizontalLineTo(6.0f)
                verticalLineTo(3.333f)
                horizontalLineTo(4.667f)
                verticalLineTo(4.667f)
                horizontalLineTo(3.334f)
                verticalLineTo(6.0f)
                horizontalLineTo(4.667f)
                verticalLineTo(8.667f)
                horizontalLineTo(3.334f)
                verticalLineTo(11.333f)
                horizontalLineTo(4.667f)
                verticalLineTo(10.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(8.667f)
                horizontalLineTo(7.333f)
                verticalLineTo(12.667f)
                horizontalLineTo(7.334f)
                verticalLineTo(14.0f)
                horizontalLineTo(3.334f)
                curveTo(2.598f, 14.0f, 2.0f, 13.403f, 2.0f, 12.667f)
                verticalLineTo(2.667f)
                curveTo(2.0f, 2.299f, 2.299f, 2.0f, 2.667f, 2.0f)
                curveTo(3.035f, 2.0f, 3.334f, 2.299f, 3.334f, 2.667f)
                verticalLineTo(3.333f)
                horizontalLineTo(4.667f)
                verticalLineTo(2.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(3.333f)
                close()
                // Check mark traced the other way round on screen, running leftward along its top
                // edge first. Inside the disc its winding cancels the disc's, so it shows as a
                // cut-out.
                moveTo(13.686f, 10.102f)
                curveTo(13.374f, 9.907f, 12.964f, 10.002f, 12.769f, 10.314f)
                lineTo(11.546f, 12.269f)
                lineTo(11.139f, 11.862f)
                lineTo(10.667f, 12.334f)
                lineTo(10.195f, 12.805f)
                lineTo(11.195f, 13.805f)
                curveTo(11.339f, 13.948f, 11.541f, 14.019f, 11.742f, 13.996f)
                curveTo(11.944f, 13.973f, 12.125f, 13.859f, 12.232f, 13.686f)
                lineTo(13.899f, 11.021f)
                curveTo(14.094f, 10.708f, 13.998f, 10.297f, 13.686f, 10.102f)
                close()
                // Small half-round piece beside the short arm of the check, also traced
                // counterclockwise on screen. It too cancels the disc, rounding off that arm's
                // end.
                moveTo(11.139f, 11.862f)
                curveTo(10.878f, 11.602f, 10.456f, 11.602f, 10.195f, 11.862f)
                curveTo(9.935f, 12.123f, 9.935f, 12.544f, 10.195f, 12.805f)
                lineTo(11.139f, 11.862f)
                close()
                // Each following closed run is a separate square or L-shaped cell of the block.
                // None of them reaches the disc, so they leave the check cut-out unaffected.
                moveTo(4.667f, 12.667f)
                horizontalLineTo(6.0f)
                verticalLineTo(11.333f)
                horizontalLineTo(4.667f)
                verticalLineTo(12.667f)
                close()
                moveTo(8.667f, 8.667f)
                horizontalLineTo(7.333f)
                verticalLineTo(7.333f)
                horizontalLineTo(8.667f)
                verticalLineTo(8.667f)
                close()
                moveTo(7.333f, 7.333f)
                horizontalLineTo(6.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(7.333f)
                verticalLineTo(7.333f)
                close()
                moveTo(10.0f, 7.333f)
                horizontalLineTo(8.667f)
                verticalLineTo(6.0f)
                horizontalLineTo(7.333f)
                verticalLineTo(4.667f)
                horizontalLineTo(10.0f)
                verticalLineTo(7.333f)
                close()
                moveTo(12.667f, 7.333f)
                horizontalLineTo(11.333f)
                verticalLineTo(4.667f)
                horizontalLineTo(12.667f)
                verticalLineTo(7.333f)
                close()
                moveTo(6.0f, 6.0f)
                horizontalLineTo(4.667f)
                verticalLineTo(4.667f)
                horizontalLineTo(6.0f)
                verticalLineTo(6.0f)
                close()
                moveTo(11.333f, 4.667f)
                horizontalLineTo(10.0f)
                verticalLineTo(3.333f)
                horizontalLineTo(11.333f)
                verticalLineTo(4.667f)
                close()
                // Top-right cell, with its upper-right corner rounded by a curve of radius about
                // 1.333.
                moveTo(12.667f, 2.0f)
                curveTo(13.403f, 2.0f, 14.0f, 2.597f, 14.0f, 3.333f)
                verticalLineTo(4.667f)
                horizontalLineTo(12.667f)
                verticalLineTo(3.333f)
                horizontalLineTo(11.333f)
                verticalLineTo(2.0f)
                horizontalLineTo(12.667f)
                close()
            }
        }.build()

        return _MarkDatamatrixCheck!!
    }

/**
 * File-private cache for the getter. It is null until the first read builds the vector.
 */
private var _MarkDatamatrixCheck: ImageVector? = null
