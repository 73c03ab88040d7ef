/*
 * Defines a 24 by 24 downward chevron as an ImageVector extension on UnaIcons.x24. It is built on
 * first read, cached in a private file-level variable and shown in a UnaThemeV2 preview.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

val UnaIcons.x24.Chevron1Down: ImageVector
    get() {
        // Reuses the stored vector once it is built; the !! covers the lack of smart casting on a
        // mutable top-level var.
        if (_chevron1Down != null) {
            return _chevron1Down!!
        }
        _chevron1Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts beside the rounded tip below (12, 15.7) and runs up the right
                // arm to its rounded end near (17.7, 9.3).
                moveTo(11.2929f, 15.7071f)
                curveTo(11.6834f, 16.0976f, 12.3166f, 16.0976f, 12.7071f, 15.7071f)
                lineTo(17.7071f, 10.7071f)
                curveTo(18.0976f, 10.3166f, 18.0976f, 9.68342f, 17.7071f, 9.29289f)
                curveTo(17.3166f, 8.90237f, 16.6834f, 8.90237f, 16.2929f, 9.29289f)
                // This is the inner corner of the chevron: the outline returns along the inside
                // edge to (12, 13.5858), then runs out along the left arm.
                lineTo(12.0f, 13.5858f)
                lineTo(7.70711f, 9.29289f)
                curveTo(7.31658f, 8.90237f, 6.68342f, 8.90237f, 6.29289f, 9.29289f)
                curveTo(5.90237f, 9.68342f, 5.90237f, 10.3166f, 6.29289f, 10.7071f)
                lineTo(11.2929f, 15.7071f)
                close()
            }
        }.build()

        return _chevron1Down!!
    }

@Suppress("ObjectPropertyName")
private var _chevron1Down: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null description marks the preview image as decorative.
        Image(imageVector = UnaIcons.x24.Chevron1Down, contentDescription = null)
    }
}
