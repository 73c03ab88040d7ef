/*
 * Supplies the 16x16 document-with-cross icon as an extension property on HaloIcons.X16, and
 * builds the ImageVector once, then reuses it. The getter checks the private cache and runs
 * ImageVector.Builder only while the cache is null. The builder makes one black-filled path from
 * three closed subpaths: the document outline, the cross in the outline's lower right gap, and the
 * folded corner. Every later read returns the same cached instance.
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
 * Holds the built vector between reads. It is null until the getter first runs, and the getter
 * never resets it.
 */
private var cachedDocumentCross: ImageVector? = null

/**
 * Small.DocumentCross: 16x16 document icon with a cross, built on first access and cached.
 */
public val HaloIcons.X16.DocumentCross: ImageVector
    get() {
        // Fast path: once a vector is stored, each later read returns it without rebuilding the
        // path data.
        if (cachedDocumentCross != null) {
            return cachedDocumentCross!!
        }
        // The viewport and the default size are both 16, so one path unit maps to one dp at
        // default size; drawn at 24dp, each unit becomes 1.5dp.
        cachedDocumentCross = ImageVector.Builder(
            name = "Small.DocumentCross",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // All three subpaths share this black fill and the default fill type, and none of them
            // overlaps another, so each fills as its own shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = DefaultFillType,
            ) {
                // Outline subpath: it traces the outer edge from the top of the fold, then returns
                // along the inner edge, so the filled area is a band 1.5 units wide (outer x 1.75,
                // inner x 3.25) rather than a solid page.
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.960f, 4.399f, 14.250f, 5.099f, 14.250f, 5.828f)
                // The right side stops at y 8 with a rounded end centred on (13.5, 8), which
                // leaves the lower right open for the cross.
                verticalLineTo(8f)
                curveTo(14.250f, 8.414f, 13.914f, 8.75f, 13.5f, 8.75f)
                curveTo(13.086f, 8.75f, 12.75f, 8.414f, 12.75f, 8f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 6.75f, 7.75f, 6.414f, 7.75f, 6f)
                verticalLineTo(1.75f)
                horizontalLineTo(4.5f)
                curveTo(3.810f, 1.750f, 3.250f, 2.310f, 3.250f, 3f)
                verticalLineTo(13f)
                curveTo(3.250f, 13.690f, 3.810f, 14.250f, 4.5f, 14.250f)
                // The bottom edge stops at x 7 with a rounded cap that reaches 7.75, which keeps
                // the band clear of the cross, whose leftmost point is about 8.5.
                horizontalLineTo(7f)
                lineTo(7.077f, 14.254f)
                curveTo(7.455f, 14.292f, 7.750f, 14.612f, 7.750f, 15f)
                curveTo(7.750f, 15.388f, 7.455f, 15.708f, 7.077f, 15.746f)
                lineTo(7f, 15.75f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.750f, 1.750f, 14.519f, 1.750f, 13f)
                verticalLineTo(3f)
                curveTo(1.750f, 1.481f, 2.981f, 0.250f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()
                // Cross subpath: two diagonal bars meet at (11.333, 12.667). Each arm tip is 1.47
                // from the centre on both axes (12.803 − 11.333 = 1.47, 12.667 − 11.197 = 1.47)
                // and has a rounded end.
                moveTo(12.803f, 10.137f)
                curveTo(13.096f, 9.844f, 13.570f, 9.844f, 13.863f, 10.137f)
                curveTo(14.156f, 10.430f, 14.156f, 10.904f, 13.863f, 11.197f)
                // Inner corners such as (12.394, 12.667) sit 1.061 from the centre, which is the
                // bar half-width 0.75 times the square root of 2 for a bar at 45 degrees.
                lineTo(12.394f, 12.667f)
                lineTo(13.863f, 14.137f)
                lineTo(13.915f, 14.193f)
                curveTo(14.155f, 14.488f, 14.138f, 14.923f, 13.863f, 15.197f)
                curveTo(13.589f, 15.472f, 13.154f, 15.489f, 12.859f, 15.249f)
                lineTo(12.803f, 15.197f)
                lineTo(11.333f, 13.727f)
                lineTo(9.863f, 15.197f)
                curveTo(9.570f, 15.490f, 9.096f, 15.490f, 8.803f, 15.197f)
                curveTo(8.510f, 14.905f, 8.510f, 14.430f, 8.803f, 14.137f)
                lineTo(10.273f, 12.667f)
                lineTo(8.803f, 11.197f)
                curveTo(8.510f, 10.905f, 8.510f, 10.430f, 8.803f, 10.137f)
                curveTo(9.096f, 9.844f, 9.570f, 9.844f, 9.863f, 10.137f)
                lineTo(11.333f, 11.606f)
                lineTo(12.803f, 10.137f)
                close()
                // Folded corner subpath: a triangle with a curved hypotenuse that fills the notch
                // the outline leaves at top right, with its straight sides along x 9.25 and y
                // 5.25.
                moveTo(9.25f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.950f, 9.250f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }.build()
        // Non-null here because the assignment above completes before this return.
        return cachedDocumentCross!!
    }
