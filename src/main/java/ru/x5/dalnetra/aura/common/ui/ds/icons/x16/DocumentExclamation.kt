/*
 * Provides a 16×16 document icon with a circular exclamation badge at the bottom right, as a
 * Compose ImageVector extension on HaloIcons.X16. The vector is built once on first read and
 * cached in a private field for later reads. It is a single path using the default nonzero fill,
 * where holes come from contours wound opposite to the shape around them rather than from even-odd
 * nesting. The document outline is traced as one band-shaped contour with a gap where the badge
 * sits.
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
 * Null until the first read of the getter, then holds the built vector.
 */
private var _documentExclamation: ImageVector? = null

val HaloIcons.X16.DocumentExclamation: ImageVector
    get() {
        // Returns the cached instance when present; otherwise builds, stores through also(), and
        // returns the new vector.
        return _documentExclamation ?: ImageVector.Builder(
            name = "Small.DocumentExclamation",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Nonzero filling: the dot, the bar and the fold triangle are drawn counterclockwise,
            // against the clockwise circle and outline, so their winding sums to zero and they
            // show as holes.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = DefaultFillType) {
                // Badge disc centred at (11.333,12.5) with radius 3.5 (14.833 − 11.333), traced
                // clockwise.
                moveTo(11.333f, 9f)
                curveTo(13.266f, 9f, 14.833f, 10.567f, 14.833f, 12.5f)
                curveTo(14.833f, 14.433f, 13.266f, 16f, 11.333f, 16f)
                curveTo(9.4f, 16f, 7.833f, 14.433f, 7.833f, 12.5f)
                curveTo(7.833f, 10.567f, 9.4f, 9f, 11.333f, 9f)
                close()
                // Outline band traced as one contour: outer edge clockwise, then back along the
                // inner edge. It stops short of the badge with rounded ends.
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.96f, 4.399f, 14.25f, 5.099f, 14.25f, 5.828f)
                // Right edge ends at y 8 with a half-round cap of radius 0.75 centred at (13.5,8),
                // keeping the 1.5 stroke width.
                verticalLineTo(8f)
                curveTo(14.25f, 8.414f, 13.914f, 8.75f, 13.5f, 8.75f)
                curveTo(13.086f, 8.75f, 12.75f, 8.414f, 12.75f, 8f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 6.75f, 7.75f, 6.414f, 7.75f, 6f)
                verticalLineTo(1.75f)
                horizontalLineTo(4.5f)
                curveTo(3.81f, 1.75f, 3.25f, 2.31f, 3.25f, 3f)
                verticalLineTo(13f)
                curveTo(3.25f, 13.69f, 3.81f, 14.25f, 4.5f, 14.25f)
                horizontalLineTo(7f)
                // Bottom edge ends near x 7 with a rounded cap spanning y 14.25 to 15.75, clear of
                // the badge's left edge at x 7.833.
                lineTo(7.077f, 14.254f)
                curveTo(7.455f, 14.292f, 7.75f, 14.612f, 7.75f, 15f)
                curveTo(7.75f, 15.388f, 7.455f, 15.708f, 7.077f, 15.746f)
                lineTo(7f, 15.75f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.75f, 1.75f, 14.519f, 1.75f, 13f)
                verticalLineTo(3f)
                curveTo(1.75f, 1.481f, 2.981f, 0.25f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()
                // Exclamation dot, radius about 0.583 around (11.333,14.25), wound
                // counterclockwise to cut through the disc.
                moveTo(11.333f, 13.667f)
                curveTo(11.011f, 13.667f, 10.75f, 13.928f, 10.75f, 14.25f)
                curveTo(10.75f, 14.572f, 11.011f, 14.833f, 11.333f, 14.833f)
                curveTo(11.655f, 14.833f, 11.917f, 14.572f, 11.917f, 14.25f)
                curveTo(11.917f, 13.928f, 11.655f, 13.667f, 11.333f, 13.667f)
                close()
                // Exclamation bar, a 1.5-wide capsule from y 10 to 13.25, also counterclockwise so
                // it becomes a hole.
                moveTo(11.333f, 10f)
                curveTo(10.919f, 10f, 10.583f, 10.336f, 10.583f, 10.75f)
                verticalLineTo(12.5f)
                curveTo(10.583f, 12.914f, 10.919f, 13.25f, 11.333f, 13.25f)
                curveTo(11.747f, 13.25f, 12.083f, 12.914f, 12.083f, 12.5f)
                verticalLineTo(10.75f)
                curveTo(12.083f, 10.336f, 11.747f, 10f, 11.333f, 10f)
                close()
                // Fold triangle, wound counterclockwise (right, up-left, down) so it cancels the
                // clockwise band it lies in.
                moveTo(9.25f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.95f, 9.25f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }.build().also { _documentExclamation = it }
    }
