/*
 * Supplies a 24×24 opened-box icon as a lazily built ImageVector on UnaIcons.x24, along with an
 * IDE preview. The getter builds the vector once, keeps it in the file-private _boxOpened2 and
 * returns that cached instance afterwards. Its single even-odd path has an outer contour with two
 * flap strokes on top and an inner contour that carves out the box interior.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The first read builds and caches the vector. Every later read returns the same object from
 * _boxOpened2.
 */
public val UnaIcons.x24.BoxOpened2: ImageVector
    get() {
        if (_boxOpened2 != null) {
            return _boxOpened2!!
        }
        _boxOpened2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxOpened2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With EvenOdd, the point (8, 15) sits inside both the outer and inner contours,
            // crosses two boundaries and is left unpainted. As a result, only a 2-unit frame
            // around the interior is filled: outer x 3 to 21 against inner x 5 to 19, and outer
            // bottom y = 22 against inner y = 20.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour starts at the rounded end of the left flap and runs down to
                // (6.76, 7). It then goes along the top edge to (17.09, 7) and up around the right
                // flap. Finally, it traces the box body from x = 3 to 21 and y = 7 to 22 and
                // returns to the start.
                moveTo(10.7682f, 2.35984f)
                curveTo(11.1218f, 2.78412f, 11.0645f, 3.41468f, 10.6402f, 3.76825f)
                lineTo(6.76208f, 7.0f)
                // These two horizontal segments lie on the same line, y = 7. Together they reach
                // from x = 6.76 to x = 17.09.
                horizontalLineTo(12.0f)
                horizontalLineTo(17.0854f)
                lineTo(14.8861f, 5.28938f)
                curveTo(14.4501f, 4.95031f, 14.3716f, 4.32203f, 14.7106f, 3.88608f)
                curveTo(15.0497f, 3.45014f, 15.678f, 3.3716f, 16.1139f, 3.71067f)
                lineTo(20.2279f, 6.9104f)
                curveTo(20.7151f, 7.28932f, 21.0f, 7.87193f, 21.0f, 8.48911f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 21.1046f, 20.1046f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 22.0f, 3.0f, 21.1046f, 3.0f, 20.0f)
                verticalLineTo(8.4684f)
                curveTo(3.0f, 7.87484f, 3.26365f, 7.31195f, 3.71963f, 6.93196f)
                lineTo(9.35982f, 2.2318f)
                curveTo(9.78409f, 1.87824f, 10.4147f, 1.93556f, 10.7682f, 2.35984f)
                close()
                // The inner contour is the rectangle from x 5 to 19 and y 9 to 20, but it detours
                // around the strip from x 11 to 13 down to a rounded bottom at y 12. That strip is
                // therefore excluded from the hole and stays painted as a tab hanging from the top
                // edge.
                moveTo(11.0f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(11.0f, 12.5523f, 11.4477f, 13.0f, 12.0f, 13.0f)
                curveTo(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }
            .build()
        return _boxOpened2!!
    }

/**
 * This process-wide cache is null until the first read of BoxOpened2 and is assigned only by the
 * getter.
 */
private var _boxOpened2: ImageVector? = null

/**
 * Two previews render the same content, and the second one passes a black backgroundColor.
 */
@Composable
@Preview(group = "x24")
@Preview(group = "x24", backgroundColor = 0xFF000000)
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // By default, Icon tints with the current content color, which replaces the black fill
            // given in the path.
            Icon(
                imageVector = UnaIcons.x24.BoxOpened2,
                contentDescription = null
            )

            Text(text = "Icons24.BoxOpened")
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = UnaIcons.x24.BoxOpened2,
                contentDescription = null
            )

            Text(text = "Icons24.BoxOpened")
        }
    }
}
