/*
 * Supplies a 24 by 24 dp vector icon as an extension property on UnaIcons.x24. The getter fills
 * the file-private _heartFilled on first read and returns the cached ImageVector afterwards. Its
 * single black subpath traces two rounded lobes spanning x 2 to 22. The lobes meet at a dip near
 * (12, 4.92) and taper to a rounded point at y 21.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.HeartFilled: ImageVector
    get() {
        // This reuses the cached vector, so only the first read pays the cost of building the
        // path.
        if (_heartFilled != null) {
            return _heartFilled!!
        }
        _heartFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HeartFilled", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // There is only one closed subpath, so EvenOdd has no inner contour to cut out. Stroke
            // is null, so only the opaque black fill is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(16.2623f, 3.0f)
                curveTo(15.5061f, 3.0f, 14.7578f, 3.15186f, 14.0603f, 3.4464f)
                curveTo(13.3629f, 3.74089f, 12.7305f, 4.17199f, 12.1988f, 4.71414f)
                // These short straight segments join the right lobe to the left lobe through the
                // central dip at (11.9998, 4.91696).
                lineTo(12.1986f, 4.71431f)
                lineTo(11.9998f, 4.91696f)
                lineTo(11.8008f, 4.71414f)
                curveTo(10.7263f, 3.61917f, 9.26504f, 3.00047f, 7.73725f, 3.00047f)
                curveTo(6.20946f, 3.00047f, 4.74815f, 3.61917f, 3.67373f, 4.71414f)
                curveTo(2.59995f, 5.80847f, 2.0f, 7.28873f, 2.0f, 8.82833f)
                curveTo(2.0f, 10.3679f, 2.59994f, 11.8482f, 3.67373f, 12.9425f)
                // Straight edges run from each lobe down to the bottom. Two curves then round the
                // tip through (11.9998, 21).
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
        }
        .build()
        return _heartFilled!!
    }

/**
 * This cache backs the getter. It is null until the first read and is never reset in this file.
 */
private var _heartFilled: ImageVector? = null
