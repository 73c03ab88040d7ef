/*
 * Builds a 16 by 16 outlined vector icon, a notched rectangle drawn as a border, and exposes it as
 * an extension property on UnaIcons.x16. The getter builds the ImageVector on the first read from
 * an even-odd path of two subpaths. It stores the vector in a private top-level variable and
 * returns that same instance on later reads. A private preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@HiddenComposable
private var _bookmarkOutlibed: ImageVector? = null

public val UnaIcons.x16.BookmarkOutlibed: ImageVector
    get() {
        // Later reads return the stored instance without building it again.
        if (_bookmarkOutlibed != null) {
            return _bookmarkOutlibed!!
        }
        // The viewport and the default size are both 16, so one path unit equals one dp at the
        // default size.
        _bookmarkOutlibed = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkOutlibed", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // EvenOdd leaves unpainted any area that lies inside both subpaths below, and that
            // turns the solid shape into an outline.
            path(
                fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, fillAlpha = 1.0f,
                stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // The outer outline spans x 3.25 to 12.75 and y 1.25 to about 14.24, with its
                // notch point at (8, 11.9375).
                moveTo(3.25001f, 3.0f)
                curveTo(3.25001f, 2.0335f, 4.03352f, 1.25f, 5.00001f, 1.25f)
                horizontalLineTo(11.0f)
                curveTo(11.9665f, 1.25f, 12.75f, 2.0335f, 12.75f, 3.0f)
                verticalLineTo(13.4f)
                curveTo(12.75f, 14.2652f, 11.7622f, 14.7591f, 11.07f, 14.24f)
                lineTo(8.00001f, 11.9375f)
                lineTo(4.93001f, 14.24f)
                curveTo(4.23782f, 14.7591f, 3.25001f, 14.2652f, 3.25001f, 13.4f)
                verticalLineTo(3.0f)
                close()
                // The inner outline spans x 4.75 to 11.25 and y 2.75 to 12.5, inset 1.5 from the
                // outer left, right and top edges. Being inside both subpaths, it stays empty and
                // leaves a border 1.5 units wide on those sides.
                moveTo(5.00001f, 2.75f)
                curveTo(4.86194f, 2.75f, 4.75001f, 2.86193f, 4.75001f, 3.0f)
                verticalLineTo(12.5f)
                lineTo(7.37001f, 10.535f)
                curveTo(7.74335f, 10.255f, 8.25668f, 10.255f, 8.63001f, 10.535f)
                lineTo(11.25f, 12.5f)
                verticalLineTo(3.0f)
                curveTo(11.25f, 2.86193f, 11.1381f, 2.75f, 11.0f, 2.75f)
                horizontalLineTo(5.00001f)
                close()
            }
        }.build()
        return _bookmarkOutlibed!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.BookmarkOutlibed, contentDescription = null)
    }
}
