/*
 * Builds a 24 by 24 dp vector icon of a head-and-shoulders figure with a check mark at its lower
 * right, and exposes it as an extension property on UnaIcons.x24. The getter builds the
 * ImageVector once, caches it in a private file-level variable and returns the cached instance on
 * each later read.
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

public val UnaIcons.x24.PersonCheck: ImageVector
    get() {
        // The !! after this check is needed because a mutable top-level property is not
        // smart-cast.
        if (_personCheck != null) {
            return _personCheck!!
        }
        // A viewport of 24 units over a default size of 24 dp makes one unit one dp.
        _personCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All shapes share one filled path with no stroke; EvenOdd filling makes the inner
            // head circle a hole inside the outer one.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 3 centred at (12, 8), cut out of the head by EvenOdd.
                moveTo(12f, 5f)
                curveTo(10.3432f, 5f, 9.00002f, 6.34315f, 9.00002f, 8f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11f, 12f, 11f)
                curveTo(13.6569f, 11f, 15f, 9.65685f, 15f, 8f)
                curveTo(15f, 6.34315f, 13.6569f, 5f, 12f, 5f)
                close()
                // Outer circle of radius 5 on the same centre, giving a ring 2 units wide.
                moveTo(7.00002f, 8f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3f, 12f, 3f)
                curveTo(14.7614f, 3f, 17f, 5.23858f, 17f, 8f)
                curveTo(17f, 10.7614f, 14.7614f, 13f, 12f, 13f)
                curveTo(9.2386f, 13f, 7.00002f, 10.7614f, 7.00002f, 8f)
                close()
                // Shoulder arc from about (13.2, 14.1) to (4.2, 18.5), rounded at the left tip and
                // ending near (16.5, 15.2) with a second rounded tip.
                moveTo(13.1748f, 14.077f)
                curveTo(12.003f, 13.9227f, 10.8123f, 14.0008f, 9.67066f, 14.3067f)
                curveTo(8.52903f, 14.6126f, 7.45884f, 15.1403f, 6.52117f, 15.8598f)
                curveTo(5.58351f, 16.5793f, 4.79674f, 17.4764f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.6617f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.39747f, 18.7039f, 7.0094f, 18.0061f, 7.7387f, 17.4465f)
                curveTo(8.46799f, 16.8869f, 9.30036f, 16.4764f, 10.1883f, 16.2385f)
                curveTo(11.0762f, 16.0006f, 12.0023f, 15.9399f, 12.9137f, 16.0599f)
                curveTo(13.8251f, 16.1799f, 14.7039f, 16.4782f, 15.5f, 16.9378f)
                curveTo(15.9783f, 17.214f, 16.5899f, 17.0501f, 16.8661f, 16.5718f)
                curveTo(17.1422f, 16.0935f, 16.9783f, 15.4819f, 16.5f, 15.2058f)
                curveTo(15.4765f, 14.6148f, 14.3465f, 14.2313f, 13.1748f, 14.077f)
                close()
                // Check mark whose lower vertex sits at (17, 20.59); the long arm rises to the
                // right to about (21.7, 17.3), the short arm to the left to about (14.3, 19.3),
                // each end rounded with radius 1.
                moveTo(21.7071f, 18.7071f)
                curveTo(22.0977f, 18.3166f, 22.0977f, 17.6834f, 21.7071f, 17.2929f)
                curveTo(21.3166f, 16.9024f, 20.6834f, 16.9024f, 20.2929f, 17.2929f)
                lineTo(17f, 20.5858f)
                lineTo(15.7071f, 19.2929f)
                curveTo(15.3166f, 18.9024f, 14.6834f, 18.9024f, 14.2929f, 19.2929f)
                curveTo(13.9024f, 19.6834f, 13.9024f, 20.3166f, 14.2929f, 20.7071f)
                lineTo(16.2929f, 22.7071f)
                curveTo(16.6834f, 23.0976f, 17.3166f, 23.0976f, 17.7071f, 22.7071f)
                lineTo(21.7071f, 18.7071f)
                close()
            }
        }.build()

        return _personCheck!!
    }

/**
 * Holds the built icon after the first read; only the getter above sets it.
 */
private var _personCheck: ImageVector? = null
