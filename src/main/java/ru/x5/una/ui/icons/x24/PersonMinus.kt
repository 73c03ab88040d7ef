/*
 * Defines a 24×24 dp vector icon as an extension property on UnaIcons.x24, plus a preview. The
 * first read of the getter builds the ImageVector from one filled path and stores it in a private
 * file-level field, and every later read returns that stored instance. The path traces a ring, a
 * curved band below it and a rounded horizontal bar on the right. The preview renders the icon
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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
 * Lazy getter. It builds only while the backing field is null, so repeated reads during
 * recomposition reuse one ImageVector instead of rebuilding the path.
 */
public val UnaIcons.x24.PersonMinus: ImageVector
    get() {
        if (_personMinus != null) return _personMinus!!
        // The viewport matches the default size, so at 24 dp one path unit equals one dp.
        _personMinus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonMinus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling is what turns the two nested circles below into a ring. A single
            // opaque black fill lets Image tint or theme colour replace it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle centred at (12, 8) with radius 3, spanning x 9..15. Each quarter
                // uses control offset 1.6569, which is about 0.5523 × 3, the usual cubic circle
                // approximation.
                moveTo(12f, 5f)
                curveTo(10.3432f, 5f, 9.00002f, 6.34315f, 9.00002f, 8f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11f, 12f, 11f)
                curveTo(13.6569f, 11f, 15f, 9.65685f, 15f, 8f)
                curveTo(15f, 6.34315f, 13.6569f, 5f, 12f, 5f)
                close()
                // Outer circle, same centre, radius 5 (offset 2.7614 ≈ 0.5523 × 5). Under
                // even-odd, only the 2-unit band between the two circles is filled.
                moveTo(7.00002f, 8f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3f, 12f, 3f)
                curveTo(14.7614f, 3f, 17f, 5.23858f, 17f, 8f)
                curveTo(17f, 10.7614f, 14.7614f, 13f, 12f, 13f)
                curveTo(9.2386f, 13f, 7.00002f, 10.7614f, 7.00002f, 8f)
                close()
                // Closed curved band from about (14.33, 14.31) sweeping down to (4.21, 18.5). Its
                // ends are rounded by radius-1 arcs.
                moveTo(14.3294f, 14.3067f)
                curveTo(12.4157f, 13.7939f, 10.3863f, 13.9269f, 8.55588f, 14.6851f)
                curveTo(6.72548f, 15.4433f, 5.1964f, 16.7842f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.6617f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.70832f, 18.1655f, 7.8976f, 17.1225f, 9.32124f, 16.5328f)
                curveTo(10.7449f, 15.9432f, 12.3233f, 15.8397f, 13.8118f, 16.2385f)
                curveTo(14.3452f, 16.3815f, 14.8936f, 16.0649f, 15.0365f, 15.5314f)
                curveTo(15.1794f, 14.9979f, 14.8629f, 14.4496f, 14.3294f, 14.3067f)
                close()
                // Bar from x 14 to 22 and y 18 to 20, with radius-1 rounded ends at x 15 and x 21.
                moveTo(15f, 18f)
                curveTo(14.4477f, 18f, 14f, 18.4477f, 14f, 19f)
                curveTo(14f, 19.5523f, 14.4477f, 20f, 15f, 20f)
                horizontalLineTo(21f)
                curveTo(21.5523f, 20f, 22f, 19.5523f, 22f, 19f)
                curveTo(22f, 18.4477f, 21.5523f, 18f, 21f, 18f)
                horizontalLineTo(15f)
                close()
            }
        }.build()
        return _personMinus!!
    }

/**
 * Null until the getter first runs. After that it holds the built icon for the life of the
 * process.
 */
@Suppress("ObjectPropertyName")
private var _personMinus: ImageVector? = null

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.PersonMinus, contentDescription = null)
    }
}
