/*
 * Builds the 16-by-16 trash can vector icon once, on the first read of the UnaIcons.x16.Trashbin
 * extension property, and keeps it in a file-private variable so later reads return the same
 * ImageVector. The single black path uses the even-odd fill rule, so its five closed subpaths
 * stack: the lid handle and the can outline are filled, the inner cut-out becomes a hole, and the
 * two slots drawn inside that hole are filled again. A private preview shows the icon under
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var _trashbin: ImageVector? = null

val UnaIcons.x16.Trashbin: ImageVector
    get() {
        // Every read after the first returns the cached vector here, so the path is built only
        // once.
        _trashbin?.let {
            return it }
        _trashbin = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Trashbin",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd) {
                // Handle: a bar 4 wide and 1.5 high, from y 0.25 to 1.75, with half-round ends of
                // radius 0.75; the 0.41421 offsets are 0.75 times the usual cubic quarter-circle
                // factor of about 0.5523.
                moveTo(6.0f, 0.25f)
                curveTo(5.58579f, 0.25f, 5.25f, 0.585786f, 5.25f, 1.0f)
                curveTo(5.25f, 1.41421f, 5.58579f, 1.75f, 6.0f, 1.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 1.75f, 10.75f, 1.41421f, 10.75f, 1.0f)
                curveTo(10.75f, 0.585786f, 10.4142f, 0.25f, 10.0f, 0.25f)
                horizontalLineTo(6.0f)
                close()
                // Outline: the lid rim runs from x 1.25 to 14.75, then the body walls go down to y
                // 15.75, and the bottom corners use radius 2.75, which gives the 1.5188 control
                // offsets.
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 2.58579f, 1.58579f, 2.25f, 2.0f, 2.25f)
                // These three horizontal segments lie on one line, so together they draw a single
                // straight top edge.
                horizontalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(14.0f)
                curveTo(14.4142f, 2.25f, 14.75f, 2.58579f, 14.75f, 3.0f)
                curveTo(14.75f, 3.41421f, 14.4142f, 3.75f, 14.0f, 3.75f)
                horizontalLineTo(13.75f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(2.0f)
                curveTo(1.58579f, 3.75f, 1.25f, 3.41421f, 1.25f, 3.0f)
                close()
                // Inner body from x 3.75 to 12.25 with corner radius 1.25 (offset 0.6904); under
                // even-odd it cuts a hole that leaves walls 1.5 wide.
                moveTo(3.75f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(12.25f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                close()
                // Left slot, x 5.75 to 7.25 and y 5.75 to 12.25; it lies inside the hole, so
                // even-odd fills it again.
                moveTo(6.5f, 12.25f)
                curveTo(6.08579f, 12.25f, 5.75f, 11.9142f, 5.75f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(5.75f, 6.08579f, 6.08579f, 5.75f, 6.5f, 5.75f)
                curveTo(6.91421f, 5.75f, 7.25f, 6.08579f, 7.25f, 6.5f)
                verticalLineTo(11.5f)
                curveTo(7.25f, 11.9142f, 6.91421f, 12.25f, 6.5f, 12.25f)
                close()
                // Right slot, the mirror of the left one about x 8, filled again for the same
                // reason.
                moveTo(8.75f, 11.5f)
                curveTo(8.75f, 11.9142f, 9.08579f, 12.25f, 9.5f, 12.25f)
                curveTo(9.91421f, 12.25f, 10.25f, 11.9142f, 10.25f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(10.25f, 6.08579f, 9.91421f, 5.75f, 9.5f, 5.75f)
                curveTo(9.08579f, 5.75f, 8.75f, 6.08579f, 8.75f, 6.5f)
                verticalLineTo(11.5f)
                close()
            }
        }.build()
        // This is non-null because the assignment above has just stored the built vector.
        return _trashbin!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Trashbin, contentDescription = null)
    }
}
