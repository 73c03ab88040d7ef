/*
 * Supplies a 16 by 16 crescent moon outline as a vector image, built on the first read of the
 * getter and then kept in a file-private field. The outline is not stroked. It is built from
 * several closed subpaths, each a filled band 1.5 units wide or a small wedge, that meet end to
 * end. Unlike the minus icons, this path sets no fill type, so it keeps the builder's default.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read. Each later read returns this instance.
 */
private var _moonOutline: ImageVector? = null

val UnaIcons.x16.MoonOutline: ImageVector
    get() {
        if (_moonOutline != null) {
            return _moonOutline!!
        }
        _moonOutline = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MoonOutline",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
            ) {
                // A small wedge near the upper tip fills the corner where the inner curve meets
                // the short link band.
                moveTo(6.92191f, 2.03833f)
                lineTo(6.8376f, 1.29308f)
                curveTo(6.5155f, 1.32952f, 6.25326f, 1.56876f, 6.1875f, 1.88618f)
                curveTo(6.12174f, 2.20359f, 6.26734f, 2.52733f, 6.54845f, 2.68873f)
                lineTo(6.92191f, 2.03833f)
                close()
                // A matching wedge at the lower tip fills the corner between the short lower band
                // and the end of the outer ring.
                moveTo(2.99998f, 11.8479f)
                lineTo(3.17796f, 11.1193f)
                curveTo(2.86315f, 11.0424f, 2.53456f, 11.1764f, 2.36328f, 11.4515f)
                curveTo(2.19201f, 11.7266f, 2.21681f, 12.0806f, 2.42476f, 12.3291f)
                lineTo(2.99998f, 11.8479f)
                close()
                // This is the lower half of the crescent's inner curve: a band between radii of
                // about 4.58 and 6.08 around (4.27007, 6.6667). For example, 10.3534 − 4.27007 =
                // 6.0833 and 12.75 − 6.6667 = 6.0833.
                moveTo(8.8534f, 6.6667f)
                curveTo(8.8534f, 9.198f, 6.80137f, 11.25f, 4.27007f, 11.25f)
                verticalLineTo(12.75f)
                curveTo(7.6298f, 12.75f, 10.3534f, 10.0264f, 10.3534f, 6.6667f)
                horizontalLineTo(8.8534f)
                close()
                // The upper half of the same inner band runs from the tip at (6.54845, 2.68873)
                // round to y 6.6667.
                moveTo(6.54845f, 2.68873f)
                curveTo(7.92739f, 3.48051f, 8.8534f, 4.96592f, 8.8534f, 6.6667f)
                horizontalLineTo(10.3534f)
                curveTo(10.3534f, 4.40708f, 9.12104f, 2.43621f, 7.29537f, 1.38792f)
                lineTo(6.54845f, 2.68873f)
                close()
                // A short band links the upper tip to x 7.60385, where the outer ring starts.
                moveTo(7.00622f, 2.78357f)
                curveTo(7.2021f, 2.76141f, 7.40149f, 2.75f, 7.60385f, 2.75f)
                verticalLineTo(1.25f)
                curveTo(7.34504f, 1.25f, 7.08935f, 1.2646f, 6.8376f, 1.29308f)
                lineTo(7.00622f, 2.78357f)
                close()
                // This is the upper right quarter of the outer ring, centred on (7.60385, 8). Its
                // radii are 5.25 and 6.75, because 12.8538 − 7.60385 ≈ 5.25 and 14.3538 − 7.60385
                // ≈ 6.75, giving the 1.5 width.
                moveTo(7.60385f, 2.75f)
                curveTo(10.5033f, 2.75f, 12.8538f, 5.1005f, 12.8538f, 8.0f)
                horizontalLineTo(14.3538f)
                curveTo(14.3538f, 4.27208f, 11.3318f, 1.25f, 7.60385f, 1.25f)
                verticalLineTo(2.75f)
                close()
                // The lower right quarter of the same ring ends at the bottom, between y 13.25 and
                // 14.75.
                moveTo(12.8538f, 8.0f)
                curveTo(12.8538f, 10.8995f, 10.5033f, 13.25f, 7.60385f, 13.25f)
                verticalLineTo(14.75f)
                curveTo(11.3318f, 14.75f, 14.3538f, 11.7279f, 14.3538f, 8.0f)
                horizontalLineTo(12.8538f)
                close()
                // The ring continues towards the lower tip and stops near (2.42476, 12.3291),
                // where the lower wedge sits.
                moveTo(7.60385f, 13.25f)
                curveTo(5.98592f, 13.25f, 4.53942f, 12.519f, 3.5752f, 11.3666f)
                lineTo(2.42476f, 12.3291f)
                curveTo(3.66179f, 13.8076f, 5.52312f, 14.75f, 7.60385f, 14.75f)
                verticalLineTo(13.25f)
                close()
                // A short band runs from the inner curve's end at x 4.27007 back to the lower tip.
                moveTo(4.27007f, 11.25f)
                curveTo(3.89282f, 11.25f, 3.5272f, 11.2046f, 3.17796f, 11.1193f)
                lineTo(2.822f, 12.5764f)
                curveTo(3.28685f, 12.69f, 3.77196f, 12.75f, 4.27007f, 12.75f)
                verticalLineTo(11.25f)
                close()
            }
        }.build()
        return _moonOutline!!
    }
