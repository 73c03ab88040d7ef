/*
 * Builds a 24 by 24 vector icon as an extension property on HaloIcons.X24 and keeps it in a
 * file-private cache. The getter checks the cache first. When the cache is empty, the getter runs
 * the ImageVector builder with one black, even-odd filled path made of four closed subpaths,
 * stores the result and returns it. Callers only read the property, and reads after the first
 * build return the stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the getter first builds the icon. It is only ever assigned a non-null value, so
 * it never goes back to null.
 */
private var _IdFingerprint: ImageVector? = null

/**
 * Reading this property is the only way the cache gets filled. No separate initialisation call is
 * needed before the first read.
 */
public val HaloIcons.X24.IdFingerprint: ImageVector
    get() {
        // The early return means the dozens of curve commands below run only when nothing has been
        // stored yet, not on every read.
        if (_IdFingerprint != null) {
            return _IdFingerprint!!
        }
        // The viewport matches the default size, so one path unit equals one dp at 24dp. If the
        // icon is drawn at 48dp, every coordinate is scaled by 2, so the point at x 11.6 lands at
        // 23.2dp.
        _IdFingerprint = Builder(name = "Medium.IdFingerprint", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill paints: the colour is opaque black, and stroke is null, so the stroke
            // width, cap, join and miter values have no visible effect. Under the even-odd rule, a
            // point is filled when a ray from it crosses the outlines an odd number of times. This
            // means any area where closed subpaths overlap twice is left empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The first subpath is an arc band across the top, about 2 units thick. At x 11.6
                // the outer edge is at y 1.001 and the inner edge at y 3.001. Short curves round
                // off both ends, one near (22.3, 7.8) and one near (4.0, 4.5).
                moveTo(4.276f, 3.136f)
                curveTo(6.453f, 1.753f, 8.988f, 1.001f, 11.6f, 1.001f)
                curveTo(15.265f, 1.001f, 18.777f, 2.48f, 21.364f, 5.107f)
                curveTo(21.764f, 5.514f, 22.137f, 5.943f, 22.482f, 6.392f)
                curveTo(22.819f, 6.83f, 22.737f, 7.457f, 22.299f, 7.794f)
                curveTo(21.861f, 8.131f, 21.233f, 8.049f, 20.897f, 7.611f)
                curveTo(20.601f, 7.226f, 20.281f, 6.859f, 19.938f, 6.51f)
                curveTo(17.724f, 4.262f, 14.724f, 3.001f, 11.6f, 3.001f)
                curveTo(9.373f, 3.001f, 7.209f, 3.642f, 5.348f, 4.824f)
                curveTo(4.882f, 5.12f, 4.264f, 4.982f, 3.968f, 4.516f)
                curveTo(3.672f, 4.05f, 3.809f, 3.432f, 4.276f, 3.136f)
                close()
                // The second subpath is a long band 2 units thick. At the top, the outer edge sits
                // at y 4.251 and the inner edge at 6.251. It sweeps right down to a hump around
                // (18, 19.251), loops through the middle around (11.6, 12.751), and ends in
                // rounded caps near (11.9, 22.6) and (2, 16.001).
                moveTo(7.538f, 5.072f)
                curveTo(8.826f, 4.53f, 10.206f, 4.251f, 11.6f, 4.251f)
                curveTo(12.994f, 4.251f, 14.374f, 4.53f, 15.661f, 5.072f)
                curveTo(16.949f, 5.613f, 18.117f, 6.406f, 19.101f, 7.405f)
                curveTo(20.084f, 8.404f, 20.864f, 9.589f, 21.395f, 10.892f)
                curveTo(21.927f, 12.196f, 22.2f, 13.592f, 22.2f, 15.001f)
                curveTo(22.2f, 16.123f, 21.761f, 17.203f, 20.975f, 18.001f)
                curveTo(20.189f, 18.8f, 19.119f, 19.251f, 18.0f, 19.251f)
                curveTo(16.881f, 19.251f, 15.811f, 18.8f, 15.025f, 18.001f)
                curveTo(14.239f, 17.203f, 13.8f, 16.123f, 13.8f, 15.001f)
                curveTo(13.8f, 14.399f, 13.564f, 13.825f, 13.15f, 13.405f)
                curveTo(12.736f, 12.984f, 12.178f, 12.751f, 11.6f, 12.751f)
                curveTo(11.022f, 12.751f, 10.464f, 12.984f, 10.05f, 13.405f)
                curveTo(9.635f, 13.825f, 9.4f, 14.399f, 9.4f, 15.001f)
                curveTo(9.4f, 16.152f, 9.623f, 17.292f, 10.057f, 18.355f)
                curveTo(10.49f, 19.417f, 11.125f, 20.382f, 11.924f, 21.194f)
                curveTo(12.312f, 21.587f, 12.307f, 22.221f, 11.913f, 22.608f)
                curveTo(11.52f, 22.996f, 10.887f, 22.991f, 10.499f, 22.597f)
                curveTo(9.516f, 21.598f, 8.736f, 20.413f, 8.205f, 19.11f)
                curveTo(7.673f, 17.807f, 7.4f, 16.411f, 7.4f, 15.001f)
                curveTo(7.4f, 13.879f, 7.839f, 12.8f, 8.625f, 12.002f)
                curveTo(9.411f, 11.203f, 10.481f, 10.751f, 11.6f, 10.751f)
                curveTo(12.719f, 10.751f, 13.789f, 11.203f, 14.575f, 12.002f)
                curveTo(15.361f, 12.8f, 15.8f, 13.879f, 15.8f, 15.001f)
                curveTo(15.8f, 15.603f, 16.035f, 16.177f, 16.45f, 16.598f)
                curveTo(16.864f, 17.018f, 17.422f, 17.251f, 18.0f, 17.251f)
                curveTo(18.578f, 17.251f, 19.136f, 17.018f, 19.55f, 16.598f)
                curveTo(19.965f, 16.177f, 20.2f, 15.603f, 20.2f, 15.001f)
                curveTo(20.2f, 13.85f, 19.977f, 12.71f, 19.543f, 11.648f)
                curveTo(19.11f, 10.585f, 18.475f, 9.62f, 17.676f, 8.809f)
                curveTo(16.876f, 7.997f, 15.928f, 7.354f, 14.886f, 6.915f)
                curveTo(13.844f, 6.477f, 12.727f, 6.251f, 11.6f, 6.251f)
                curveTo(10.473f, 6.251f, 9.356f, 6.477f, 8.314f, 6.915f)
                curveTo(7.272f, 7.354f, 6.324f, 7.997f, 5.524f, 8.809f)
                curveTo(4.725f, 9.62f, 4.09f, 10.585f, 3.657f, 11.648f)
                curveTo(3.223f, 12.71f, 3.0f, 13.85f, 3.0f, 15.001f)
                curveTo(3.0f, 15.554f, 2.552f, 16.001f, 2.0f, 16.001f)
                curveTo(1.448f, 16.001f, 1.0f, 15.554f, 1.0f, 15.001f)
                curveTo(1.0f, 13.592f, 1.273f, 12.196f, 1.805f, 10.892f)
                curveTo(2.336f, 9.589f, 3.116f, 8.404f, 4.099f, 7.405f)
                curveTo(5.083f, 6.406f, 6.251f, 5.613f, 7.538f, 5.072f)
                close()
                // The third subpath is an arch between y 7.501 and 9.501 at its top. Its right end
                // is capped around (18, 16.001), and its left end runs down to a cap near (6.5,
                // 20.7).
                moveTo(6.362f, 9.703f)
                curveTo(7.748f, 8.295f, 9.632f, 7.501f, 11.6f, 7.501f)
                curveTo(13.568f, 7.501f, 15.451f, 8.295f, 16.838f, 9.703f)
                curveTo(18.224f, 11.111f, 19.0f, 13.017f, 19.0f, 15.001f)
                curveTo(19.0f, 15.554f, 18.552f, 16.001f, 18.0f, 16.001f)
                curveTo(17.448f, 16.001f, 17.0f, 15.554f, 17.0f, 15.001f)
                curveTo(17.0f, 13.538f, 16.427f, 12.137f, 15.413f, 11.107f)
                curveTo(14.399f, 10.077f, 13.027f, 9.501f, 11.6f, 9.501f)
                curveTo(10.173f, 9.501f, 8.801f, 10.077f, 7.787f, 11.107f)
                curveTo(6.773f, 12.137f, 6.2f, 13.538f, 6.2f, 15.001f)
                curveTo(6.2f, 16.532f, 6.488f, 18.032f, 7.032f, 19.428f)
                curveTo(7.233f, 19.942f, 6.979f, 20.522f, 6.464f, 20.723f)
                curveTo(5.95f, 20.924f, 5.37f, 20.67f, 5.169f, 20.155f)
                curveTo(4.535f, 18.53f, 4.2f, 16.783f, 4.2f, 15.001f)
                curveTo(4.2f, 13.017f, 4.976f, 11.111f, 6.362f, 9.703f)
                close()
                // The fourth subpath starts with a rounded cap centred near (11.6, 15.001). It
                // curves down to the right and closes with a cap near (20.6, 22.0), the lowest
                // point of the icon at y 22.501.
                moveTo(11.6f, 14.001f)
                curveTo(12.152f, 14.001f, 12.6f, 14.449f, 12.6f, 15.001f)
                curveTo(12.6f, 16.465f, 13.173f, 17.865f, 14.187f, 18.896f)
                curveTo(15.201f, 19.926f, 16.573f, 20.501f, 18.0f, 20.501f)
                curveTo(18.657f, 20.501f, 19.301f, 20.379f, 19.904f, 20.148f)
                curveTo(20.42f, 19.95f, 20.998f, 20.207f, 21.196f, 20.723f)
                curveTo(21.394f, 21.239f, 21.137f, 21.817f, 20.621f, 22.015f)
                curveTo(19.792f, 22.333f, 18.904f, 22.501f, 18.0f, 22.501f)
                curveTo(16.032f, 22.501f, 14.149f, 21.707f, 12.762f, 20.299f)
                curveTo(11.376f, 18.891f, 10.6f, 16.985f, 10.6f, 15.001f)
                curveTo(10.6f, 14.449f, 11.048f, 14.001f, 11.6f, 14.001f)
                close()
            }
        }
        .build()
        // The assignment above, or an earlier one, has stored a non-null value, so this read
        // returns the cached icon.
        return _IdFingerprint!!
    }
