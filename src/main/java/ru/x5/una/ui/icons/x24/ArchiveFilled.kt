/*
 * Defines the 24 dp ArchiveFilled icon as a lazily cached ImageVector on UnaIcons.x24, with a
 * preview. The getter builds the vector once into the file-private _archiveFilled and returns that
 * instance on later reads. Its single black even-odd path holds three closed contours: a lid, a
 * body below it and a slot inside the body.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ArchiveFilled: ImageVector
    get() {
        // Once the vector is built, this returns the cached one, so only the first read runs the
        // builder below.
        if (_archiveFilled != null) return _archiveFilled!!

        _archiveFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArchiveFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd turns the slot into a hole: a point such as (12,12) lies inside both the
            // body and the slot, giving two crossings, so it stays unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Lid: spans x 2–22 and y 2–8, with radius-2 top corners and radius-1 bottom
                // corners.
                moveTo(x = 4f, y = 2f)
                curveTo(x1 = 2.89543f, y1 = 2f, x2 = 2f, y2 = 2.89543f, x3 = 2f, y3 = 4f)
                verticalLineTo(7f)
                curveTo(x1 = 2f, y1 = 7.55228f, x2 = 2.44772f, y2 = 8f, x3 = 3f, y3 = 8f)
                horizontalLineTo(21f)
                curveTo(x1 = 21.5523f, y1 = 8f, x2 = 22f, y2 = 7.55228f, x3 = 22f, y3 = 7f)
                verticalLineTo(4f)
                curveTo(x1 = 22f, y1 = 2.89543f, x2 = 21.1046f, y2 = 2f, x3 = 20f, y3 = 2f)
                horizontalLineTo(4f)
                close()
                // Body: spans x 3–21 and y 9–22, with a square top and radius-2 bottom corners. A
                // one-unit gap at y 8–9 separates it from the lid.
                moveTo(x = 3f, y = 9f)
                horizontalLineTo(21f)
                verticalLineTo(20f)
                curveTo(x1 = 21f, y1 = 21.1046f, x2 = 20.1046f, y2 = 22f, x3 = 19f, y3 = 22f)
                horizontalLineTo(5f)
                curveTo(x1 = 3.89543f, y1 = 22f, x2 = 3f, y2 = 21.1046f, x3 = 3f, y3 = 20f)
                verticalLineTo(9f)
                close()
                // Slot: a pill from x 8 to 16 and y 11 to 13, with radius-1 rounded ends.
                moveTo(x = 8f, y = 12f)
                curveTo(x1 = 8f, y1 = 11.4477f, x2 = 8.44772f, y2 = 11f, x3 = 9f, y3 = 11f)
                horizontalLineTo(15f)
                curveTo(x1 = 15.5523f, y1 = 11f, x2 = 16f, y2 = 11.4477f, x3 = 16f, y3 = 12f)
                curveTo(x1 = 16f, y1 = 12.5523f, x2 = 15.5523f, y2 = 13f, x3 = 15f, y3 = 13f)
                horizontalLineTo(9f)
                curveTo(x1 = 8.44772f, y1 = 13f, x2 = 8f, y2 = 12.5523f, x3 = 8f, y3 = 12f)
                close()
            }
        }.build()

        // This is non-null because it was assigned just above.
        return _archiveFilled!!
    }

private var _archiveFilled: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArchiveFilled, contentDescription = null)
    }
}
