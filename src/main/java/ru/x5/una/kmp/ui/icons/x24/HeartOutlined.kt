/*
 * Defines a 24 dp heart outline icon as an extension property on UnaIcons.x24, building its
 * ImageVector on first read and keeping it in a private file-level variable. The getter checks
 * that variable. Only when it is null does it run the builder, which makes a single black even-odd
 * path of two nested contours, then stores and returns the result. Later reads return the stored
 * instance without rebuilding.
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

val UnaIcons.x24.HeartOutlined: ImageVector
    get() {
        // A non-null cache skips the builder, so repeat reads do no path work; the !! is needed
        // because a mutable top-level var cannot be smart-cast after the null check.
        if (_heartOutlined != null) {
            return _heartOutlined!!
        }
        // The viewport matches the default size, 24 units to 24 dp, so at the default size each
        // path coordinate maps to one dp.
        _heartOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HeartOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill draws: stroke is null, so the stroke width, cap, join and miter values
            // have no visible effect. EvenOdd is what turns the two nested contours into an
            // outline: a point inside both is crossed twice and left empty, so only the band
            // between them is painted.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: it starts on the upper right lobe and runs round that lobe out to
                // x = 22. It then goes down to the rounded tip near (12, 21), up the left lobe
                // from x = 2, and dips to (12, 4.917) between the lobes.
                moveTo(14.0603f, 3.4464f)
                curveTo(14.7578f, 3.15186f, 15.5061f, 3.0f, 16.2623f, 3.0f)
                curveTo(17.0185f, 3.0f, 17.7668f, 3.15186f, 18.4643f, 3.4464f)
                curveTo(19.1617f, 3.74092f, 19.7942f, 4.17208f, 20.326f, 4.71431f)
                curveTo(20.8578f, 5.25617f, 21.2788f, 5.89847f, 21.5656f, 6.60406f)
                curveTo(21.8526f, 7.30976f, 22.0f, 8.06552f, 22.0f, 8.82833f)
                curveTo(22.0f, 9.59113f, 21.8526f, 10.3469f, 21.5656f, 11.0526f)
                curveTo(21.2787f, 11.7583f, 20.8577f, 12.4006f, 20.3258f, 12.9425f)
                curveTo(20.3258f, 12.9426f, 20.3257f, 12.9426f, 20.3256f, 12.9427f)
                lineTo(19.413f, 13.8728f)
                lineTo(12.7135f, 20.7004f)
                curveTo(12.5255f, 20.892f, 12.2683f, 21.0f, 11.9998f, 21.0f)
                curveTo(11.7313f, 21.0f, 11.474f, 20.892f, 11.286f, 20.7004f)
                lineTo(4.58652f, 13.8728f)
                lineTo(3.67373f, 12.9425f)
                curveTo(2.59994f, 11.8482f, 2.0f, 10.3679f, 2.0f, 8.82833f)
                curveTo(2.0f, 7.28873f, 2.59995f, 5.80847f, 3.67373f, 4.71414f)
                curveTo(4.74815f, 3.61917f, 6.20946f, 3.00047f, 7.73725f, 3.00047f)
                curveTo(9.26504f, 3.00047f, 10.7263f, 3.61917f, 11.8008f, 4.71414f)
                lineTo(11.9998f, 4.91696f)
                lineTo(12.1986f, 4.71431f)
                curveTo(12.1987f, 4.71425f, 12.1987f, 4.71419f, 12.1988f, 4.71414f)
                curveTo(12.7305f, 4.17199f, 13.3629f, 3.74089f, 14.0603f, 3.4464f)
                close()
                // Inner contour, about 2 units inside the outer one (x from 4 to 20, tip at
                // 18.5722 against 21), so the painted outline is roughly 2 units thick; it begins
                // and ends at (19.6115, 5.41508), just off the inner edge.
                moveTo(19.6115f, 5.41508f)
                lineTo(18.8981f, 6.11473f)
                curveTo(18.5503f, 5.76006f, 18.1383f, 5.47975f, 17.6862f, 5.28886f)
                curveTo(17.2342f, 5.09799f, 16.7504f, 5.0f, 16.2623f, 5.0f)
                curveTo(15.7742f, 5.0f, 15.2904f, 5.09799f, 14.8384f, 5.28886f)
                curveTo(14.3863f, 5.47975f, 13.9743f, 5.76006f, 13.6265f, 6.11473f)
                lineTo(13.6263f, 6.11489f)
                lineTo(12.7135f, 7.04513f)
                curveTo(12.5255f, 7.23678f, 12.2683f, 7.34476f, 11.9998f, 7.34476f)
                curveTo(11.7313f, 7.34476f, 11.474f, 7.23678f, 11.286f, 7.04513f)
                lineTo(10.3732f, 6.11489f)
                curveTo(9.67082f, 5.39907f, 8.72225f, 5.00047f, 7.73725f, 5.00047f)
                curveTo(6.75225f, 5.00047f, 5.80367f, 5.39907f, 5.10128f, 6.11489f)
                curveTo(4.39826f, 6.83136f, 4.0f, 7.80707f, 4.0f, 8.82833f)
                curveTo(4.0f, 9.84959f, 4.39826f, 10.8253f, 5.10128f, 11.5418f)
                lineTo(6.01406f, 12.472f)
                lineTo(11.9998f, 18.5722f)
                lineTo(17.9855f, 12.472f)
                lineTo(18.8983f, 11.5418f)
                lineTo(18.8984f, 11.5416f)
                curveTo(19.2465f, 11.1871f, 19.5235f, 10.7651f, 19.7129f, 10.2993f)
                curveTo(19.9023f, 9.83352f, 20.0f, 9.33361f, 20.0f, 8.82833f)
                curveTo(20.0f, 8.32304f, 19.9023f, 7.82314f, 19.7129f, 7.35733f)
                curveTo(19.5235f, 6.89156f, 19.2465f, 6.46959f, 18.8984f, 6.11506f)
                lineTo(19.6115f, 5.41508f)
                close()
            }
        }.build()
        // Reading through !! right after the assignment returns the instance just stored.
        return _heartOutlined!!
    }

private var _heartOutlined: ImageVector? = null
