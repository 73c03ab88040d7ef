/*
 * Provides another 24-by-24 icon on UnaIcons.x24, built from a single black even-odd path the
 * first time it is read while its file-private field is empty. The result is cached in that field,
 * and later reads return the stored ImageVector. A private preview composable renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

val UnaIcons.x24.BoxClosed2: ImageVector
    get() {
        // A local copy is needed for the null check, since a mutable top-level var cannot be
        // smart-cast to non-null.
        val current = _boxClosed2
        if (current != null) {
            return current
        }

        // Equal viewport and dp size give one path unit per dp, so at the default size the point
        // (20, 8.6995) sits 20dp from the left and about 8.7dp from the top.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2" +
                ".BoxClosed2", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Icon replaces the black fill with its tint colour when it draws. Because stroke is
            // null, the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline spans x 2 to 22 and y about 1.2 to 22.8, with curves at each
                // turn; the four subpaths after it lie inside it.
                moveTo(10.5431f, 1.66543f)
                curveTo(11.4491f, 1.16206f, 12.5509f, 1.16206f, 13.4569f, 1.66543f)
                lineTo(20.4569f, 5.55432f)
                curveTo(21.4093f, 6.08343f, 22.0f, 7.08729f, 22.0f, 8.17679f)
                verticalLineTo(15.8232f)
                curveTo(22.0f, 16.9127f, 21.4093f, 17.9165f, 20.4569f, 18.4457f)
                lineTo(13.4569f, 22.3345f)
                curveTo(12.5509f, 22.8379f, 11.4491f, 22.8379f, 10.5431f, 22.3345f)
                lineTo(3.54307f, 18.4457f)
                curveTo(2.59068f, 17.9165f, 2.0f, 16.9127f, 2.0f, 15.8232f)
                verticalLineTo(8.17679f)
                curveTo(2.0f, 7.08729f, 2.59068f, 6.08343f, 3.54307f, 5.55432f)
                lineTo(10.5431f, 1.66543f)
                close()
                // With EvenOdd, this enclosed shape counts twice together with the outer outline
                // and is left unfilled, which cuts it out of the solid area.
                moveTo(12.4856f, 3.41375f)
                curveTo(12.1836f, 3.24596f, 11.8164f, 3.24596f, 11.5144f, 3.41375f)
                lineTo(9.77162f, 4.38193f)
                lineTo(16.5142f, 8.34815f)
                lineTo(18.9409f, 6.99998f)
                lineTo(12.4856f, 3.41375f)
                close()
                // This subpath mirrors the next one about x = 12 (13 against 11, 20 against 4,
                // both starting at y 8.6995), so changing one side means matching the other.
                moveTo(20.0f, 8.6995f)
                lineTo(17.002f, 10.365f)
                curveTo(16.9918f, 10.371f, 16.9814f, 10.3768f, 16.9709f, 10.3823f)
                lineTo(13.0f, 12.5884f)
                verticalLineTo(20.3005f)
                lineTo(19.4856f, 16.6973f)
                curveTo(19.8031f, 16.521f, 20.0f, 16.1863f, 20.0f, 15.8232f)
                verticalLineTo(8.6995f)
                close()
                moveTo(11.0f, 20.3005f)
                verticalLineTo(12.5884f)
                lineTo(4.0f, 8.6995f)
                verticalLineTo(15.8232f)
                curveTo(4.0f, 16.1863f, 4.19689f, 16.521f, 4.51436f, 16.6973f)
                lineTo(11.0f, 20.3005f)
                close()
                moveTo(5.05913f, 6.99998f)
                lineTo(12.0f, 10.856f)
                lineTo(14.4855f, 9.47518f)
                lineTo(7.74296f, 5.50897f)
                lineTo(5.05913f, 6.99998f)
                close()
            }
        }.build().also {
            // The cached vector is saved here so later reads return it without rebuilding.
            _boxClosed2 = it
        }
    }

/**
 * A null value means not built yet; only the getter above assigns it.
 */
private var _boxClosed2: ImageVector? = null

/**
 * Preview for design tools; the null contentDescription treats the icon as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.BoxClosed2,
            contentDescription = null,
        )
    }
}
