/*
 * Builds a 24 by 24 document icon with two text lines as a Compose ImageVector on first access,
 * caches it in a file-private variable and previews it inside the theme. The sheet outline repeats
 * the plain document shape, and two rounded bars are added as further subpaths of the same
 * even-odd path.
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
private var _documentList: ImageVector? = null

val UnaIcons.x24.DocumentList: ImageVector
    get() {
        _documentList?.also { return it }
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentList",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under even-odd filling a point is painted when a ray from it crosses an odd number
            // of contours: the band between outer and inner sheet crosses 1, the hollow interior 2
            // (left empty), and a point inside a bar 3, so the bars show solid inside the hole.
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
                // Outer contour, x 4 to 20 and y about 2 to 22, with the top-right corner cut
                // diagonally.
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
                // Shorter bar, x 8 to 14 and y 11 to 13, with semicircular ends of radius 1.
                moveTo(8f, 12.0015f)
                curveTo(7.99983f, 11.4492f, 8.44741f, 11.0014f, 8.99969f, 11.0012f)
                lineTo(12.9997f, 11f)
                curveTo(13.552f, 10.9998f, 13.9998f, 11.4474f, 14f, 11.9997f)
                curveTo(14.0002f, 12.552f, 13.5526f, 12.9998f, 13.0003f, 13f)
                lineTo(9.00031f, 13.0012f)
                curveTo(8.44802f, 13.0014f, 8.00017f, 12.5538f, 8f, 12.0015f)
                close()
                // Longer bar, x 8 to 16 and y 15 to 17, 2 units below the first.
                moveTo(8.99976f, 15.0012f)
                curveTo(8.44747f, 15.0014f, 7.99987f, 15.4492f, 8f, 16.0015f)
                curveTo(8.00013f, 16.5538f, 8.44796f, 17.0014f, 9.00024f, 17.0012f)
                lineTo(15.0002f, 16.9998f)
                curveTo(15.5525f, 16.9996f, 16.0001f, 16.5518f, 16f, 15.9995f)
                curveTo(15.9999f, 15.4472f, 15.552f, 14.9996f, 14.9998f, 14.9998f)
                lineTo(8.99976f, 15.0012f)
                close()
            }
        }.build().also { _documentList = it }
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.DocumentList, null)
    }
}
