/*
 * Provides a 16 dp icon on HaloIcons.X16 showing a page outline with a round badge and check mark,
 * built with Compose's ImageVector.Builder and cached in the private _DocumentCheck field on first
 * read. A single black NonZero path holds four contours: a badge circle, the page band, a check
 * mark and a fold triangle. Because they share one fill rule, the winding direction of each
 * contour decides whether it fills or cuts a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.DocumentCheck: ImageVector
    get() {
        // The explicit !! follows the null check because a mutable top-level var can't be
        // smart-cast.
        if (_DocumentCheck != null) {
            return _DocumentCheck!!
        }
        _DocumentCheck = Builder(name = "Small.DocumentCheck", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // No clip group is used here, and every coordinate in this path lies between 0 and 16.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Badge circle of radius 3.5 centred at (11.5, 12.5), drawn clockwise as four
                // curves starting from the top point.
                moveTo(11.5f, 9.0f)
                curveTo(13.433f, 9.0f, 15.0f, 10.567f, 15.0f, 12.5f)
                curveTo(15.0f, 14.433f, 13.433f, 16.0f, 11.5f, 16.0f)
                curveTo(9.567f, 16.0f, 8.0f, 14.433f, 8.0f, 12.5f)
                curveTo(8.0f, 10.567f, 9.567f, 9.0f, 11.5f, 9.0f)
                close()
                // The page outline is one closed band: its outer edge runs from x 1.75 to 14.25
                // with a diagonal cut at the top right, and its inner edge sits 1.5 units in. It
                // ends at y 8.75 on the right (rounded end at x 13.5) and at x 7.75 along the
                // bottom, leaving a gap before the circle, which starts at x 8 and y 9.
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.96f, 4.399f, 14.25f, 5.099f, 14.25f, 5.828f)
                verticalLineTo(8.0f)
                curveTo(14.25f, 8.414f, 13.914f, 8.75f, 13.5f, 8.75f)
                curveTo(13.086f, 8.75f, 12.75f, 8.414f, 12.75f, 8.0f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 6.75f, 7.75f, 6.414f, 7.75f, 6.0f)
                verticalLineTo(1.75f)
                horizontalLineTo(4.5f)
                curveTo(3.81f, 1.75f, 3.25f, 2.31f, 3.25f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(3.25f, 13.69f, 3.81f, 14.25f, 4.5f, 14.25f)
                horizontalLineTo(7.0f)
                // This short step from x 7.0 to 7.077 leads into the rounded cap that ends the
                // bottom edge at x 7.75.
                lineTo(7.077f, 14.254f)
                curveTo(7.455f, 14.292f, 7.75f, 14.612f, 7.75f, 15.0f)
                curveTo(7.75f, 15.388f, 7.455f, 15.708f, 7.077f, 15.746f)
                lineTo(7.0f, 15.75f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.75f, 1.75f, 14.519f, 1.75f, 13.0f)
                verticalLineTo(3.0f)
                curveTo(1.75f, 1.481f, 2.981f, 0.25f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()
                // The check mark lies inside the circle and is traced counter-clockwise, opposite
                // to the circle, so NonZero cuts it out of the badge instead of filling it.
                moveTo(13.064f, 10.698f)
                curveTo(12.712f, 10.479f, 12.25f, 10.585f, 12.03f, 10.936f)
                lineTo(11.071f, 12.47f)
                lineTo(10.863f, 12.262f)
                curveTo(10.57f, 11.969f, 10.096f, 11.969f, 9.803f, 12.262f)
                curveTo(9.51f, 12.555f, 9.51f, 13.03f, 9.803f, 13.322f)
                lineTo(10.678f, 14.197f)
                curveTo(10.839f, 14.359f, 11.066f, 14.438f, 11.293f, 14.412f)
                curveTo(11.52f, 14.386f, 11.723f, 14.258f, 11.844f, 14.064f)
                lineTo(13.303f, 11.731f)
                curveTo(13.522f, 11.38f, 13.415f, 10.918f, 13.064f, 10.698f)
                close()
                // Fold triangle with corners (9.25, 5.25), (12.607, 5.25) and (9.25, 1.892). It
                // lies inside the band's corner area and winds the other way, so it becomes a hole
                // and the fold reads as an outline about 1.5 units thick.
                moveTo(9.25f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.95f, 9.25f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }
        .build()
        // Returns the instance built above; later reads take the early return instead.
        return _DocumentCheck!!
    }

/**
 * Cache for the getter: null until the first read, and nothing here clears it.
 */
private var _DocumentCheck: ImageVector? = null
