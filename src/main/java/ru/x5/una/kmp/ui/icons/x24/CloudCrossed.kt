/*
 * Provides a 24 by 24 vector icon of a cloud crossed by a diagonal slash, as an extension property
 * on UnaIcons.x24. The getter builds the ImageVector on the first read and stores it in the
 * private file-level field. Each later read returns that same instance. The drawing is one black
 * path with three subpaths, filled with the even-odd rule, so the inner subpath cuts the hollow
 * out of the cloud's left side instead of filling it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the built icon. It is null until the getter first runs, then holds the instance that
 * every later read returns.
 */
private var _cloudCrossed: ImageVector? = null

public val UnaIcons.x24.CloudCrossed: ImageVector
    get() {
        // Fast path: once the icon is built, the path data is not rebuilt.
        if (_cloudCrossed != null) {
            return _cloudCrossed!!
        }
        // The viewport equals the default size, so one path unit maps to one dp; the slash,
        // running from about 2.3 to 21.7 on both axes, draws about 19 dp across.
        _cloudCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloudCrossed",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd matters here: the second subpath lies inside the first, so its area is left
            // empty and only a 2-unit-wide outline remains.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Outer edge of the slash joined to the left cloud lobe. The two curves below
                // round the slash's top-left end, whose sides at (3.71, 2.29) and (2.29, 3.70) are
                // about 2 units apart, the stroke width.
                moveTo(3.70735f, 2.28948f)
                curveTo(3.31683f, 1.89895f, 2.68366f, 1.89895f, 2.29314f, 2.28948f)
                curveTo(1.90261f, 2.68f, 1.90261f, 3.31316f, 2.29314f, 3.70369f)
                lineTo(3.79158f, 5.20213f)
                curveTo(3.68875f, 5.29533f, 3.58805f, 5.39119f, 3.48959f, 5.48965f)
                curveTo(2.30085f, 6.6784f, 1.4913f, 8.19296f, 1.16333f, 9.84179f)
                curveTo(0.835351f, 11.4906f, 1.00368f, 13.1997f, 1.64702f, 14.7529f)
                curveTo(2.29037f, 16.306f, 3.37984f, 17.6336f, 4.77765f, 18.5676f)
                curveTo(6.17547f, 19.5015f, 7.81886f, 20.0001f, 9.5f, 20.0001f)
                horizontalLineTo(18.5f)
                curveTo(18.5289f, 20.0001f, 18.5576f, 19.9988f, 18.5859f, 19.9964f)
                lineTo(20.2931f, 21.7037f)
                curveTo(20.6837f, 22.0942f, 21.3168f, 22.0942f, 21.7074f, 21.7037f)
                curveTo(22.0979f, 21.3132f, 22.0979f, 20.68f, 21.7074f, 20.2895f)
                // Runs back along the slash's other side to the starting point, closing the first
                // outline.
                lineTo(3.70735f, 2.28948f)
                close()
                // Inner edge of the left lobe. Its diagonal edge runs parallel to the slash and is
                // offset from it, so a gap stays between the slash and the cloud.
                moveTo(16.5895f, 18.0001f)
                lineTo(5.20802f, 6.61857f)
                curveTo(5.10381f, 6.7102f, 5.00235f, 6.80533f, 4.90381f, 6.90387f)
                curveTo(3.99476f, 7.81291f, 3.3757f, 8.9711f, 3.1249f, 10.232f)
                curveTo(2.87409f, 11.4929f, 3.00281f, 12.7998f, 3.49478f, 13.9875f)
                curveTo(3.98675f, 15.1752f, 4.81987f, 16.1904f, 5.88879f, 16.9046f)
                curveTo(6.95771f, 17.6188f, 8.21442f, 18.0001f, 9.5f, 18.0001f)
                horizontalLineTo(16.5895f)
                close()
                // Right and top of the cloud, drawn as a separate piece. The straight segment just
                // below, and the two lineTo calls further down, trim its ends diagonally where the
                // slash passes.
                moveTo(16.0f, 11.5001f)
                curveTo(16.0f, 11.6912f, 16.0536f, 11.8698f, 16.1466f, 12.0217f)
                lineTo(16.4784f, 12.3534f)
                curveTo(16.6303f, 12.4464f, 16.8089f, 12.5001f, 17.0f, 12.5001f)
                curveTo(17.5523f, 12.5001f, 18.0f, 12.0523f, 18.0f, 11.5001f)
                curveTo(18.0f, 11.3444f, 17.9957f, 11.189f, 17.9872f, 11.0341f)
                curveTo(18.5826f, 11.1178f, 19.1493f, 11.354f, 19.6307f, 11.7233f)
                curveTo(20.2419f, 12.1924f, 20.6813f, 12.85f, 20.8807f, 13.5942f)
                curveTo(21.0802f, 14.3384f, 21.0284f, 15.1276f, 20.7336f, 15.8395f)
                curveTo(20.6602f, 16.0166f, 20.5728f, 16.1864f, 20.4726f, 16.3476f)
                lineTo(21.9107f, 17.7857f)
                curveTo(22.1805f, 17.4236f, 22.4063f, 17.0273f, 22.5813f, 16.6048f)
                curveTo(23.0447f, 15.4862f, 23.126f, 14.246f, 22.8126f, 13.0766f)
                curveTo(22.4992f, 11.9071f, 21.8087f, 10.8737f, 20.8482f, 10.1366f)
                curveTo(19.9206f, 9.42485f, 18.7912f, 9.02787f, 17.6245f, 9.00147f)
                curveTo(17.3832f, 8.21707f, 17.0284f, 7.46749f, 16.5675f, 6.77771f)
                curveTo(15.6335f, 5.3799f, 14.306f, 4.29043f, 12.7528f, 3.64709f)
                curveTo(11.1996f, 3.00374f, 9.49057f, 2.83541f, 7.84173f, 3.16339f)
                curveTo(7.69026f, 3.19352f, 7.53992f, 3.22771f, 7.39087f, 3.26589f)
                lineTo(9.13528f, 5.0103f)
                curveTo(10.1065f, 4.95572f, 11.0816f, 5.11964f, 11.9874f, 5.49484f)
                curveTo(13.1752f, 5.98681f, 14.1903f, 6.81994f, 14.9046f, 7.88885f)
                curveTo(15.6188f, 8.95777f, 16.0f, 10.2145f, 16.0f, 11.5001f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _cloudCrossed!!
    }
