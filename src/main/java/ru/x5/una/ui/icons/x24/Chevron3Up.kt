/*
 * Provides a lazily built 24 by 24 vector icon of three upward chevrons stacked vertically,
 * exposed as an extension property on UnaIcons.x24. The first read of the property builds the
 * ImageVector and stores it in a file-level variable, and each later read returns that same stored
 * instance. The icon is a single filled path made of three closed outlines, each one chevron with
 * rounded ends.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the icon once it has been built and stays null until the getter first runs; the getter is
 * the only code here that writes it.
 */
private var cachedChevron3Up: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.Chevron3Up: ImageVector
    get() {
        // Returns the already built vector, so the path data below runs only on the first read.
        if (cachedChevron3Up != null) return cachedChevron3Up!!

        // The viewport is 24 by 24 units over a 24 by 24 dp default size, so one path unit maps to
        // one dp at default size.
        cachedChevron3Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Up",
            defaultWidth = 24.dp, // dp(24f)
            defaultHeight = 24.dp, // dp(24f)
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Solid opaque black fill with zero stroke width, so the shape comes only from the
            // filled outlines.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First chevron: its tip is rounded near (12, 3), its arms end near (6.3, 9) and
                // (17.7, 9), and its inner corner is at (12, 5.41421); each curveTo rounds a tip
                // or arm end using control points about 0.39 units from the ends.
                moveTo(11.2929f, 3.29289f)
                curveTo(11.6834f, 2.90237f, 12.3166f, 2.90237f, 12.7071f, 3.29289f)
                lineTo(17.7071f, 8.29289f)
                curveTo(18.0976f, 8.68342f, 18.0976f, 9.31658f, 17.7071f, 9.70711f)
                curveTo(17.3166f, 10.0976f, 16.6834f, 10.0976f, 16.2929f, 9.70711f)
                lineTo(12f, 5.41421f)
                lineTo(7.70711f, 9.70711f)
                curveTo(7.31658f, 10.0976f, 6.68342f, 10.0976f, 6.29289f, 9.70711f)
                curveTo(5.90237f, 9.31658f, 5.90237f, 8.68342f, 6.29289f, 8.29289f)
                lineTo(11.2929f, 3.29289f)
                close()
                // Second chevron is the first moved down 5 units, so its inner corner is at (12,
                // 10.41421), which is 5.41421 + 5; the outline starts just right of the tip
                // instead of at it.
                moveTo(12.7071f, 8.29289f)
                lineTo(17.7071f, 13.2929f)
                curveTo(18.0976f, 13.6834f, 18.0976f, 14.3166f, 17.7071f, 14.7071f)
                curveTo(17.3166f, 15.0976f, 16.6834f, 15.0976f, 16.2929f, 14.7071f)
                lineTo(12f, 10.4142f)
                lineTo(7.70711f, 14.7071f)
                curveTo(7.31658f, 15.0976f, 6.68342f, 15.0976f, 6.29289f, 14.7071f)
                curveTo(5.90237f, 14.3166f, 5.90237f, 13.6834f, 6.29289f, 13.2929f)
                lineTo(11.2929f, 8.29289f)
                curveTo(11.6834f, 7.90237f, 12.3166f, 7.90237f, 12.7071f, 8.29289f)
                close()
                // Third chevron is moved down another 5 units, giving an inner corner at (12,
                // 15.41421); this outline starts at the right arm end and is traced in the
                // opposite direction.
                moveTo(17.7071f, 18.2929f)
                lineTo(12.7071f, 13.2929f)
                curveTo(12.3166f, 12.9024f, 11.6834f, 12.9024f, 11.2929f, 13.2929f)
                lineTo(6.29289f, 18.2929f)
                curveTo(5.90237f, 18.6834f, 5.90237f, 19.3166f, 6.29289f, 19.7071f)
                curveTo(6.68342f, 20.0976f, 7.31658f, 20.0976f, 7.70711f, 19.7071f)
                lineTo(12f, 15.4142f)
                lineTo(16.2929f, 19.7071f)
                curveTo(16.6834f, 20.0976f, 17.3166f, 20.0976f, 17.7071f, 19.7071f)
                curveTo(18.0976f, 19.3166f, 18.0976f, 18.6834f, 17.7071f, 18.2929f)
                close()
            }
        }.build()

        return cachedChevron3Up!!
    }


@Composable
private fun IconPreview() {
    UnaThemeV2 {

    }
}
