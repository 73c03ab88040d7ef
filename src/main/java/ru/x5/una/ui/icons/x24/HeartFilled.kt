/*
 * Lazily builds and caches a 24×24 dp vector icon and exposes it as the `HeartFilled` extension
 * property on `UnaIcons.x24`. The first read draws a single closed, filled outline and stores the
 * result in a file-private field. Later reads return that stored instance. A private preview shows
 * the icon inside `UnaThemeV2`.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Backing cache for `HeartFilled`. It is null until the first read and holds the built vector
 * after that.
 */
private var _heartFilled: ImageVector? = null

public val UnaIcons.x24.HeartFilled: ImageVector
    get() {
        // Returns the cached vector without rebuilding once it exists.
        if (_heartFilled != null) return _heartFilled!!
        _heartFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HeartFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // One closed subpath, filled opaque black, with the tint applied later by `Icon`.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Starts at the top of the right lobe (16.26, 3). The outline then dips to (12.0,
                // 4.917) between the two lobes.
                moveTo(16.2623f, 3.0f)
                curveTo(15.5061f, 3.0f, 14.7578f, 3.15186f, 14.0603f, 3.4464f)
                curveTo(13.3629f, 3.74089f, 12.7305f, 4.17199f, 12.1988f, 4.71414f)
                // These very short straight segments join the curves at the central dip. Each one
                // moves by about 0.0002 to 0.2 units.
                lineTo(12.1986f, 4.71431f)
                lineTo(11.9998f, 4.91696f)
                lineTo(11.8008f, 4.71414f)
                curveTo(10.7263f, 3.61917f, 9.26504f, 3.00047f, 7.73725f, 3.00047f)
                curveTo(6.20946f, 3.00047f, 4.74815f, 3.61917f, 3.67373f, 4.71414f)
                curveTo(2.59995f, 5.80847f, 2.0f, 7.28873f, 2.0f, 8.82833f)
                curveTo(2.0f, 10.3679f, 2.59994f, 11.8482f, 3.67373f, 12.9425f)
                // From here straight lines run down to the lower tip. A small curve through (12,
                // 21) rounds that tip instead of ending in a sharp point.
                lineTo(4.58652f, 13.8728f)
                lineTo(11.286f, 20.7004f)
                curveTo(11.474f, 20.892f, 11.7313f, 21.0f, 11.9998f, 21.0f)
                curveTo(12.2683f, 21.0f, 12.5255f, 20.892f, 12.7135f, 20.7004f)
                lineTo(19.413f, 13.8728f)
                lineTo(20.3256f, 12.9427f)
                lineTo(20.3258f, 12.9425f)
                curveTo(20.8577f, 12.4006f, 21.2787f, 11.7583f, 21.5656f, 11.0526f)
                curveTo(21.8526f, 10.3469f, 22.0f, 9.59113f, 22.0f, 8.82833f)
                curveTo(22.0f, 8.06552f, 21.8526f, 7.30976f, 21.5656f, 6.60406f)
                curveTo(21.2788f, 5.89847f, 20.8578f, 5.25617f, 20.326f, 4.71431f)
                curveTo(19.7942f, 4.17208f, 19.1617f, 3.74092f, 18.4643f, 3.4464f)
                curveTo(17.7668f, 3.15186f, 17.0185f, 3.0f, 16.2623f, 3.0f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion cannot fail here.
        return _heartFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper provides the content colour that `Icon` tints with. A null description
    // marks the icon as decorative.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.HeartFilled, contentDescription = null)
    }
}
