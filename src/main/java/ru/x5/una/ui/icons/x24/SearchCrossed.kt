/*
 * Builds the 24 by 24 crossed-out magnifier as a Compose ImageVector, exposed on UnaIcons.x24. The
 * getter builds the vector on its first read, keeps it in a private top-level variable and returns
 * that instance afterwards. A private preview draws it inside UnaThemeV2 in light and dark modes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.SearchCrossed: ImageVector
    get() {
        // Once cached, the builder is skipped. The !! cannot throw, because the null check has
        // just passed.
        if (_searchCrossed != null) {
            return _searchCrossed!!
        }
        _searchCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SearchCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill decides three subpaths. The first stands alone and is filled. The
            // second lies inside the third, so it becomes a hole in the third.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the upper-left piece of the ring between radius 8 and radius 6 about
                // (11, 11). It is cut straight across along x + y ≈ 17.88. That cut sits about 1.9
                // units from the slash edge on x + y ≈ 20.59, which leaves a gap on that side of
                // the slash.
                moveTo(11.0f, 3.0f)
                curveTo(12.1413f, 3.0f, 13.2269f, 3.23901f, 14.2092f, 3.6697f)
                lineTo(12.6494f, 5.22955f)
                curveTo(12.1253f, 5.08005f, 11.5720f, 5.0f, 11.0f, 5.0f)
                curveTo(7.68629f, 5.0f, 5.0f, 7.68629f, 5.0f, 11.0f)
                curveTo(5.0f, 11.5720f, 5.08005f, 12.1253f, 5.22955f, 12.6494f)
                lineTo(3.66971f, 14.2092f)
                curveTo(3.23901f, 13.2268f, 3.0f, 12.1413f, 3.0f, 11.0f)
                curveTo(3.0f, 6.58172f, 6.58172f, 3.0f, 11.0f, 3.0f)
                close()
                // This is the part of the inner disk on the lower-right side of the slash, bounded
                // by the slash edge and a radius 6 arc. Cut out of the third subpath, it turns
                // that region into the lower-right half of the ring.
                moveTo(15.8907f, 7.52347f)
                lineTo(7.52347f, 15.8907f)
                curveTo(8.50428f, 16.5892f, 9.70417f, 17.0f, 11.0f, 17.0f)
                curveTo(12.7038f, 17.0f, 14.2389f, 16.2925f, 15.3335f, 15.1498f)
                curveTo(16.3677f, 14.0702f, 17.0f, 12.6111f, 17.0f, 11.0f)
                curveTo(17.0f, 9.70417f, 16.5892f, 8.50428f, 15.8907f, 7.52347f)
                close()
                // The slash, the lower-right outer arc and the handle form one outline. The slash
                // edges lie on x + y ≈ 23.41 and x + y ≈ 20.59, which are 2 units apart. The slash
                // is centred on x + y = 22, a line that passes through the circle centre (11, 11).
                moveTo(6.09436f, 17.3199f)
                lineTo(4.70711f, 18.7071f)
                // These curves round the slash end with radius 1 about (4, 18). The matching pair
                // after the long edge rounds the far end about (18, 4).
                curveTo(4.31658f, 19.0976f, 3.68342f, 19.0976f, 3.29289f, 18.7071f)
                curveTo(2.90237f, 18.3166f, 2.90237f, 17.6834f, 3.29289f, 17.2929f)
                lineTo(17.2929f, 3.29289f)
                curveTo(17.6834f, 2.90237f, 18.3166f, 2.90237f, 18.7071f, 3.29289f)
                curveTo(19.0976f, 3.68342f, 19.0976f, 4.31658f, 18.7071f, 4.70711f)
                lineTo(17.3199f, 6.09436f)
                curveTo(18.3729f, 7.44904f, 19.0f, 9.15129f, 19.0f, 11.0f)
                curveTo(19.0f, 12.8487f, 18.3729f, 14.5510f, 17.3199f, 15.9056f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(15.9056f, 17.3199f)
                curveTo(14.5510f, 18.3729f, 12.8487f, 19.0f, 11.0f, 19.0f)
                curveTo(9.15129f, 19.0f, 7.44904f, 18.3729f, 6.09436f, 17.3199f)
                close()
            }
        }.build()

        return _searchCrossed!!
    }

/**
 * This cache is set only by the SearchCrossed getter.
 */
private var _searchCrossed: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            imageVector = UnaIcons.x24.SearchCrossed,
            contentDescription = null
        )
    }
}
