/*
 * Builds a 24 by 24 vector icon from four even-odd subpaths and exposes it as an extension
 * property on UnaIcons.x24. The getter fills the file-private _image on first read, and later
 * reads return the same instance. The preview shows it through a Material3 Icon inside UnaThemeV2.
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

/**
 * Lazy getter: a null cache means the builder runs once, stores its result in _image and returns
 * it; any non-null cache is returned as is.
 */
public val UnaIcons.x24.Image: ImageVector
    get() {
        if (_image != null) {
            return _image!!
        }
        // Viewport and default size are both 24, so one path unit draws as one dp.
        _image = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Image",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill turns each nested subpath into a hole in the one around it, and a
            // subpath nested one level deeper back into solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer rounded square from 2 to 22 on both axes; the corner radius is 4, since 2
                // + 4 × (1 − 0.55228) ≈ 3.79086.
                moveTo(2f, 6f)
                curveTo(2f, 3.79086f, 3.79086f, 2f, 6f, 2f)
                horizontalLineTo(18f)
                curveTo(20.2091f, 2f, 22f, 3.79086f, 22f, 6f)
                verticalLineTo(14.999f)
                verticalLineTo(15.001f)
                verticalLineTo(18f)
                curveTo(22f, 20.2091f, 20.2091f, 22f, 18f, 22f)
                horizontalLineTo(6f)
                curveTo(3.79086f, 22f, 2f, 20.2091f, 2f, 18f)
                verticalLineTo(6f)
                close()
                // First hole: the inner area from 4 to 20, cut off below by a diagonal that bends
                // around a rounded point near (16, 10).
                moveTo(20f, 6f)
                verticalLineTo(12.5858f)
                lineTo(16.7071f, 9.29289f)
                curveTo(16.3166f, 8.90237f, 15.6834f, 8.90237f, 15.2929f, 9.29289f)
                lineTo(4.90917f, 19.6766f)
                curveTo(4.36182f, 19.3198f, 4f, 18.7021f, 4f, 18f)
                verticalLineTo(6f)
                curveTo(4f, 4.89543f, 4.89543f, 4f, 6f, 4f)
                horizontalLineTo(18f)
                curveTo(19.1046f, 4f, 20f, 4.89543f, 20f, 6f)
                close()
                // Second hole, below and right of that diagonal, bounded by the line from
                // (7.41421, 20) through (16, 11.4142) to (20, 15.4142); the solid band left
                // between the two holes is the diagonal shape.
                moveTo(18f, 20f)
                horizontalLineTo(7.41421f)
                lineTo(16f, 11.4142f)
                lineTo(20f, 15.4142f)
                verticalLineTo(18f)
                curveTo(20f, 19.1046f, 19.1046f, 20f, 18f, 20f)
                close()
                // Circle of radius 2 at (9, 9), inside the first hole, so even-odd fills it solid.
                moveTo(9f, 11f)
                curveTo(10.1046f, 11f, 11f, 10.1046f, 11f, 9f)
                curveTo(11f, 7.89543f, 10.1046f, 7f, 9f, 7f)
                curveTo(7.89543f, 7f, 7f, 7.89543f, 7f, 9f)
                curveTo(7f, 10.1046f, 7.89543f, 11f, 9f, 11f)
                close()
            }
        }.build()

        return _image!!
    }

/**
 * Cache for the getter above; it stays null until the first read of UnaIcons.x24.Image.
 */
@Suppress("ObjectPropertyName")
private var _image: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Image,
            contentDescription = "",
        )
    }
}
