/*
 * Defines a 24 by 24 outline icon as an extension property on UnaIcons.x24, built lazily from
 * vector path data and cached in a file-private variable so later reads reuse the same
 * ImageVector. The single path holds three subpaths: a rounded tag outline traced as a closed
 * band, a small round dot near the upper right, and a diagonal arrow with a right-angled head at
 * the lower right. A private preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter first runs; after that it holds the built vector for the rest of the
 * process.
 */
private var _priceTagDown: ImageVector? = null

public val UnaIcons.x24.PriceTagDown: ImageVector
    get() {
        // Returns the cached instance, so the Builder work below runs only while the cache is
        // still null.
        if (_priceTagDown != null) {
            // The not-null assertion is needed because smart casts do not apply to a mutable
            // top-level var.
            return _priceTagDown!!
        }
        // The viewport equals the default size, so one path unit is one dp: a point at x = 12 sits
        // 12dp from the left at the default size and 24dp at a 48dp size.
        _priceTagDown = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagDown", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is solid black and there is no stroke, so the stroke settings have no
            // visible effect; EvenOdd decides which overlapping areas are filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd)
            {
                // Traces the tag as one closed band, running along the outer edge and back along
                // an inner edge about 2 units inside, with a gap at the lower right where the
                // arrow sits.
                moveTo(18.3849f, 2.24268f)
                curveTo(20.0417f, 2.24268f, 21.3849f, 3.58582f, 21.3849f, 5.24268f)
                lineTo(21.3849f, 10.8995f)
                curveTo(21.3849f, 11.6952f, 21.0688f, 12.4582f, 20.5062f, 13.0209f)
                lineTo(18.6171f, 14.9099f)
                curveTo(18.2266f, 15.3005f, 17.5934f, 15.3005f, 17.2029f, 14.9099f)
                curveTo(16.8123f, 14.5194f, 16.8123f, 13.8863f, 17.2029f, 13.4957f)
                lineTo(19.092f, 11.6066f)
                curveTo(19.2795f, 11.4191f, 19.3849f, 11.1647f, 19.3849f, 10.8995f)
                verticalLineTo(5.24268f)
                curveTo(19.3849f, 4.69039f, 18.9371f, 4.24268f, 18.3849f, 4.24268f)
                horizontalLineTo(12.728f)
                curveTo(12.4628f, 4.24268f, 12.2084f, 4.34803f, 12.0209f, 4.53557f)
                lineTo(4.12138f, 12.4351f)
                curveTo(3.73086f, 12.8256f, 3.73086f, 13.4588f, 4.12138f, 13.8493f)
                lineTo(9.77824f, 19.5062f)
                curveTo(10.1688f, 19.8967f, 10.8019f, 19.8967f, 11.1925f, 19.5062f)
                lineTo(12.2531f, 18.4455f)
                curveTo(12.6436f, 18.055f, 13.2768f, 18.055f, 13.6673f, 18.4455f)
                curveTo(14.0579f, 18.836f, 14.0579f, 19.4692f, 13.6673f, 19.8597f)
                lineTo(12.6067f, 20.9204f)
                curveTo(11.4351f, 22.0919f, 9.5356f, 22.0919f, 8.36402f, 20.9204f)
                lineTo(2.70717f, 15.2635f)
                curveTo(1.5356f, 14.0919f, 1.5356f, 12.1924f, 2.70717f, 11.0209f)
                lineTo(10.6067f, 3.12136f)
                curveTo(11.1693f, 2.55875f, 11.9324f, 2.24268f, 12.728f, 2.24268f)
                horizontalLineTo(18.3849f)
                close()
                // A closed loop of four curves around about (16.85, 6.78) with a radius of about
                // 1; it lies in the unfilled inside of the band, so it draws as a solid dot.
                moveTo(17.5565f, 7.48531f)
                curveTo(17.166f, 7.87583f, 16.5328f, 7.87583f, 16.1423f, 7.48531f)
                curveTo(15.7517f, 7.09478f, 15.7517f, 6.46162f, 16.1423f, 6.07109f)
                curveTo(16.5328f, 5.68057f, 17.166f, 5.68057f, 17.5565f, 6.07109f)
                curveTo(17.947f, 6.46162f, 17.947f, 7.09478f, 17.5565f, 7.48531f)
                close()
                // The arrow: a shaft about 2 units wide runs diagonally from near (12, 13) to a
                // corner at (22, 23), where two 2-unit-wide arms of the head run left to x = 15
                // and up to y = 16.
                moveTo(12.7071f, 12.2929f)
                curveTo(12.3166f, 11.9023f, 11.6834f, 11.9023f, 11.2929f, 12.2929f)
                curveTo(10.9024f, 12.6834f, 10.9024f, 13.3166f, 11.2929f, 13.7071f)
                lineTo(18.5858f, 21.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 21.0f, 14.0f, 21.4477f, 14.0f, 22.0f)
                curveTo(14.0f, 22.5523f, 14.4477f, 23.0f, 15.0f, 23.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 23.0f, 22.0f, 22.5523f, 22.0f, 22.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 15.4477f, 21.5523f, 15.0f, 21.0f, 15.0f)
                curveTo(20.4477f, 15.0f, 20.0f, 15.4477f, 20.0f, 16.0f)
                verticalLineTo(19.5858f)
                lineTo(12.7071f, 12.2929f)
                close()
            }
        }
        .build()
        // Returns the vector just stored, which is the same object every later call returns.
        return _priceTagDown!!
    }

/**
 * Preview only; contentDescription is null, so the preview gives the icon no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PriceTagDown, contentDescription = null)
    }
}
