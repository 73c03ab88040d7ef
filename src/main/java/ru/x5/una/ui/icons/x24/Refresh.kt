/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24 and a preview that draws
 * it. The getter builds the ImageVector once from a single even-odd filled path and keeps it in a
 * file-private nullable field, so later reads return the same instance. The path traces a thick
 * arc around the point (13, 12) plus a square bracket shape near the top-left corner, joined into
 * one outline. The preview reads the property inside UnaThemeV2, which runs the same
 * build-or-reuse path as any other caller.
 */
package ru.x5.una.ui.icons.x24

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

/**
 * The getter has no parameters, so every call returns whatever _refresh holds once it has been
 * filled in.
 */
val UnaIcons.x24.Refresh: ImageVector
    get() {
        // Builds on first access only; after that the cached vector is returned without touching
        // the builder.
        if (_refresh != null) {
            return _refresh!!
        }
        // The viewport matches the 24 dp default size, so one path unit draws as one dp unless the
        // icon is drawn at another size.
        _refresh = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Refresh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke alpha, width, cap, join and miter values have no
            // visible effect; only the black fill is drawn, and Icon tints that fill with its own
            // colour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts at the top of the outer outline; the next two curves form a rounded end
                // of radius 1 that turns from (13, 3) down to (13, 5).
                moveTo(x = 13.0f, y = 3.0f)
                curveTo(
                    x1 = 12.4477f,
                    y1 = 3.0f,
                    x2 = 12.0f,
                    y2 = 3.44772f,
                    x3 = 12.0f,
                    y3 = 4.0f,
                )
                curveTo(
                    x1 = 12.0f,
                    y1 = 4.55228f,
                    x2 = 12.4477f,
                    y2 = 5.0f,
                    x3 = 13.0f,
                    y3 = 5.0f,
                )
                // From (13, 5) this curve and the ones after it follow the inner edge, roughly
                // radius 7 around (13, 12): for example (8, 7.10) is about 5 left and 4.9 up from
                // the centre, about 7 away.
                curveTo(
                    x1 = 14.6195f,
                    y1 = 5.0f,
                    x2 = 16.1889f,
                    y2 = 5.56154f,
                    x3 = 17.4408f,
                    y3 = 6.58893f,
                )
                curveTo(
                    x1 = 18.6926f,
                    y1 = 7.61632f,
                    x2 = 19.5496f,
                    y2 = 9.046f,
                    x3 = 19.8655f,
                    y3 = 10.6344f,
                )
                curveTo(
                    x1 = 20.1814f,
                    y1 = 12.2227f,
                    x2 = 19.9369f,
                    y2 = 13.8715f,
                    x3 = 19.1734f,
                    y3 = 15.2998f,
                )
                curveTo(
                    x1 = 18.41f,
                    y1 = 16.728f,
                    x2 = 17.175f,
                    y2 = 17.8474f,
                    x3 = 15.6788f,
                    y3 = 18.4672f,
                )
                curveTo(
                    x1 = 14.1826f,
                    y1 = 19.0869f,
                    x2 = 12.5178f,
                    y2 = 19.1687f,
                    x3 = 10.968f,
                    y3 = 18.6986f,
                )
                curveTo(
                    x1 = 9.41825f,
                    y1 = 18.2285f,
                    x2 = 8.07945f,
                    y2 = 17.2355f,
                    x3 = 7.17971f,
                    y3 = 15.889f,
                )
                curveTo(
                    x1 = 6.27997f,
                    y1 = 14.5424f,
                    x2 = 5.87497f,
                    y2 = 12.9256f,
                    x3 = 6.03371f,
                    y3 = 11.3139f,
                )
                curveTo(
                    x1 = 6.19011f,
                    y1 = 9.7259f,
                    x2 = 6.88426f,
                    y2 = 8.23975f,
                    x3 = 8.0f,
                    y3 = 7.10102f,
                )
                // Leaves the arc at (8, 7.10) and starts the bracket, a shape 2 units thick whose
                // ends are rounded with radius 1 at (9, 11) and (4, 5).
                verticalLineTo(y = 10.0f)
                curveTo(
                    x1 = 8.0f,
                    y1 = 10.5523f,
                    x2 = 8.44772f,
                    y2 = 11.0f,
                    x3 = 9.0f,
                    y3 = 11.0f,
                )
                curveTo(
                    x1 = 9.55229f,
                    y1 = 11.0f,
                    x2 = 10.0f,
                    y2 = 10.5523f,
                    x3 = 10.0f,
                    y3 = 10.0f,
                )
                // Runs up the bracket's right side to the corner at (9, 4), then left along its
                // top edge to x = 4.
                verticalLineTo(y = 5.0f)
                curveTo(
                    x1 = 10.0f,
                    y1 = 4.44772f,
                    x2 = 9.55229f,
                    y2 = 4.0f,
                    x3 = 9.0f,
                    y3 = 4.0f,
                )
                horizontalLineTo(x = 4.0f)
                curveTo(
                    x1 = 3.44772f,
                    y1 = 4.0f,
                    x2 = 3.0f,
                    y2 = 4.44772f,
                    x3 = 3.0f,
                    y3 = 5.0f,
                )
                curveTo(
                    x1 = 3.0f,
                    y1 = 5.55228f,
                    x2 = 3.44772f,
                    y2 = 6.0f,
                    x3 = 4.0f,
                    y3 = 6.0f,
                )
                // Goes back right along the bracket's lower edge to (6.29, 6), where the outer
                // edge of the arc begins.
                horizontalLineTo(x = 6.29179f)
                // These curves follow the outer edge, roughly radius 9 around (13, 12): (21.83,
                // 10.24) is about 8.83 right and 1.76 up from the centre, about 9 away.
                curveTo(
                    x1 = 5.02097f,
                    y1 = 7.42075f,
                    x2 = 4.23102f,
                    y2 = 9.21227f,
                    x3 = 4.04334f,
                    y3 = 11.1178f,
                )
                curveTo(
                    x1 = 3.83925f,
                    y1 = 13.19f,
                    x2 = 4.35997f,
                    y2 = 15.2688f,
                    x3 = 5.51677f,
                    y3 = 17.0001f,
                )
                curveTo(
                    x1 = 6.67358f,
                    y1 = 18.7314f,
                    x2 = 8.3949f,
                    y2 = 20.008f,
                    x3 = 10.3874f,
                    y3 = 20.6125f,
                )
                curveTo(
                    x1 = 12.38f,
                    y1 = 21.2169f,
                    x2 = 14.5204f,
                    y2 = 21.1117f,
                    x3 = 16.4441f,
                    y3 = 20.3149f,
                )
                curveTo(
                    x1 = 18.3679f,
                    y1 = 19.5181f,
                    x2 = 19.9557f,
                    y2 = 18.0789f,
                    x3 = 20.9373f,
                    y3 = 16.2426f,
                )
                curveTo(
                    x1 = 21.9188f,
                    y1 = 14.4062f,
                    x2 = 22.2333f,
                    y2 = 12.2864f,
                    x3 = 21.8271f,
                    y3 = 10.2442f,
                )
                curveTo(
                    x1 = 21.4209f,
                    y1 = 8.202f,
                    x2 = 20.3191f,
                    y2 = 6.36384f,
                    x3 = 18.7095f,
                    y3 = 5.04291f,
                )
                // Returns to the start point (13, 3), so the outline ends where it began before
                // close.
                curveTo(
                    x1 = 17.1f,
                    y1 = 3.72197f,
                    x2 = 15.0822f,
                    y2 = 3.0f,
                    x3 = 13.0f,
                    y3 = 3.0f,
                )
                // Closes the one contour. Even-odd filling then matters only where the inner and
                // outer edges cross.
                close()
            }
        }.build()
        // _refresh is a mutable top-level property, so Kotlin cannot smart-cast it to non-null
        // after the assignment, and the non-null assertion is still needed.
        return _refresh!!
    }

// Cached vector, built on first access.
private var _refresh: ImageVector? = null

/**
 * Shows the icon inside the theme so the preview picks up the theme's content colour for the tint.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative, so accessibility services give
        // it no spoken label.
        Icon(
            imageVector = UnaIcons.x24.Refresh,
            contentDescription = null,
        )
    }
}
