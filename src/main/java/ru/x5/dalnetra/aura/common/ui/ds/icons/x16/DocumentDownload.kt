/*
 * Supplies the 16x16 document-with-down-arrow icon as an extension property on HaloIcons.X16, and
 * builds the ImageVector on first read, then returns the cached instance afterwards. The single
 * black-filled path has three closed subpaths: a document outline with a gap in its bottom edge,
 * an arrow that sits in that gap, and the folded corner. The outline and the corner use the same
 * coordinates as the cross variant; only the lower part of the outline and the middle subpath
 * differ.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read; the getter stores the built vector here and never clears it.
 */
private var cachedDocumentDownload: ImageVector? = null

/**
 * Small.DocumentDownload: 16x16 document icon with a down arrow, built on first access and cached.
 */
public val HaloIcons.X16.DocumentDownload: ImageVector
    get() {
        // Later reads skip the builder and return the stored vector.
        if (cachedDocumentDownload != null) {
            return cachedDocumentDownload!!
        }
        // A 16x16 viewport at a 16dp default size, so path units equal dp unless the caller
        // resizes the icon.
        cachedDocumentDownload = ImageVector.Builder(
            name = "Small.DocumentDownload",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = DefaultFillType,
            ) {
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.960f, 4.399f, 14.250f, 5.099f, 14.250f, 5.828f)
                // Here the right side runs down to y 13 and curves into the bottom edge, which
                // then stops at x 11 with a rounded cap reaching 10.25.
                verticalLineTo(13f)
                curveTo(14.250f, 14.519f, 13.019f, 15.750f, 11.500f, 15.750f)
                horizontalLineTo(11f)
                curveTo(10.586f, 15.750f, 10.250f, 15.414f, 10.250f, 15f)
                curveTo(10.250f, 14.586f, 10.586f, 14.250f, 11f, 14.250f)
                horizontalLineTo(11.500f)
                curveTo(12.190f, 14.250f, 12.750f, 13.690f, 12.750f, 13f)
                verticalLineTo(6.750f)
                horizontalLineTo(8.500f)
                curveTo(8.086f, 6.750f, 7.750f, 6.414f, 7.750f, 6f)
                verticalLineTo(1.750f)
                horizontalLineTo(4.500f)
                curveTo(3.810f, 1.750f, 3.250f, 2.310f, 3.250f, 3f)
                verticalLineTo(13f)
                curveTo(3.250f, 13.690f, 3.810f, 14.250f, 4.500f, 14.250f)
                // The left part of the bottom edge ends at x 5 with a cap reaching 5.75. That
                // leaves the span from 5.75 to 10.25 open for the arrow head.
                horizontalLineTo(5f)
                curveTo(5.414f, 14.250f, 5.750f, 14.586f, 5.750f, 15f)
                curveTo(5.750f, 15.388f, 5.455f, 15.708f, 5.077f, 15.746f)
                lineTo(5f, 15.750f)
                horizontalLineTo(4.500f)
                curveTo(2.981f, 15.750f, 1.750f, 14.519f, 1.750f, 13f)
                verticalLineTo(3f)
                curveTo(1.750f, 1.481f, 2.981f, 0.250f, 4.500f, 0.250f)
                horizontalLineTo(8.672f)
                close()
                // Arrow subpath: a 1.5-wide shaft centred on x 8 runs from y 9 down to 12.189, and
                // the head's tip is at (8, 14.75).
                moveTo(8f, 8.25f)
                curveTo(8.414f, 8.250f, 8.750f, 8.586f, 8.750f, 9f)
                verticalLineTo(12.189f)
                lineTo(9.470f, 11.470f)
                curveTo(9.763f, 11.177f, 10.237f, 11.177f, 10.530f, 11.470f)
                curveTo(10.823f, 11.763f, 10.823f, 12.237f, 10.530f, 12.530f)
                // The right arm runs at 45 degrees: from (10.53, 12.53) to (8.53, 14.53) is 2
                // units on each axis.
                lineTo(8.530f, 14.530f)
                curveTo(8.390f, 14.671f, 8.199f, 14.750f, 8f, 14.750f)
                curveTo(7.801f, 14.750f, 7.610f, 14.671f, 7.470f, 14.530f)
                // The left arm mirrors the right one about x 8, since 5.47 and 10.53 both lie 2.53
                // from the centre line.
                lineTo(5.470f, 12.529f)
                curveTo(5.177f, 12.236f, 5.177f, 11.762f, 5.470f, 11.469f)
                curveTo(5.763f, 11.176f, 6.237f, 11.176f, 6.530f, 11.469f)
                lineTo(7.250f, 12.189f)
                verticalLineTo(9f)
                curveTo(7.250f, 8.586f, 7.586f, 8.250f, 8f, 8.250f)
                close()
                // Folded corner subpath: a filled triangle whose curved edge joins (12.607, 5.25)
                // to (9.25, 1.892), placed in the notch at the outline's top right.
                moveTo(9.250f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.950f, 9.250f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }.build()
        // Always non-null here, because the builder result is assigned just above.
        return cachedDocumentDownload!!
    }
