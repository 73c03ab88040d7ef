/*
 * Defines a 16 dp icon of an open-topped tray with a rounded bar inside it, built as an
 * ImageVector on the first read of Stock1 and cached in a file-private variable for reuse. The
 * path holds two closed subpaths, one for the tray band and one for the bar. The preview renders
 * it inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var cachedStock1: ImageVector? = null

public val UnaIcons.x16.Stock1: ImageVector
    get() {
        if (cachedStock1 != null) {
            return cachedStock1!!
        }
        cachedStock1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock1",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The tray is one band 1.5 wide, traced down the outer left edge at x 1.25, round
                // the bottom, up the right side and back along the inner edge. Its tops at y 5 get
                // half-circle caps of radius 0.75, where the control offset 0.414 is 0.75 times
                // 0.5523.
                moveTo(2.75f, 5.0f)
                curveTo(2.75f, 4.58579f, 2.41421f, 4.25f, 2.0f, 4.25f)
                curveTo(1.58579f, 4.25f, 1.25f, 4.58579f, 1.25f, 5.0f)
                verticalLineTo(13.0f)
                // The outer corners have radius 1.75 (offset 0.9665) and the inner corners radius
                // 0.25 (offset 0.1381), which keeps the band 1.5 wide around the bend.
                curveTo(1.25f, 13.9665f, 2.0335f, 14.75f, 3.0f, 14.75f)
                lineTo(13.0f, 14.75f)
                curveTo(13.9665f, 14.75f, 14.75f, 13.9665f, 14.75f, 13.0f)
                verticalLineTo(5.00002f)
                curveTo(14.75f, 4.58581f, 14.4142f, 4.25002f, 14.0f, 4.25002f)
                curveTo(13.5858f, 4.25002f, 13.25f, 4.58581f, 13.25f, 5.00002f)
                verticalLineTo(13.0f)
                curveTo(13.25f, 13.1381f, 13.1381f, 13.25f, 13.0f, 13.25f)
                lineTo(3.0f, 13.25f)
                curveTo(2.86193f, 13.25f, 2.75f, 13.1381f, 2.75f, 13.0f)
                verticalLineTo(5.0f)
                close()
                // The bar is a pill 2 high whose ends are half circles of radius 1.
                moveTo(5.0f, 10.0f)
                curveTo(4.44772f, 10.0f, 4.0f, 10.4477f, 4.0f, 11.0f)
                curveTo(4.0f, 11.5523f, 4.44772f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 12.0f, 12.0f, 11.5523f, 12.0f, 11.0f)
                curveTo(12.0f, 10.4477f, 11.5523f, 10.0f, 11.0f, 10.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        return cachedStock1!!
    }

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Stock1,
            contentDescription = null
        )
    }
}
