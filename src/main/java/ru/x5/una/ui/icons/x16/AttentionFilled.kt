/*
 * Defines AttentionFilled on UnaIcons.x16 as an ImageVector that is built on first read and cached
 * in a private file-level field. The path has three subpaths, and the even-odd fill rule turns the
 * two inner ones into holes in the outer shape.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * AttentionFilled
 */
public val UnaIcons.x16.AttentionFilled: ImageVector
    get() {
        // After the first build, reads return the cached instance without running the builder
        // again.
        if (_attentionFilled != null) {
            return _attentionFilled!!
        }
        _attentionFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AttentionFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Under EvenOdd, the bar and the short pill drawn after the outer outline lie fully
            // inside it, so they are enclosed twice and left unfilled. The fill is opaque black
            // with no stroke.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline spans x from about 0.42 to 15.58 and y from about 0.96 to
                // 15.25, with curved corners. One control point lies at x -0.251, outside the
                // viewport, but the curve it shapes stays at x of about 0.18 or more.
                moveTo(9.51554f, 2.125f)
                curveTo(8.84197f, 0.958335f, 7.15803f, 0.958331f, 6.48446f, 2.125f)
                lineTo(0.422278f, 12.625f)
                curveTo(-0.251297f, 13.7917f, 0.590669f, 15.25f, 1.93782f, 15.25f)
                horizontalLineTo(14.0622f)
                curveTo(15.4093f, 15.25f, 16.2513f, 13.7917f, 15.5777f, 12.625f)
                lineTo(9.51554f, 2.125f)
                close()
                // The bar runs from x 7.25 to 8.75 and from y 5.25 to 10.25. Its ends are rounded
                // with radius 0.75 around the centres (8, 6) and (8, 9.5).
                moveTo(8.0f, 5.25f)
                curveTo(8.41421f, 5.25f, 8.75f, 5.58579f, 8.75f, 6.0f)
                verticalLineTo(9.5f)
                curveTo(8.75f, 9.91421f, 8.41421f, 10.25f, 8.0f, 10.25f)
                curveTo(7.58579f, 10.25f, 7.25f, 9.91421f, 7.25f, 9.5f)
                verticalLineTo(6.0f)
                curveTo(7.25f, 5.58579f, 7.58579f, 5.25f, 8.0f, 5.25f)
                close()
                // The short pill also runs from x 7.25 to 8.75, and from y 11.25 to 13.25. It
                // leaves a 1-unit gap below the bar, between y 10.25 and 11.25.
                moveTo(8.75f, 12.0f)
                curveTo(8.75f, 11.5858f, 8.41421f, 11.25f, 8.0f, 11.25f)
                curveTo(7.58579f, 11.25f, 7.25f, 11.5858f, 7.25f, 12.0f)
                verticalLineTo(12.5f)
                curveTo(7.25f, 12.9142f, 7.58579f, 13.25f, 8.0f, 13.25f)
                curveTo(8.41421f, 13.25f, 8.75f, 12.9142f, 8.75f, 12.5f)
                verticalLineTo(12.0f)
                close()
            }
        }.build()

        // The assertion holds because the field was assigned just above.
        return _attentionFilled!!
    }

/**
 * This cache is null until the first read, and only this file's getter writes it.
 */
private var _attentionFilled: ImageVector? = null

/**
 * The preview shows the image at 80.dp with 16.dp padding inside UnaThemeV2, with a null
 * contentDescription.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier
                .padding(16.dp)
                .size(80.dp),
            imageVector = UnaIcons.x16.AttentionFilled,
            contentDescription = null
        )
    }
}
