/*
 * Provides a 16×16 document icon with a folded top-right corner as a Compose ImageVector extension
 * on HaloIcons.X16. The getter builds the vector from a single even-odd path the first time it is
 * read. It stores the result in a private file-level field, so later reads return the same
 * instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector; null until the getter first runs, then holds the instance returned
 * from then on.
 */
private var _document: ImageVector? = null

val HaloIcons.X16.Document: ImageVector
    get() {
        // The elvis operator skips the builder whenever the cache is set; also() fills the cache
        // only after build() succeeds.
        return _document ?: ImageVector.Builder(
            name = "Small.Document",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd filling lets nested contours punch holes: the inner contour and the corner
            // triangle each flip the fill off, leaving an outline 1.5 units wide (outer left edge
            // 1.75, inner left edge 3.25).
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Corner triangle between (9.25,1.892) and (12.608,5.25); it lies inside the outer
                // shape but outside the inner contour, so even-odd leaves it unfilled and the fold
                // shows as a line.
                moveTo(12.608f, 5.25f)
                curveTo(12.55f, 5.138f, 12.475f, 5.035f, 12.384f, 4.945f)
                lineTo(9.555f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.95f, 9.25f, 1.892f)
                verticalLineTo(5.25f)
                horizontalLineTo(12.608f)
                close()
                // Outer boundary: rounded rectangle from 1.75 to 14.25 horizontally and 0.25 to
                // 15.75 vertically, with the top-right corner cut diagonally.
                moveTo(8.506f, 0.25f)
                curveTo(8.504f, 0.25f, 8.502f, 0.25f, 8.5f, 0.25f)
                curveTo(8.498f, 0.25f, 8.496f, 0.25f, 8.494f, 0.25f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 0.25f, 1.75f, 1.481f, 1.75f, 3f)
                verticalLineTo(13f)
                curveTo(1.75f, 14.519f, 2.981f, 15.75f, 4.5f, 15.75f)
                horizontalLineTo(11.5f)
                curveTo(13.019f, 15.75f, 14.25f, 14.519f, 14.25f, 13f)
                verticalLineTo(6f)
                verticalLineTo(5.828f)
                curveTo(14.25f, 5.099f, 13.96f, 4.4f, 13.444f, 3.884f)
                lineTo(10.616f, 1.055f)
                curveTo(10.1f, 0.54f, 9.401f, 0.25f, 8.672f, 0.25f)
                horizontalLineTo(8.506f)
                close()
                // Inner contour: notched down to y 6.75 right of x 8.5 to leave room for the fold,
                // with corners rounded at radius 1.25.
                moveTo(7.75f, 1.75f)
                verticalLineTo(6f)
                curveTo(7.75f, 6.414f, 8.086f, 6.75f, 8.5f, 6.75f)
                horizontalLineTo(12.75f)
                verticalLineTo(13f)
                curveTo(12.75f, 13.69f, 12.19f, 14.25f, 11.5f, 14.25f)
                horizontalLineTo(4.5f)
                curveTo(3.81f, 14.25f, 3.25f, 13.69f, 3.25f, 13f)
                verticalLineTo(3f)
                curveTo(3.25f, 2.31f, 3.81f, 1.75f, 4.5f, 1.75f)
                horizontalLineTo(7.75f)
                close()
            }
        }.build().also { _document = it }
    }
