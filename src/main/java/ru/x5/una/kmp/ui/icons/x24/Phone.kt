/*
 * Builds a 24 by 24 vector image once, on first read of the Phone extension property, caches it in
 * a private file-level variable and returns the cached instance on later reads. The image is a
 * single black even-odd path made of two closed subpaths, so where they overlap the area is left
 * unfilled.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Same lazy pattern as the other icons: check the cache, build on a miss, store, then return.
 */
val UnaIcons.x24.Phone: ImageVector
    get() {
        if (_phone != null) {
            return _phone!!
        }
        // A 24-unit viewport at 24 dp gives one dp per path unit at default size.
        _phone = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Phone", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // No stroke, so only the fill and the EvenOdd rule decide what is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First subpath, running from (17.79, 4.19) around to (19.15, 5.18) and back to
                // its start.
                moveTo(17.7881f, 4.19232f)
                curveTo(17.3251f, 3.85459f, 16.6736f, 3.97429f, 16.3608f, 4.45452f)
                lineTo(15.0577f, 6.45557f)
                lineTo(16.3546f, 7.27725f)
                lineTo(16.8873f, 7.61473f)
                lineTo(16.8124f, 8.24085f)
                curveTo(16.5288f, 10.6095f, 15.0274f, 12.6391f, 13.4223f, 14.165f)
                curveTo(11.8014f, 15.706f, 9.94865f, 16.8538f, 8.71374f, 17.4508f)
                lineTo(8.0135f, 17.7893f)
                lineTo(7.51302f, 17.1939f)
                lineTo(6.18749f, 15.6171f)
                lineTo(4.43883f, 16.803f)
                curveTo(3.95573f, 17.1306f, 3.85477f, 17.8007f, 4.21989f, 18.2561f)
                lineTo(5.69351f, 20.0943f)
                curveTo(10.7728f, 19.2696f, 14.2549f, 16.6117f, 16.4121f, 13.6072f)
                curveTo(18.5803f, 10.5872f, 19.3702f, 7.2772f, 19.1453f, 5.18229f)
                lineTo(17.7881f, 4.19232f)
                close()
                // Second subpath, starting at (14.68, 3.36). Wherever it overlaps the first, the
                // even-odd rule cuts the shared area out.
                moveTo(14.6849f, 3.36311f)
                curveTo(15.6231f, 1.9224f, 17.5777f, 1.56333f, 18.9667f, 2.57652f)
                lineTo(20.3409f, 3.57889f)
                curveTo(20.7444f, 3.87324f, 21.0605f, 4.33499f, 21.1263f, 4.90094f)
                curveTo(21.4381f, 7.58407f, 20.4506f, 11.4114f, 18.0367f, 14.7736f)
                curveTo(15.5968f, 18.1719f, 11.6579f, 21.1577f, 5.99372f, 22.0717f)
                curveTo(5.28211f, 22.1865f, 4.57643f, 21.8983f, 4.13888f, 21.3525f)
                lineTo(2.65944f, 19.5071f)
                curveTo(1.56409f, 18.1408f, 1.86695f, 16.1307f, 3.31626f, 15.1478f)
                // This step and the next go out to (3.88, 15.98) and straight back along the same
                // segment, so together they enclose no area and leave the fill unchanged.
                lineTo(3.87755f, 15.9754f)
                lineTo(3.31626f, 15.1478f)
                lineTo(5.06492f, 13.9618f)
                curveTo(5.91314f, 13.3866f, 7.05895f, 13.5456f, 7.71844f, 14.3301f)
                // Same out-and-back pair as above, this time to (6.95, 14.97), so it adds no
                // filled area.
                lineTo(6.95297f, 14.9736f)
                lineTo(7.71844f, 14.3301f)
                lineTo(8.52742f, 15.2925f)
                curveTo(9.55755f, 14.7173f, 10.874f, 13.8281f, 12.0443f, 12.7155f)
                curveTo(13.3352f, 11.4883f, 14.3528f, 10.081f, 14.7159f, 8.6066f)
                lineTo(13.9873f, 8.14503f)
                curveTo(13.046f, 7.54865f, 12.7737f, 6.29795f, 13.3818f, 5.36416f)
                lineTo(14.6849f, 3.36311f)
                close()
            }
        }
        .build()
        // Non-null here because the cache was assigned just above.
        return _phone!!
    }

/**
 * Null until the first read of Phone, and private to this file, so only that getter writes it.
 */
private var _phone: ImageVector? = null
