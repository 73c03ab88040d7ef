/*
 * Builds a 16 by 16 dp vector icon, exposed as an extension property on UnaIcons.x16, from one
 * black even-odd path: a rounded U-shaped outline open at the top, with two rounded bars inside
 * it. The first read builds the ImageVector and stores it in the private field at the bottom of
 * the file. Later reads return that same instance. A preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Stock2: ImageVector
    get() {
        // A non-null field means the vector is already built, so the builder below is skipped.
        if (_stock2 != null) {
            return _stock2!!
        }
        // The viewport equals the default size, so one path unit is one dp.
        _stock2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // There is no stroke, so the stroke settings have no visible effect. The subpaths do
            // not overlap, so even-odd filling leaves each one solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the outline, 1.5 units thick. Each corner is a cubic curve whose control
                // points sit 0.55228 of the radius from its ends. For example, radius 0.75 gives
                // the 0.41421 offset on the way from (2, 4.25) to (2.75, 5).
                moveTo(2.0f, 4.25f)
                curveTo(2.41421f, 4.25f, 2.75f, 4.58579f, 2.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.1381f, 2.86193f, 13.25f, 3.0f, 13.25f)
                lineTo(13.0f, 13.25f)
                curveTo(13.1381f, 13.25f, 13.25f, 13.1381f, 13.25f, 13.0f)
                verticalLineTo(5.00002f)
                curveTo(13.25f, 4.58581f, 13.5858f, 4.25002f, 14.0f, 4.25002f)
                curveTo(14.4142f, 4.25002f, 14.75f, 4.58581f, 14.75f, 5.00002f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 13.9665f, 13.9665f, 14.75f, 13.0f, 14.75f)
                lineTo(3.0f, 14.75f)
                curveTo(2.0335f, 14.75f, 1.25f, 13.9665f, 1.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(1.25f, 4.58579f, 1.58579f, 4.25f, 2.0f, 4.25f)
                close()
                // This is the lower bar, x 4 to 12 and y 10 to 12. Its ends have radius 1, which
                // gives the 4.44772 and 11.5523 control values.
                moveTo(4.0f, 11.0f)
                curveTo(4.0f, 10.4477f, 4.44772f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 10.0f, 12.0f, 10.4477f, 12.0f, 11.0f)
                curveTo(12.0f, 11.5523f, 11.5523f, 12.0f, 11.0f, 12.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 12.0f, 4.0f, 11.5523f, 4.0f, 11.0f)
                close()
                // This is the upper bar, the same shape at y 7 to 9.
                moveTo(5.0f, 7.0f)
                curveTo(4.44772f, 7.0f, 4.0f, 7.44772f, 4.0f, 8.0f)
                curveTo(4.0f, 8.55228f, 4.44772f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 9.0f, 12.0f, 8.55228f, 12.0f, 8.0f)
                curveTo(12.0f, 7.44772f, 11.5523f, 7.0f, 11.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        // The field was assigned just above, so this non-null assertion holds.
        return _stock2!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Stock2, contentDescription = null)
    }
}

/**
 * This field holds the built vector for the getter. The suppression allows the leading underscore
 * in its name.
 */
@Suppress("ObjectPropertyName")
private var _stock2: ImageVector? = null
