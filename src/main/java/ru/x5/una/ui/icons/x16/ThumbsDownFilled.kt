/*
 * Supplies a 16 by 16 dp black vector icon as an extension property on UnaIcons.x16. The getter
 * builds the ImageVector on its first read, stores it in a file-private field and returns that
 * same instance on every later read. A private preview composable renders the icon inside
 * UnaThemeV2 for the IDE preview pane.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.ThumbsDownFilled: ImageVector
    get() {
        // A top-level var cannot be smart-cast after a null check, so the stored value is read
        // back with !!.
        if (_thumbsDownFilled != null) {
            return _thumbsDownFilled!!
        }
        _thumbsDownFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsDownFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Even-odd filling turns the second closed contour, which starts at (6.25, 3.75), into
            // a hole in the first. What stays painted is the 1.5-unit band between the two
            // contours plus the whole region from x = 1.25 to 6.25.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Viewport units map one to one onto dp, because the viewport and the default size
                // are both 16.
                moveTo(10.078f, 14.243f)
                curveTo(10.2019f, 15.482f, 8.63599f, 16.1206f, 7.85816f, 15.1483f)
                lineTo(5.13955f, 11.75f)
                horizontalLineTo(3.0f)
                curveTo(2.0335f, 11.75f, 1.25f, 10.9665f, 1.25f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(1.25f, 3.0335f, 2.0335f, 2.25f, 3.0f, 2.25f)
                horizontalLineTo(5.5f)
                horizontalLineTo(6.25f)
                lineTo(11.6701f, 2.25003f)
                curveTo(12.5122f, 2.25003f, 13.2349f, 2.84982f, 13.3901f, 3.67752f)
                lineTo(14.5151f, 9.6775f)
                curveTo(14.717f, 10.7545f, 13.8908f, 11.75f, 12.7951f, 11.75f)
                horizontalLineTo(9.82874f)
                lineTo(10.078f, 14.243f)
                close()
                // This inner contour sits 1.5 units inside the outer one on the top and thumb-side
                // edges, and that gap sets the visible border width.
                moveTo(6.25f, 3.75001f)
                verticalLineTo(10.6492f)
                curveTo(6.25f, 10.706f, 6.26932f, 10.761f, 6.30478f, 10.8054f)
                lineTo(8.50137f, 13.5511f)
                lineTo(8.25372f, 11.0746f)
                curveTo(8.23264f, 10.8638f, 8.30173f, 10.6539f, 8.44391f, 10.4967f)
                curveTo(8.58609f, 10.3396f, 8.7881f, 10.25f, 9.0f, 10.25f)
                horizontalLineTo(12.7951f)
                curveTo(12.9516f, 10.25f, 13.0696f, 10.1078f, 13.0408f, 9.95393f)
                lineTo(11.9158f, 3.95396f)
                curveTo(11.8936f, 3.83572f, 11.7904f, 3.75003f, 11.6701f, 3.75003f)
                lineTo(6.25f, 3.75001f)
                close()
            }
        }.build()
        return _thumbsDownFilled!!
    }

/**
 * Holds the built vector. It is null until the getter first runs and is only ever assigned by that
 * getter.
 */
private var _thumbsDownFilled: ImageVector? = null

/**
 * Used only by tooling previews. The 16.dp padding leaves room around the 16-dp icon.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.padding(16.dp),
            imageVector = UnaIcons.x16.ThumbsDownFilled,
            contentDescription = "ThumbsDownFilled",
        )
    }
}
