/*
 * Builds a 24 by 24 document icon as a Compose ImageVector on first access, caches it in a
 * file-private variable so later reads return the same instance, and previews it inside the theme.
 * One even-odd path draws the sheet as an outline with a notched top-right corner.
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

/**
 * Null until the getter first builds the vector; after that every read returns this stored
 * instance.
 */
private var _document: ImageVector? = null

val UnaIcons.x24.Document: ImageVector
    get() {
        _document?.also { return it }
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Document",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill makes the inner contour (x 6 to 18, y 4 to 20) a hole in the outer one
            // (x 4 to 20, y 2 to 22), so only the 2-unit band between them is painted.
            path(
                fill = SolidColor(Color(0xff000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(6f, 5.00122f)
                curveTo(6f, 4.44894f, 6.44772f, 4.00122f, 7f, 4.00122f)
                horizontalLineTo(13f)
                verticalLineTo(7f)
                curveTo(13f, 8.10457f, 13.8954f, 9f, 15f, 9f)
                horizontalLineTo(18f)
                verticalLineTo(19.0012f)
                curveTo(18f, 19.5535f, 17.5523f, 20.0012f, 17f, 20.0012f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 20.0012f, 6f, 19.5535f, 6f, 19.0012f)
                verticalLineTo(5.00122f)
                close()
                // Outer contour; its top-right corner is cut by the diagonal from (19.12, 6.71) to
                // (15.29, 2.88), with rounded joins at both ends.
                moveTo(7f, 2.00122f)
                curveTo(5.34315f, 2.00122f, 4f, 3.34437f, 4f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(4f, 20.6581f, 5.34315f, 22.0012f, 7f, 22.0012f)
                horizontalLineTo(17f)
                curveTo(18.6569f, 22.0012f, 20f, 20.6581f, 20f, 19.0012f)
                verticalLineTo(8.82857f)
                curveTo(20f, 8.03279f, 19.6838f, 7.26962f, 19.1211f, 6.70699f)
                lineTo(15.2928f, 2.87964f)
                curveTo(14.7302f, 2.31719f, 13.9672f, 2.00122f, 13.1717f, 2.00122f)
                horizontalLineTo(7f)
                close()
            }
        }.build().also { _document = it }
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.Document, null)
    }
}
