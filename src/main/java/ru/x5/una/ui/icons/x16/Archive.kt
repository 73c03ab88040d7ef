/*
 * Defines a 16-by-16 icon as an extension property on UnaIcons.x16 and builds it only once. The
 * first read of the getter builds the vector with ImageVector.Builder and stores it in the
 * file-private _archive field. Every later read returns that stored instance. The shape is one
 * black even-odd path made of four closed subpaths. The preview at the end draws the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Archive: ImageVector
    get() {
        // A cached instance skips the whole build, so the path data below runs at most once while
        // _archive stays set.
        if (_archive != null) return _archive!!
        // The viewport is 16 units on a 16 dp default size, so at that size one path unit equals
        // one dp.
        _archive = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Archive",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. EvenOdd is what turns the nested subpaths below into holes and back into
            // fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outer outline has a lid band spanning x 0.25 to 15.75 and y 0.25 to 5.75,
                // with corners of radius 1.75. Below it a narrower body spans x 1.25 to 14.75 down
                // to y 15.75.
                moveTo(0.25f, 2f)
                curveTo(0.25f, 1.0335f, 1.0335f, 0.25f, 2f, 0.25f)
                horizontalLineTo(14f)
                curveTo(14.9665f, 0.25f, 15.75f, 1.0335f, 15.75f, 2f)
                verticalLineTo(5f)
                curveTo(15.75f, 5.41421f, 15.4142f, 5.75f, 15f, 5.75f)
                horizontalLineTo(14.75f)
                verticalLineTo(14f)
                curveTo(14.75f, 14.9665f, 13.9665f, 15.75f, 13f, 15.75f)
                horizontalLineTo(3f)
                curveTo(2.0335f, 15.75f, 1.25f, 14.9665f, 1.25f, 14f)
                verticalLineTo(5.75f)
                horizontalLineTo(1f)
                curveTo(0.585786f, 5.75f, 0.25f, 5.41421f, 0.25f, 5f)
                verticalLineTo(2f)
                close()
                // This subpath lies inside the outline, so even-odd cuts it out. That leaves body
                // walls 1.5 units thick, for example 2.75 minus 1.25.
                moveTo(2.75f, 5.75f)
                horizontalLineTo(13.25f)
                verticalLineTo(14f)
                curveTo(13.25f, 14.1381f, 13.1381f, 14.25f, 13f, 14.25f)
                horizontalLineTo(3f)
                curveTo(2.86193f, 14.25f, 2.75f, 14.1381f, 2.75f, 14f)
                verticalLineTo(5.75f)
                close()
                // The lid opening runs from y 1.75 to 4.25. The three horizontal steps to 14, 2
                // and 1.75 lie on one line, so they draw a single edge.
                moveTo(14.25f, 4.25f)
                horizontalLineTo(14f)
                horizontalLineTo(2f)
                horizontalLineTo(1.75f)
                verticalLineTo(2f)
                curveTo(1.75f, 1.86193f, 1.86193f, 1.75f, 2f, 1.75f)
                horizontalLineTo(14f)
                curveTo(14.1381f, 1.75f, 14.25f, 1.86193f, 14.25f, 2f)
                verticalLineTo(4.25f)
                close()
                // This U-shaped strip, 1.5 units wide, sits inside the body hole. Being nested
                // three deep, it is filled again under even-odd.
                moveTo(6.75f, 8f)
                curveTo(6.75f, 7.58579f, 6.41421f, 7.25f, 6f, 7.25f)
                curveTo(5.58579f, 7.25f, 5.25f, 7.58579f, 5.25f, 8f)
                verticalLineTo(9f)
                curveTo(5.25f, 9.41421f, 5.58579f, 9.75f, 6f, 9.75f)
                horizontalLineTo(10f)
                curveTo(10.4142f, 9.75f, 10.75f, 9.41421f, 10.75f, 9f)
                verticalLineTo(8f)
                curveTo(10.75f, 7.58579f, 10.4142f, 7.25f, 10f, 7.25f)
                curveTo(9.58579f, 7.25f, 9.25f, 7.58579f, 9.25f, 8f)
                verticalLineTo(8.25f)
                horizontalLineTo(6.75f)
                verticalLineTo(8f)
                close()
            }
        }.build()
        // The field was just assigned, so the non-null assertion cannot fail here.
        return _archive!!
    }

/**
 * Stays null until the first read of Archive, then holds the built vector.
 */
private var _archive: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.Archive,
            contentDescription = null,
        )
    }
}
