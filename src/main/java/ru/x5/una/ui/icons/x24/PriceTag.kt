/*
 * Builds a 24 dp price-tag outline with a dot as a Compose vector. It is created on the first read
 * of UnaIcons.x24.PriceTag and kept in a file-private variable, so later reads return the same
 * ImageVector. The shape is one even-odd path with three subpaths: an outer tag, an inner tag 2
 * units smaller that turns the outer one into a ring, and a small circle.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var _priceTag: ImageVector? = null

val UnaIcons.x24.PriceTag: ImageVector
    get() {
        if (_priceTag != null) {
            return _priceTag!!
        }
        _priceTag = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill leaves a point empty when it lies inside both tag outlines, because
            // that is two crossings, and this gives the ring. The dot lies inside both outlines as
            // well, so it has three crossings and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(21.3849f, 5.24268f)
                // Outer corner of radius 3, running from (21.3849, 5.24268) round to (18.3849,
                // 2.24268).
                curveTo(21.3849f, 3.58582f, 20.0417f, 2.24268f, 18.3849f, 2.24268f)
                horizontalLineTo(12.728f)
                curveTo(11.9324f, 2.24268f, 11.1693f, 2.55875f, 10.6067f, 3.12136f)
                lineTo(2.70717f, 11.0209f)
                curveTo(1.5356f, 12.1924f, 1.5356f, 14.0919f, 2.70717f, 15.2635f)
                lineTo(8.36402f, 20.9204f)
                curveTo(9.5356f, 22.0919f, 11.4351f, 22.0919f, 12.6067f, 20.9204f)
                lineTo(20.5062f, 13.0209f)
                curveTo(21.0688f, 12.4582f, 21.3849f, 11.6952f, 21.3849f, 10.8995f)
                lineTo(21.3849f, 5.24268f)
                close()
                // Inner outline, 2 units in from the outer one, with corners of radius 1.
                moveTo(18.3849f, 4.24268f)
                curveTo(18.9371f, 4.24268f, 19.3849f, 4.69039f, 19.3849f, 5.24268f)
                verticalLineTo(10.8995f)
                curveTo(19.3849f, 11.1647f, 19.2795f, 11.4191f, 19.092f, 11.6066f)
                lineTo(11.1925f, 19.5062f)
                curveTo(10.8019f, 19.8967f, 10.1688f, 19.8967f, 9.77824f, 19.5062f)
                lineTo(4.12138f, 13.8493f)
                curveTo(3.73086f, 13.4588f, 3.73086f, 12.8256f, 4.12138f, 12.4351f)
                lineTo(12.0209f, 4.53557f)
                curveTo(12.2084f, 4.34803f, 12.4628f, 4.24268f, 12.728f, 4.24268f)
                horizontalLineTo(18.3849f)
                close()
                // Circle of radius 1 centred near (16.85, 6.78), drawn as four quarter-arcs.
                moveTo(16.1423f, 7.48531f)
                curveTo(16.5328f, 7.87583f, 17.166f, 7.87583f, 17.5565f, 7.48531f)
                curveTo(17.947f, 7.09478f, 17.947f, 6.46162f, 17.5565f, 6.07109f)
                curveTo(17.166f, 5.68057f, 16.5328f, 5.68057f, 16.1423f, 6.07109f)
                curveTo(15.7517f, 6.46162f, 15.7517f, 7.09478f, 16.1423f, 7.48531f)
                close()
            }
        }.build()
        return _priceTag!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon tints the vector with the current content color, so the black fill does not show
        // here.
        Icon(imageVector = UnaIcons.x24.PriceTag, contentDescription = null)
    }
}
