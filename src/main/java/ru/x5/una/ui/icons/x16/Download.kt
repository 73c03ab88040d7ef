/*
 * Supplies a 16 by 16 dp download icon as a Compose ImageVector, exposed as the extension property
 * UnaIcons.x16.Download. The first read builds the vector and stores it in a private file-level
 * variable, and later reads return that same instance. Its one black even-odd path holds two
 * closed shapes, a downward arrow above an open tray.
 */
package ru.x5.una.ui.icons.x16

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

/**
 * Cache for the built vector; it stays null until the first read of Download, and only that getter
 * writes it.
 */
private var _download: ImageVector? = null
val UnaIcons.x16.Download: ImageVector
    get() {
        // Later reads return here, so the builder below runs once while the cache stays set.
        if (_download != null) return _download!!

        // The 16 by 16 viewport matches the 16 dp default size, so one path unit maps to one dp at
        // default size.
        _download = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Download",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Arrow outline: from beside its tip near (8, 9.75), out to the left wing near x
                // 5.47, up the shaft to a rounded top at y 2.25, then down through the right wing
                // near x 10.53.
                moveTo(8.53033f, 9.53033f)
                curveTo(8.38968f, 9.67098f, 8.19891f, 9.75f, 8.0f, 9.75f)
                curveTo(7.80108f, 9.75f, 7.61032f, 9.67098f, 7.46967f, 9.53033f)
                lineTo(5.46967f, 7.53031f)
                curveTo(5.17678f, 7.23741f, 5.17678f, 6.76254f, 5.46967f, 6.46965f)
                curveTo(5.76257f, 6.17676f, 6.23744f, 6.17676f, 6.53033f, 6.46965f)
                lineTo(7.24999f, 7.18931f)
                lineTo(7.24996f, 3.00001f)
                curveTo(7.24996f, 2.58579f, 7.58574f, 2.25f, 7.99995f, 2.25f)
                curveTo(8.41417f, 2.25f, 8.74996f, 2.58578f, 8.74996f, 2.99999f)
                lineTo(8.74999f, 7.18935f)
                lineTo(9.46969f, 6.46965f)
                curveTo(9.76258f, 6.17676f, 10.2375f, 6.17676f, 10.5303f, 6.46965f)
                curveTo(10.8232f, 6.76254f, 10.8232f, 7.23742f, 10.5303f, 7.53031f)
                lineTo(8.53033f, 9.53033f)
                close()
                // Tray outline, 1.5 units thick (x 1.25 to 2.75 on the left side), spanning x 1.25
                // to 14.75 and y 8.25 to 13.75.
                moveTo(2.75f, 9.0f)
                curveTo(2.75f, 8.58579f, 2.41421f, 8.25f, 2.0f, 8.25f)
                curveTo(1.58579f, 8.25f, 1.25f, 8.58579f, 1.25f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(1.25f, 12.9665f, 2.0335f, 13.75f, 3.0f, 13.75f)
                horizontalLineTo(13.0f)
                curveTo(13.9665f, 13.75f, 14.75f, 12.9665f, 14.75f, 12.0f)
                verticalLineTo(9.0f)
                curveTo(14.75f, 8.58579f, 14.4142f, 8.25f, 14.0f, 8.25f)
                curveTo(13.5858f, 8.25f, 13.25f, 8.58579f, 13.25f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(13.25f, 12.1381f, 13.1381f, 12.25f, 13.0f, 12.25f)
                horizontalLineTo(3.0f)
                curveTo(2.86193f, 12.25f, 2.75f, 12.1381f, 2.75f, 12.0f)
                verticalLineTo(9.0f)
                close()
            }
        }.build()

        return _download!!
    }

/**
 * Used only by the IDE preview; a null contentDescription marks the image as decorative to
 * accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Download, contentDescription = null)
    }
}
