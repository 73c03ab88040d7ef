/*
 * Builds a 16 by 16 dp vector icon on UnaIcons.x16 from one black even-odd path. It draws a
 * U-shaped outline open at the top, holding three rounded bars stacked at y 4 to 6, 7 to 9 and 10
 * to 12. The first read of the getter fills the private field and returns it. Every later read
 * returns that same instance. A preview draws the icon inside UnaThemeV2.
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

public val UnaIcons.x16.Stock3: ImageVector
    get() {
        // Once the vector is cached, reads return early and skip rebuilding it.
        if (_stock3 != null) {
            return _stock3!!
        }
        // A 16 unit viewport over 16 dp keeps path coordinates equal to dp.
        _stock3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock3",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The four subpaths are disjoint, so under even-odd filling none of them cuts a hole
            // in another. The stroke settings are inert because the stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the top bar. Its ends have radius 1, and the 0.55228 control offset
                // gives 4.44772 and 11.5523. The 3.99998 values sit a hair above y 4.
                moveTo(5.0f, 3.99998f)
                curveTo(4.44772f, 3.99998f, 4.0f, 4.4477f, 4.0f, 4.99998f)
                curveTo(4.0f, 5.55227f, 4.44772f, 5.99998f, 5.0f, 5.99998f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 5.99998f, 12.0f, 5.55227f, 12.0f, 4.99998f)
                curveTo(12.0f, 4.4477f, 11.5523f, 3.99998f, 11.0f, 3.99998f)
                horizontalLineTo(5.0f)
                close()
                // The outline starts at the inner left edge and runs around to the outer side, 1.5
                // units thick. Its top caps have radius 0.75, its outer bottom corners radius 1.75
                // and its inner bottom corners radius 0.25.
                moveTo(2.75f, 4.99998f)
                curveTo(2.75f, 4.58577f, 2.41421f, 4.24998f, 2.0f, 4.24998f)
                curveTo(1.58579f, 4.24998f, 1.25f, 4.58577f, 1.25f, 4.99998f)
                verticalLineTo(13.0f)
                curveTo(1.25f, 13.9665f, 2.0335f, 14.75f, 3.0f, 14.75f)
                lineTo(13.0f, 14.75f)
                curveTo(13.9665f, 14.75f, 14.75f, 13.9665f, 14.75f, 13.0f)
                verticalLineTo(5.00001f)
                curveTo(14.75f, 4.58579f, 14.4142f, 4.25001f, 14.0f, 4.25001f)
                curveTo(13.5858f, 4.25001f, 13.25f, 4.58579f, 13.25f, 5.00001f)
                verticalLineTo(13.0f)
                curveTo(13.25f, 13.1381f, 13.1381f, 13.25f, 13.0f, 13.25f)
                lineTo(3.0f, 13.25f)
                curveTo(2.86193f, 13.25f, 2.75f, 13.138f, 2.75f, 13.0f)
                verticalLineTo(4.99998f)
                close()
                // This is the bottom bar, y 10 to 12, traced from its top-left corner.
                moveTo(5.0f, 9.99998f)
                curveTo(4.44772f, 9.99998f, 4.0f, 10.4477f, 4.0f, 11.0f)
                curveTo(4.0f, 11.5523f, 4.44772f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 12.0f, 12.0f, 11.5523f, 12.0f, 11.0f)
                curveTo(12.0f, 10.4477f, 11.5523f, 9.99998f, 11.0f, 9.99998f)
                horizontalLineTo(5.0f)
                close()
                // This is the middle bar, y 7 to 9. It starts at the middle of its left end
                // instead of at a corner.
                moveTo(4.0f, 7.99998f)
                curveTo(4.0f, 7.4477f, 4.44772f, 6.99998f, 5.0f, 6.99998f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 6.99998f, 12.0f, 7.4477f, 12.0f, 7.99998f)
                curveTo(12.0f, 8.55227f, 11.5523f, 8.99998f, 11.0f, 8.99998f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 8.99998f, 4.0f, 8.55227f, 4.0f, 7.99998f)
                close()
            }
        }.build()
        // The field was set just above, so the assertion cannot meet null here.
        return _stock3!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The icon renders with a null content description, so accessibility services announce nothing
    // for it.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Stock3, contentDescription = null)
    }
}

/**
 * This field is the cache the getter fills on first read. The suppression permits the
 * underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _stock3: ImageVector? = null
