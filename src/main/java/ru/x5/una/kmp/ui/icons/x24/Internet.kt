/*
 * Builds a 24 by 24 dp globe icon the first time UnaIcons.x24.Internet is read, and caches it in a
 * file-private field so later reads reuse that instance. The icon is one black even-odd path. Nine
 * inner pieces are drawn first: caps, side bands, a centre square and corner wedges. A circle
 * filling the whole viewport is drawn last, so the filled area is the gaps between the pieces plus
 * the rim outside them.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of Internet, then holds the built icon; nothing in the file clears it.
 */
private var _internet: ImageVector? = null

public val UnaIcons.x24.Internet: ImageVector
    get() {
        // Later reads return the cached vector without rebuilding it.
        if (_internet != null) return _internet!!
        // The 24 dp default size equals the 24-unit viewport, so coordinates map one to one onto
        // dp at default size.
        _internet =
            ImageVector.Builder(
                    name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Internet",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // The stroke is null, so only the full-alpha black fill is drawn. The even-odd
                    // rule is what turns overlapping subpaths into holes.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The top centre cap spans from the apex (12, 2) down to the straight edge
                        // at y 7, between x 9.45 and 14.55.
                        moveTo(12f, 2f)
                        curveTo(11.8488f, 2f, 11.5755f, 2.08113f, 11.2013f, 2.51636f)
                        curveTo(10.8299f, 2.94833f, 10.4501f, 3.63192f, 10.1114f, 4.56357f)
                        curveTo(9.85398f, 5.27138f, 9.63121f, 6.09187f, 9.45411f, 7f)
                        horizontalLineTo(14.5459f)
                        curveTo(14.3688f, 6.09187f, 14.146f, 5.27138f, 13.8886f, 4.56357f)
                        curveTo(13.5499f, 3.63192f, 13.1701f, 2.94833f, 12.7987f, 2.51636f)
                        curveTo(12.4245f, 2.08113f, 12.1512f, 2f, 12f, 2f)
                        close()
                        // The upper-left wedge is bounded below at y 7, from x 3.34 to 7.42.
                        moveTo(8.23178f, 3.88008f)
                        curveTo(7.89902f, 4.79518f, 7.62452f, 5.84825f, 7.41977f, 7f)
                        horizontalLineTo(3.33782f)
                        curveTo(4.5484f, 4.90728f, 6.49557f, 3.29398f, 8.82482f, 2.51461f)
                        curveTo(8.60622f, 2.93457f, 8.40874f, 3.39343f, 8.23178f, 3.88008f)
                        close()
                        // The left band spans y 9 to 15. Its outer side bulges out to x 2 at y 12.
                        moveTo(7.14549f, 9f)
                        horizontalLineTo(2.4578f)
                        curveTo(2.16035f, 9.94704f, 2f, 10.9548f, 2f, 12f)
                        curveTo(2f, 13.0452f, 2.16035f, 14.053f, 2.4578f, 15f)
                        horizontalLineTo(7.14549f)
                        curveTo(7.05024f, 14.0395f, 7f, 13.0335f, 7f, 12f)
                        curveTo(7f, 10.9665f, 7.05024f, 9.9605f, 7.14549f, 9f)
                        close()
                        // The lower-left wedge mirrors the upper-left one about y 12, with its
                        // straight edge at y 17.
                        moveTo(7.41977f, 17f)
                        horizontalLineTo(3.33782f)
                        curveTo(4.54839f, 19.0927f, 6.49557f, 20.706f, 8.82482f, 21.4854f)
                        curveTo(8.60622f, 21.0654f, 8.40874f, 20.6066f, 8.23178f, 20.1199f)
                        curveTo(7.89902f, 19.2048f, 7.62452f, 18.1517f, 7.41977f, 17f)
                        close()
                        // The bottom centre cap mirrors the top cap, running from y 17 down to
                        // (12, 22).
                        moveTo(9.45411f, 17f)
                        horizontalLineTo(14.5459f)
                        curveTo(14.3688f, 17.9081f, 14.146f, 18.7286f, 13.8886f, 19.4364f)
                        curveTo(13.5499f, 20.3681f, 13.1701f, 21.0517f, 12.7987f, 21.4836f)
                        curveTo(12.4245f, 21.9189f, 12.1512f, 22f, 12f, 22f)
                        curveTo(11.8488f, 22f, 11.5755f, 21.9189f, 11.2013f, 21.4836f)
                        curveTo(10.8299f, 21.0517f, 10.4501f, 20.3681f, 10.1114f, 19.4364f)
                        curveTo(9.85398f, 18.7286f, 9.63121f, 17.9081f, 9.45411f, 17f)
                        close()
                        // The centre square spans x 9 to 15 and y 9 to 15, with slightly bowed
                        // left and right sides. A two-unit gap separates it from each neighbouring
                        // piece.
                        moveTo(14.844f, 15f)
                        horizontalLineTo(9.15604f)
                        curveTo(9.05498f, 14.0541f, 9f, 13.0474f, 9f, 12f)
                        curveTo(9f, 10.9526f, 9.05498f, 9.9459f, 9.15604f, 9f)
                        horizontalLineTo(14.844f)
                        curveTo(14.945f, 9.9459f, 15f, 10.9526f, 15f, 12f)
                        curveTo(15f, 13.0474f, 14.945f, 14.0541f, 14.844f, 15f)
                        close()
                        // The lower-right wedge mirrors the lower-left one about x 12.
                        moveTo(16.5802f, 17f)
                        curveTo(16.3755f, 18.1517f, 16.101f, 19.2048f, 15.7682f, 20.1199f)
                        curveTo(15.5913f, 20.6066f, 15.3938f, 21.0654f, 15.1752f, 21.4854f)
                        curveTo(17.5044f, 20.706f, 19.4516f, 19.0927f, 20.6622f, 17f)
                        horizontalLineTo(16.5802f)
                        close()
                        // The right band mirrors the left band, reaching out to x 22.
                        moveTo(21.5422f, 15f)
                        horizontalLineTo(16.8545f)
                        curveTo(16.9498f, 14.0395f, 17f, 13.0335f, 17f, 12f)
                        curveTo(17f, 10.9665f, 16.9498f, 9.9605f, 16.8545f, 9f)
                        horizontalLineTo(21.5422f)
                        curveTo(21.8396f, 9.94704f, 22f, 10.9548f, 22f, 12f)
                        curveTo(22f, 13.0452f, 21.8396f, 14.053f, 21.5422f, 15f)
                        close()
                        // The upper-right wedge closes at (16.58, 7) and mirrors the upper-left
                        // wedge.
                        moveTo(15.1752f, 2.51461f)
                        curveTo(17.5044f, 3.29398f, 19.4516f, 4.90728f, 20.6622f, 7f)
                        horizontalLineTo(16.5802f)
                        curveTo(16.3755f, 5.84825f, 16.101f, 4.79518f, 15.7682f, 3.88008f)
                        curveTo(15.5913f, 3.39343f, 15.3938f, 2.93457f, 15.1752f, 2.51461f)
                        close()
                        // The outer circle has radius 12 and touches all four viewport edges. A
                        // point such as (12, 8) lies only inside this circle, so it is crossed
                        // once and filled, forming part of a horizontal line. A point such as (12,
                        // 12) lies in both the centre square and the circle, so it is crossed
                        // twice and left clear.
                        moveTo(12f, 24f)
                        curveTo(18.6274f, 24f, 24f, 18.6274f, 24f, 12f)
                        curveTo(24f, 5.37258f, 18.6274f, 0f, 12f, 0f)
                        curveTo(5.37258f, 0f, 0f, 5.37258f, 0f, 12f)
                        curveTo(0f, 18.6274f, 5.37258f, 24f, 12f, 24f)
                        close()
                    }
                }
                .build()
        // The non-null assertion cannot fail here because the field was just assigned.
        return _internet!!
    }
