/*
 * Builds a 24 by 24 vector image the first time the UnaIcons.x24.SoundOff extension property is
 * read, caches it in a private file-level variable and returns that same instance on every later
 * read. The image is one black path made of several closed subpaths filled with the even-odd rule,
 * so subpaths drawn inside another become holes. A preview composable shows the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

public val UnaIcons.x24.SoundOff: ImageVector
    get() {
        // Any read after the first returns the cached image, so the path below is parsed and built
        // only once.
        if (_soundOff != null) {
            return _soundOff!!
        }
        // The viewport is 24 by 24 and the default size is 24dp, so at the default size one path
        // unit equals one dp.
        _soundOff = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOff", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Even-odd fill decides which areas are holes. When Icon draws this image with its
            // default tint, the tint replaces this black fill.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath starts a band that runs diagonally from about (3,3) to (21,21)
                // with rounded ends. It merges with the outer edge of the left block and of the
                // trapezoid, which spans x 1 to 16.
                moveTo(3.70711f, 2.29289f)
                curveTo(3.31658f, 1.90237f, 2.68342f, 1.90237f, 2.29289f, 2.29289f)
                curveTo(1.90237f, 2.68342f, 1.90237f, 3.31658f, 2.29289f, 3.70711f)
                lineTo(5.08576f, 6.49997f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 6.49997f, 1.0f, 7.84312f, 1.0f, 9.49997f)
                verticalLineTo(14.5f)
                curveTo(1.0f, 16.1568f, 2.34315f, 17.5f, 4.0f, 17.5f)
                horizontalLineTo(6.76393f)
                lineTo(13.1056f, 20.6708f)
                curveTo(14.4354f, 21.3357f, 16.0f, 20.3687f, 16.0f, 18.8819f)
                verticalLineTo(17.4142f)
                lineTo(20.2929f, 21.7071f)
                curveTo(20.6834f, 22.0976f, 21.3166f, 22.0976f, 21.7071f, 21.7071f)
                curveTo(22.0976f, 21.3166f, 22.0976f, 20.6834f, 21.7071f, 20.2929f)
                lineTo(3.70711f, 2.29289f)
                close()
                // This quadrilateral, x 8 to 14, lies inside the first subpath's area, so even-odd
                // filling cuts it out as a hole in the trapezoid.
                moveTo(14.0f, 15.4142f)
                lineTo(8.0f, 9.41421f)
                verticalLineTo(15.8819f)
                lineTo(14.0f, 18.8819f)
                verticalLineTo(15.4142f)
                close()
                // This is a separate filled piece at the top, x 14 to 16. It stops at y 9.88 and
                // 11.88, short of the diagonal band, so a gap stays open along the band.
                moveTo(14.0f, 5.118f)
                verticalLineTo(9.87865f)
                lineTo(16.0f, 11.8786f)
                verticalLineTo(5.118f)
                curveTo(16.0f, 3.63124f, 14.4354f, 2.66425f, 13.1056f, 3.32915f)
                lineTo(9.33552f, 5.21417f)
                lineTo(10.8262f, 6.70489f)
                lineTo(14.0f, 5.118f)
                close()
                // This is the inner arc, from x about 17.4 out to 21, centred on y 12.0035. It
                // ends at (18.33, 14.21), just before the band.
                moveTo(18.3344f, 14.213f)
                lineTo(19.7676f, 15.6463f)
                curveTo(20.0828f, 15.2338f, 20.3438f, 14.7813f, 20.5433f, 14.2996f)
                curveTo(20.8448f, 13.5717f, 21.0f, 12.7915f, 21.0f, 12.0035f)
                curveTo(21.0f, 11.2156f, 20.8448f, 10.4354f, 20.5433f, 9.70744f)
                curveTo(20.2417f, 8.97949f, 19.7998f, 8.31806f, 19.2426f, 7.7609f)
                curveTo(18.8521f, 7.37038f, 18.219f, 7.37038f, 17.8284f, 7.7609f)
                curveTo(17.4379f, 8.15143f, 17.4379f, 8.78459f, 17.8284f, 9.17512f)
                curveTo(18.1999f, 9.54655f, 18.4945f, 9.98751f, 18.6955f, 10.4728f)
                curveTo(18.8965f, 10.9581f, 19.0f, 11.4783f, 19.0f, 12.0035f)
                curveTo(19.0f, 12.5288f, 18.8965f, 13.049f, 18.6955f, 13.5343f)
                curveTo(18.597f, 13.7722f, 18.4759f, 13.9994f, 18.3344f, 14.213f)
                close()
                // This is the outer arc, reaching x 24, and it ends near (20.48, 16.36) before the
                // band.
                moveTo(20.4801f, 16.3588f)
                lineTo(21.9015f, 17.7802f)
                curveTo(22.4874f, 17.0802f, 22.9644f, 16.2939f, 23.3149f, 15.4477f)
                curveTo(23.7672f, 14.3558f, 24.0f, 13.1854f, 24.0f, 12.0035f)
                curveTo(24.0f, 10.8216f, 23.7672f, 9.65132f, 23.3149f, 8.55939f)
                curveTo(22.8626f, 7.46746f, 22.1997f, 6.47531f, 21.364f, 5.63958f)
                curveTo(20.9734f, 5.24906f, 20.3403f, 5.24906f, 19.9497f, 5.63958f)
                curveTo(19.5592f, 6.03011f, 19.5592f, 6.66327f, 19.9497f, 7.0538f)
                curveTo(20.5998f, 7.70381f, 21.1154f, 8.47548f, 21.4672f, 9.32476f)
                curveTo(21.8189f, 10.174f, 22.0f, 11.0843f, 22.0f, 12.0035f)
                curveTo(22.0f, 12.9228f, 21.8189f, 13.833f, 21.4672f, 14.6823f)
                curveTo(21.2173f, 15.2856f, 20.8848f, 15.8496f, 20.4801f, 16.3588f)
                close()
                // This rectangle, x 3 to 6 and y 8.5 to 15.5, sits inside the first subpath, so it
                // becomes a hole. The outer edge is at x 1, which leaves a wall 2 units thick.
                moveTo(6.0f, 8.49997f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 8.49997f, 3.0f, 8.94768f, 3.0f, 9.49997f)
                verticalLineTo(14.5f)
                curveTo(3.0f, 15.0523f, 3.44772f, 15.5f, 4.0f, 15.5f)
                horizontalLineTo(6.0f)
                verticalLineTo(8.49997f)
                close()
            }
        }
        .build()
        // The value is non-null here because it was assigned just above.
        return _soundOff!!
    }

/**
 * This backing cache is null until the property is first read.
 */
private var _soundOff: ImageVector? = null
/**
 * The preview passes a null contentDescription, so accessibility services get no label for the
 * icon.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.SoundOff, contentDescription = null)
    }
}
