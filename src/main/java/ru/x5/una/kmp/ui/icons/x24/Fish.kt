/*
 * Builds a 24 by 24 dp black vector image from four closed contours in one path and caches it in a
 * private field after the first read. The getter returns the cached value when it exists and
 * otherwise builds it, stores it and returns it. Because the fill rule is even-odd, whether each
 * enclosed region is painted depends on how many of the contours surround it.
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
 * Extension getter on UnaIcons.x24 that lazily builds the image once and then hands back the same
 * cached instance.
 */
val UnaIcons.x24.Fish: ImageVector
    get() {
        // requireNotNull is needed because a top-level var cannot be smart-cast. The null check
        // just above means it cannot fail here.
        if (_fish != null) return requireNotNull(_fish)

        // A viewport of 24 by 24 at 24 by 24 dp gives one dp per path unit, so a coordinate such
        // as 22.4411 is drawn about 22.4 dp from the edge.
        _fish = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Fish",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // An opaque black fill (alpha FF) with no stroke, so the stroke width, cap, join and
            // miter values do not change what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First contour: the outer outline, closed back at (19.7922, 15.3557).
                moveTo(19.7922f, 15.3557f)
                curveTo(19.6493f, 15.8892f, 19.1009f, 16.2058f, 18.5675f, 16.0629f)
                curveTo(18.0763f, 15.9313f, 17.769f, 15.4561f, 17.8349f, 14.9652f)
                curveTo(15.6987f, 16.3732f, 13.1767f, 16.9511f, 10.7252f, 16.7003f)
                curveTo(10.9456f, 18.8531f, 10.5269f, 21.0598f, 9.4673f, 23.0134f)
                curveTo(9.27616f, 23.3658f, 8.89303f, 23.57f, 8.49391f, 23.5321f)
                curveTo(8.0948f, 23.4943f, 7.75685f, 23.2218f, 7.63533f, 22.8397f)
                curveTo(7.21811f, 21.5282f, 6.48946f, 20.2937f, 5.44679f, 19.2511f)
                curveTo(4.52609f, 18.3304f, 3.45617f, 17.6548f, 2.31599f, 17.2221f)
                curveTo(1.94621f, 17.0818f, 1.69388f, 16.7367f, 1.67229f, 16.3418f)
                curveTo(1.65069f, 15.9468f, 1.86389f, 15.5763f, 2.21616f, 15.3965f)
                curveTo(4.10957f, 14.43f, 6.22444f, 14.0533f, 8.28981f, 14.2648f)
                curveTo(8.0499f, 11.9202f, 8.56801f, 9.51115f, 9.8453f, 7.43684f)
                curveTo(9.5799f, 7.31813f, 9.36824f, 7.08525f, 9.28713f, 6.78253f)
                curveTo(9.14419f, 6.24906f, 9.46077f, 5.70073f, 9.99424f, 5.55779f)
                curveTo(10.5104f, 5.41949f, 11.0369f, 5.33382f, 11.5659f, 5.30077f)
                curveTo(14.3442f, 2.61843f, 18.1952f, 1.70249f, 21.7035f, 2.54873f)
                curveTo(22.0683f, 2.63672f, 22.3531f, 2.92154f, 22.4411f, 3.28634f)
                curveTo(23.2472f, 6.62759f, 22.4548f, 10.2797f, 20.0604f, 13.02f)
                curveTo(20.0864f, 13.8043f, 19.997f, 14.5914f, 19.7922f, 15.3557f)
                close()
                // Second contour, starting and ending at (12.8408, 6.85191); where it overlaps
                // other contours, the even-odd rule toggles the fill.
                moveTo(12.8408f, 6.85191f)
                curveTo(10.7238f, 8.96888f, 9.89458f, 11.8868f, 10.3567f, 14.6334f)
                curveTo(13.1032f, 15.0955f, 16.0211f, 14.2662f, 18.138f, 12.1493f)
                curveTo(18.1974f, 12.0899f, 18.2557f, 12.0299f, 18.3131f, 11.9693f)
                curveTo(20.3005f, 9.86879f, 21.0712f, 7.03734f, 20.6221f, 4.36777f)
                curveTo(17.8756f, 3.90575f, 14.9577f, 4.73499f, 12.8408f, 6.85191f)
                close()
                // Third contour, a closed loop that starts and ends at (8.52058, 19.9655).
                moveTo(8.52058f, 19.9655f)
                curveTo(8.81495f, 18.7762f, 8.86104f, 17.5372f, 8.65829f, 16.3317f)
                curveTo(7.495f, 16.136f, 6.30061f, 16.172f, 5.14965f, 16.4393f)
                curveTo(5.75495f, 16.8388f, 6.32888f, 17.3047f, 6.86101f, 17.8368f)
                curveTo(7.51412f, 18.49f, 8.06742f, 19.206f, 8.52058f, 19.9655f)
                close()
                // Fourth contour: a circle of radius 1 centred at (17.7509, 6.75112), drawn as
                // four cubic quarters. The control points sit 0.5523 from each end, for example
                // 18.3032 - 17.7509, which is the usual factor for approximating a quarter circle.
                moveTo(17.7509f, 5.75112f)
                curveTo(18.3032f, 5.75112f, 18.7509f, 6.19884f, 18.7509f, 6.75112f)
                curveTo(18.7509f, 7.30341f, 18.3032f, 7.75112f, 17.7509f, 7.75112f)
                curveTo(17.1986f, 7.75112f, 16.7509f, 7.30341f, 16.7509f, 6.75112f)
                curveTo(16.7509f, 6.19884f, 17.1986f, 5.75112f, 17.7509f, 5.75112f)
                close()
            }
        }.build()

        // Returns the freshly stored image, so every call receives the same object.
        return requireNotNull(_fish)
    }

/**
 * Holds the built image; it stays null until the first read of Fish and is not cleared in this
 * file.
 */
private var _fish: ImageVector? = null
