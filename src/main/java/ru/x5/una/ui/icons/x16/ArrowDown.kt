/*
 * Defines a 16-by-16 downward-arrow icon as an extension property on UnaIcons.x16. The first read
 * of the getter builds the vector and caches it in the file-private _arrowDown field, and later
 * reads return the cached value. The preview draws the icon inside UnaThemeV2 with no content
 * description.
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

public val UnaIcons.x16.ArrowDown: ImageVector
    get() {
        // A non-null cache returns right away, so the builder below runs only on the first read.
        if (_arrowDown != null) {
            return _arrowDown!!
        }
        _arrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The fill is black and the stroke is null, so the shape comes entirely from the
            // filled outline. The stroke parameters do not change the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outline starts at the arrow tip near (8, 13.8). It runs out along the right
                // head arm to a rounded end near x 12.8, then back in to the shaft.
                moveTo(7.46967f, 13.5303f)
                curveTo(7.76257f, 13.8232f, 8.23744f, 13.8232f, 8.53033f, 13.5303f)
                lineTo(12.5303f, 9.53033f)
                curveTo(12.8232f, 9.23744f, 12.8232f, 8.76256f, 12.5303f, 8.46967f)
                curveTo(12.2374f, 8.17678f, 11.7626f, 8.17678f, 11.4697f, 8.46967f)
                lineTo(8.75f, 11.1893f)
                // The shaft edges are x 8.75 and x 7.25, so it is 1.5 units wide. The round cap is
                // centred on (8, 3).
                verticalLineTo(3f)
                curveTo(8.75f, 2.58579f, 8.41422f, 2.25f, 8f, 2.25f)
                curveTo(7.58579f, 2.25f, 7.25f, 2.58579f, 7.25f, 3f)
                verticalLineTo(11.1893f)
                // The left head arm mirrors the right one about x = 8 and closes back at the
                // starting tip.
                lineTo(4.53033f, 8.46967f)
                curveTo(4.23744f, 8.17678f, 3.76257f, 8.17678f, 3.46967f, 8.46967f)
                curveTo(3.17678f, 8.76256f, 3.17678f, 9.23744f, 3.46967f, 9.53033f)
                lineTo(7.46967f, 13.5303f)
                close()
            }
        }.build()

        // The value was assigned just above, so the assertion cannot throw here.
        return _arrowDown!!
    }

/**
 * Holds the built ArrowDown vector after its first access and is null before that.
 */
private var _arrowDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.ArrowDown,
            contentDescription = null,
        )
    }
}
