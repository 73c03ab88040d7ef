/*
 * Builds a 24×24 microphone icon as a Compose ImageVector and exposes it as an extension property
 * on UnaIcons.x24. The getter creates the vector on first read and stores it in the file-private
 * _microphone field, so later reads return that stored instance. Three even-odd filled subpaths
 * draw an outlined capsule above a stand.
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

public val UnaIcons.x24.Microphone: ImageVector
    get() {
        // A non-null field means the vector was already built, so only the first read reaches the
        // builder below.
        if (_microphone != null) {
            return _microphone!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        _microphone = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Microphone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Solid black fill with no stroke, so the stroke width, cap, join and miter settings
            // do not change the drawing; even-odd filling leaves any area covered by two subpaths
            // empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner capsule, x 10..14 and y 4..13, with corner radius 2; the control offset
                // 1.1046 is 2 × 0.5523, the usual Bezier factor for a quarter circle.
                moveTo(10.0f, 11.0f)
                curveTo(10.0f, 12.1046f, 10.8954f, 13.0f, 12.0f, 13.0f)
                curveTo(13.1046f, 13.0f, 14.0f, 12.1046f, 14.0f, 11.0f)
                verticalLineTo(6.0f)
                curveTo(14.0f, 4.89543f, 13.1046f, 4.0f, 12.0f, 4.0f)
                curveTo(10.8954f, 4.0f, 10.0f, 4.89543f, 10.0f, 6.0f)
                verticalLineTo(11.0f)
                close()
                // Outer capsule, x 8..16 and y 2..15, with radius 4 (2.2091 ≈ 4 × 0.5523); it
                // encloses the inner capsule, so even-odd fills only the 2-unit band between them.
                moveTo(8.0f, 11.0f)
                curveTo(8.0f, 12.5064f, 8.83269f, 13.8183f, 10.0629f, 14.5005f)
                curveTo(10.6368f, 14.8188f, 11.2972f, 15.0f, 12.0f, 15.0f)
                curveTo(14.2091f, 15.0f, 16.0f, 13.2091f, 16.0f, 11.0f)
                verticalLineTo(6.0f)
                curveTo(16.0f, 3.79086f, 14.2091f, 2.0f, 12.0f, 2.0f)
                curveTo(9.79086f, 2.0f, 8.0f, 3.79086f, 8.0f, 6.0f)
                verticalLineTo(11.0f)
                close()
                // Stand: a round cap of radius 1 centred at (6,11) leads into an outer arc of
                // radius 7 about (12,11), then the path returns along an inner arc of radius 5
                // from (17,11) to (7,11), giving a band 2 units thick.
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.4477f, 6.55228f, 10.0f, 6.0f, 10.0f)
                curveTo(5.44772f, 10.0f, 5.0f, 10.4477f, 5.0f, 11.0f)
                curveTo(5.0f, 11.9193f, 5.18106f, 12.8295f, 5.53284f, 13.6788f)
                curveTo(5.88463f, 14.5281f, 6.40024f, 15.2997f, 7.05025f, 15.9497f)
                curveTo(7.70026f, 16.5998f, 8.47194f, 17.1154f, 9.32122f, 17.4672f)
                curveTo(9.86065f, 17.6906f, 10.4247f, 17.8452f, 11.0f, 17.9282f)
                // Stem x 11..13 runs down to y 20, where a base bar spans x 6..18 and y 20..22
                // with round ends of radius 1.
                verticalLineTo(20.0f)
                horizontalLineTo(7.0f)
                curveTo(6.44771f, 20.0f, 6.0f, 20.4477f, 6.0f, 21.0f)
                curveTo(6.0f, 21.5523f, 6.44771f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 22.0f, 18.0f, 21.5523f, 18.0f, 21.0f)
                curveTo(18.0f, 20.4477f, 17.5523f, 20.0f, 17.0f, 20.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(17.9282f)
                curveTo(13.5753f, 17.8452f, 14.1393f, 17.6906f, 14.6788f, 17.4672f)
                curveTo(15.5281f, 17.1154f, 16.2997f, 16.5998f, 16.9497f, 15.9497f)
                curveTo(17.5998f, 15.2997f, 18.1154f, 14.5281f, 18.4672f, 13.6788f)
                curveTo(18.8189f, 12.8295f, 19.0f, 11.9193f, 19.0f, 11.0f)
                curveTo(19.0f, 10.4477f, 18.5523f, 10.0f, 18.0f, 10.0f)
                curveTo(17.4477f, 10.0f, 17.0f, 10.4477f, 17.0f, 11.0f)
                curveTo(17.0f, 11.6566f, 16.8707f, 12.3068f, 16.6194f, 12.9134f)
                curveTo(16.3681f, 13.52f, 15.9998f, 14.0712f, 15.5355f, 14.5355f)
                curveTo(15.0712f, 14.9998f, 14.52f, 15.3681f, 13.9134f, 15.6194f)
                curveTo(13.3068f, 15.8707f, 12.6566f, 16.0f, 12.0f, 16.0f)
                curveTo(11.3434f, 16.0f, 10.6932f, 15.8707f, 10.0866f, 15.6194f)
                curveTo(9.47995f, 15.3681f, 8.92876f, 14.9998f, 8.46447f, 14.5355f)
                curveTo(8.00017f, 14.0712f, 7.63188f, 13.52f, 7.3806f, 12.9134f)
                curveTo(7.12933f, 12.3068f, 7.0f, 11.6566f, 7.0f, 11.0f)
                close()
            }
        }.build()
        return _microphone!!
    }

/**
 * Holds the built vector; it stays null until Microphone is first read.
 */
private var _microphone: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    // Draws the icon inside the theme with an empty content description for the IDE preview.
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.Microphone,
            "",
        )
    }
}
