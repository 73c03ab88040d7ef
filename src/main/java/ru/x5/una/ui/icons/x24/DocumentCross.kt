/*
 * Builds the 24 by 24 document-with-cross icon the first time the UnaIcons.x24.DocumentCross
 * property is read, then returns that same ImageVector on later reads. The getter fills the
 * file-private _documentCross field through ImageVector.Builder when the field is empty, then
 * returns it. The drawing is one black path under even-odd fill: a page outline and a separate
 * cross. A preview composable renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
val UnaIcons.x24.DocumentCross: ImageVector
    get() {
        // Reuse the vector from an earlier read so later reads skip rebuilding the path.
        if (_documentCross != null) {
            return _documentCross!!
        }
        // Viewport units match the default dp size, so one path unit is 1 dp at 24.dp.
        _documentCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentCross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill-only path: stroke is null, so the stroke settings have no visible effect. Image
            // paints the fill black unless a colorFilter is supplied.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The page outline is one closed contour 2 units thick, traced like the check
                // icon's outline. Here the bottom rounded end sits at x 11..12 and the right
                // rounded end at y 12..13.
                moveTo(7.0f, 4.00122f)
                curveTo(6.44772f, 4.00122f, 6.0f, 4.44894f, 6.0f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(6.0f, 19.5535f, 6.44772f, 20.0012f, 7.0f, 20.0012f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 20.0012f, 12.0f, 20.4489f, 12.0f, 21.0012f)
                curveTo(12.0f, 21.5535f, 11.5523f, 22.0012f, 11.0f, 22.0012f)
                horizontalLineTo(7.0f)
                curveTo(5.34315f, 22.0012f, 4.0f, 20.6581f, 4.0f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(4.0f, 3.34437f, 5.34315f, 2.00122f, 7.0f, 2.00122f)
                horizontalLineTo(13.1717f)
                curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                lineTo(19.1211f, 6.70699f)
                curveTo(19.6838f, 7.26962f, 20.0f, 8.03279f, 20.0f, 8.82857f)
                // The right side ends at y=13 and the bottom at x=12. This clears the cross, whose
                // arms reach up to about y=14.9 and left to about x=12.9.
                verticalLineTo(12.0f)
                curveTo(20.0f, 12.5523f, 19.5523f, 13.0f, 19.0f, 13.0f)
                curveTo(18.4477f, 13.0f, 18.0f, 12.5523f, 18.0f, 12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.8954f, 9.0f, 13.0f, 8.10457f, 13.0f, 7.0f)
                verticalLineTo(4.00122f)
                horizontalLineTo(7.0f)
                close()
                // The cross is a solid X centred at (17,19) with no surrounding disc. Each arm is
                // about 2 units wide with rounded tips, and the diagonals meet at the inner
                // corners (17,17.5858), (18.4142,19), (17,20.4142) and (15.5858,19). This contour
                // overlaps nothing else, so EvenOdd fills it fully.
                moveTo(13.2929f, 15.2929f)
                curveTo(13.6834f, 14.9024f, 14.3166f, 14.9024f, 14.7071f, 15.2929f)
                lineTo(17.0f, 17.5858f)
                lineTo(19.2929f, 15.2929f)
                curveTo(19.6834f, 14.9024f, 20.3166f, 14.9024f, 20.7071f, 15.2929f)
                curveTo(21.0976f, 15.6834f, 21.0976f, 16.3166f, 20.7071f, 16.7071f)
                lineTo(18.4142f, 19.0f)
                lineTo(20.7071f, 21.2929f)
                curveTo(21.0976f, 21.6834f, 21.0976f, 22.3166f, 20.7071f, 22.7071f)
                curveTo(20.3166f, 23.0976f, 19.6834f, 23.0976f, 19.2929f, 22.7071f)
                lineTo(17.0f, 20.4142f)
                lineTo(14.7071f, 22.7071f)
                curveTo(14.3166f, 23.0976f, 13.6834f, 23.0976f, 13.2929f, 22.7071f)
                curveTo(12.9024f, 22.3166f, 12.9024f, 21.6834f, 13.2929f, 21.2929f)
                lineTo(15.5858f, 19.0f)
                lineTo(13.2929f, 16.7071f)
                curveTo(12.9024f, 16.3166f, 12.9024f, 15.6834f, 13.2929f, 15.2929f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return _documentCross!!
    }

/**
 * Cache read and filled by the getter; it stays null until the first read.
 */
private var _documentCross: ImageVector? = null

/**
 * Design-time preview only; contentDescription is null, so the image carries no accessibility
 * label.
 */
@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.DocumentCross, contentDescription = null)
}
