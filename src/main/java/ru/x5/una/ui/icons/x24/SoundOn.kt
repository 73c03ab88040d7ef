/*
 * Defines a 24-by-24 icon as a lazily built Compose vector image, exposed as an extension property
 * on UnaIcons.x24, plus a design-time preview. The property getter builds the image on first
 * access, caches it in a file-private nullable field and returns that cached instance on later
 * reads. The image is a single black path with several subpaths, and its even-odd fill rule
 * decides which subpaths are filled and which become holes.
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

/**
 * Each read checks the cache first, so the path data is parsed and the vector built only when the
 * cache is empty.
 */
val UnaIcons.x24.SoundOn: ImageVector
    get() {
        if (_soundOn != null) {
            return _soundOn!!
        }
        // A viewport of 24 by 24 units over a default size of 24.dp maps one path unit to one dp
        // when the icon is drawn at its default size.
        _soundOn =
            ImageVector.Builder(
                    name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOn",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // The fill is black, but a Material3 Icon tints the image with the current
                    // content color by default, so the black is normally replaced. EvenOdd matters
                    // here: a region enclosed by an even number of subpath outlines is left
                    // unpainted.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Outer closed outline spanning x from 1 to 16 and y from about 3.3 to
                        // 20.7; it is filled because nothing encloses it.
                        moveTo(13.1056f, 3.3292f)
                        curveTo(14.4354f, 2.6643f, 16.0f, 3.6313f, 16.0f, 5.11806f)
                        verticalLineTo(18.882f)
                        curveTo(16.0f, 20.3688f, 14.4354f, 21.3357f, 13.1056f, 20.6708f)
                        lineTo(6.76393f, 17.5f)
                        horizontalLineTo(4.0f)
                        curveTo(2.34315f, 17.5f, 1.0f, 16.1569f, 1.0f, 14.5f)
                        verticalLineTo(9.50002f)
                        curveTo(1.0f, 7.84317f, 2.34315f, 6.50002f, 4.0f, 6.50002f)
                        horizontalLineTo(6.76393f)
                        lineTo(13.1056f, 3.3292f)
                        close()
                        // Rounded region from x 3 to 6, y 8.5 to 15.5, lying inside the outer
                        // outline, so under even-odd it is cut out as a hole.
                        moveTo(6.0f, 8.50002f)
                        horizontalLineTo(4.0f)
                        curveTo(3.44772f, 8.50002f, 3.0f, 8.94774f, 3.0f, 9.50002f)
                        verticalLineTo(14.5f)
                        curveTo(3.0f, 15.0523f, 3.44772f, 15.5f, 4.0f, 15.5f)
                        horizontalLineTo(6.0f)
                        verticalLineTo(8.50002f)
                        close()
                        // Region from x 8 to 14, also inside the outer outline, so it too becomes
                        // a hole rather than a filled area.
                        moveTo(8.0f, 15.882f)
                        lineTo(14.0f, 18.882f)
                        verticalLineTo(5.11806f)
                        lineTo(8.0f, 8.11806f)
                        verticalLineTo(15.882f)
                        close()
                        // Curved band on the far right, x from about 19.6 to 24, outside the outer
                        // outline, so it is filled; it ends back at its start point before close.
                        moveTo(23.3149f, 8.55945f)
                        curveTo(23.7672f, 9.65138f, 24.0f, 10.8217f, 24.0f, 12.0036f)
                        curveTo(24.0f, 13.1855f, 23.7672f, 14.3558f, 23.3149f, 15.4478f)
                        curveTo(22.8626f, 16.5397f, 22.1997f, 17.5318f, 21.364f, 18.3676f)
                        curveTo(20.9734f, 18.7581f, 20.3403f, 18.7581f, 19.9497f, 18.3676f)
                        curveTo(19.5592f, 17.977f, 19.5592f, 17.3439f, 19.9497f, 16.9533f)
                        curveTo(20.5998f, 16.3033f, 21.1154f, 15.5317f, 21.4672f, 14.6824f)
                        curveTo(21.8189f, 13.8331f, 22.0f, 12.9229f, 22.0f, 12.0036f)
                        curveTo(22.0f, 11.0843f, 21.8189f, 10.1741f, 21.4672f, 9.32482f)
                        curveTo(21.1154f, 8.47554f, 20.5998f, 7.70386f, 19.9497f, 7.05385f)
                        curveTo(19.5592f, 6.66333f, 19.5592f, 6.03016f, 19.9497f, 5.63964f)
                        curveTo(20.3403f, 5.24911f, 20.9734f, 5.24911f, 21.364f, 5.63964f)
                        curveTo(22.1997f, 6.47537f, 22.8626f, 7.46752f, 23.3149f, 8.55945f)
                        close()
                        // Smaller curved band, x from about 17.4 to 21, also outside the other
                        // shapes and therefore filled.
                        moveTo(21.0f, 12.0036f)
                        curveTo(21.0f, 11.2157f, 20.8448f, 10.4355f, 20.5433f, 9.7075f)
                        curveTo(20.2417f, 8.97955f, 19.7998f, 8.31811f, 19.2426f, 7.76096f)
                        curveTo(18.8521f, 7.37043f, 18.219f, 7.37044f, 17.8284f, 7.76096f)
                        curveTo(17.4379f, 8.15148f, 17.4379f, 8.78465f, 17.8284f, 9.17517f)
                        curveTo(18.1999f, 9.54661f, 18.4945f, 9.98756f, 18.6955f, 10.4729f)
                        curveTo(18.8965f, 10.9582f, 19.0f, 11.4783f, 19.0f, 12.0036f)
                        curveTo(19.0f, 12.5289f, 18.8965f, 13.049f, 18.6955f, 13.5343f)
                        curveTo(18.4945f, 14.0196f, 18.1999f, 14.4606f, 17.8284f, 14.832f)
                        curveTo(17.4379f, 15.2226f, 17.4379f, 15.8557f, 17.8284f, 16.2462f)
                        curveTo(18.219f, 16.6368f, 18.8521f, 16.6368f, 19.2426f, 16.2462f)
                        curveTo(19.7998f, 15.6891f, 20.2417f, 15.0277f, 20.5433f, 14.2997f)
                        curveTo(20.8448f, 13.5717f, 21.0f, 12.7915f, 21.0f, 12.0036f)
                        close()
                    }
                }
                .build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _soundOn!!
    }

/**
 * Cache for the built image; null until the getter first runs, and never reset in the code shown.
 */
private var _soundOn: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Wrapping in the theme supplies the content color that Icon uses as its tint, so the preview
    // shows the themed color.
    UnaThemeV2 {
        // A null content description marks the icon as decorative to accessibility services.
        Icon(imageVector = UnaIcons.x24.SoundOn, contentDescription = null)
    }
}
