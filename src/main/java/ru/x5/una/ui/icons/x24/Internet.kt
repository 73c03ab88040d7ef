/*
 * Builds a 24 by 24 dp globe icon as an extension property on UnaIcons.x24 and caches it in a
 * file-private variable, so the path data is turned into an ImageVector only once. The getter
 * checks the cache first. Otherwise it runs ImageVector.Builder with one black even-odd path made
 * of nine closed subpaths and stores the result before returning it. A private preview composable
 * renders the same property inside UnaThemeV2 at 100 dp.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon. It is null until the first read of Internet; after that, every later read
 * returns the same instance.
 */
private var _internet: ImageVector? = null

public val UnaIcons.x24.Internet: ImageVector
    get() {
        // Fast path: once the vector is built, it is returned without touching the builder again.
        if (_internet != null) {
            return _internet!!
        }

        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; a larger size modifier scales the whole viewport uniformly.
        _internet = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Internet",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what makes the picture: every inner subpath lies inside the full circle
            // drawn last, so each point inside one of them is crossed twice and left unfilled. The
            // filled parts are only the strips between these cut-outs and the outer rim. Under
            // NonZero the result would depend on each subpath's winding direction instead.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top cut-out: a rounded cap from y 2 down to a straight edge at y 7, spanning x
                // 9.45 to 14.55; the bottom cut-out starting at y 17 mirrors it.
                moveTo(12.0f, 2.0f)
                curveTo(11.8488f, 2.0f, 11.5755f, 2.08113f, 11.2013f, 2.51636f)
                curveTo(10.8299f, 2.94833f, 10.4501f, 3.63192f, 10.1114f, 4.56357f)
                curveTo(9.85398f, 5.27138f, 9.63121f, 6.09187f, 9.45411f, 7.0f)
                horizontalLineTo(14.5459f)
                curveTo(14.3688f, 6.09187f, 14.146f, 5.27138f, 13.8886f, 4.56357f)
                curveTo(13.5499f, 3.63192f, 13.1701f, 2.94833f, 12.7987f, 2.51636f)
                curveTo(12.4245f, 2.08113f, 12.1512f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(8.23178f, 3.88008f)
                curveTo(7.89902f, 4.79518f, 7.62452f, 5.84825f, 7.41977f, 7.0f)
                horizontalLineTo(3.33782f)
                curveTo(4.5484f, 4.90728f, 6.49557f, 3.29398f, 8.82482f, 2.51461f)
                curveTo(8.60622f, 2.93457f, 8.40874f, 3.39343f, 8.23178f, 3.88008f)
                close()
                // Left cut-out band between y 9 and y 15. Its outer edge runs near x 2 to 2.46 and
                // its inner edge bulges to x 7; the right band starting at 21.5422 mirrors it.
                moveTo(7.14549f, 9.0f)
                horizontalLineTo(2.4578f)
                curveTo(2.16035f, 9.94704f, 2.0f, 10.9548f, 2.0f, 12.0f)
                curveTo(2.0f, 13.0452f, 2.16035f, 14.053f, 2.4578f, 15.0f)
                horizontalLineTo(7.14549f)
                curveTo(7.05024f, 14.0395f, 7.0f, 13.0335f, 7.0f, 12.0f)
                curveTo(7.0f, 10.9665f, 7.05024f, 9.9605f, 7.14549f, 9.0f)
                close()
                moveTo(7.41977f, 17.0f)
                horizontalLineTo(3.33782f)
                curveTo(4.54839f, 19.0927f, 6.49557f, 20.706f, 8.82482f, 21.4854f)
                curveTo(8.60622f, 21.0654f, 8.40874f, 20.6066f, 8.23178f, 20.1199f)
                curveTo(7.89902f, 19.2048f, 7.62452f, 18.1517f, 7.41977f, 17.0f)
                close()
                moveTo(9.45411f, 17.0f)
                horizontalLineTo(14.5459f)
                curveTo(14.3688f, 17.9081f, 14.146f, 18.7286f, 13.8886f, 19.4364f)
                curveTo(13.5499f, 20.3681f, 13.1701f, 21.0517f, 12.7987f, 21.4836f)
                curveTo(12.4245f, 21.9189f, 12.1512f, 22.0f, 12.0f, 22.0f)
                curveTo(11.8488f, 22.0f, 11.5755f, 21.9189f, 11.2013f, 21.4836f)
                curveTo(10.8299f, 21.0517f, 10.4501f, 20.3681f, 10.1114f, 19.4364f)
                curveTo(9.85398f, 18.7286f, 9.63121f, 17.9081f, 9.45411f, 17.0f)
                close()
                // Centre cut-out from y 9 to y 15 and x about 9 to 15. The 2-unit gaps to the side
                // bands at x 7 and x 17, and to the top and bottom shapes at y 7 and y 17, stay
                // filled and form the globe's lines.
                moveTo(14.844f, 15.0f)
                horizontalLineTo(9.15604f)
                curveTo(9.05498f, 14.0541f, 9.0f, 13.0474f, 9.0f, 12.0f)
                curveTo(9.0f, 10.9526f, 9.05498f, 9.9459f, 9.15604f, 9.0f)
                horizontalLineTo(14.844f)
                curveTo(14.945f, 9.9459f, 15.0f, 10.9526f, 15.0f, 12.0f)
                curveTo(15.0f, 13.0474f, 14.945f, 14.0541f, 14.844f, 15.0f)
                close()
                moveTo(16.5802f, 17.0f)
                curveTo(16.3755f, 18.1517f, 16.101f, 19.2048f, 15.7682f, 20.1199f)
                curveTo(15.5913f, 20.6066f, 15.3938f, 21.0654f, 15.1752f, 21.4854f)
                curveTo(17.5044f, 20.706f, 19.4516f, 19.0927f, 20.6622f, 17.0f)
                horizontalLineTo(16.5802f)
                close()
                moveTo(21.5422f, 15.0f)
                horizontalLineTo(16.8545f)
                curveTo(16.9498f, 14.0395f, 17.0f, 13.0335f, 17.0f, 12.0f)
                curveTo(17.0f, 10.9665f, 16.9498f, 9.9605f, 16.8545f, 9.0f)
                horizontalLineTo(21.5422f)
                curveTo(21.8396f, 9.94704f, 22.0f, 10.9548f, 22.0f, 12.0f)
                curveTo(22.0f, 13.0452f, 21.8396f, 14.053f, 21.5422f, 15.0f)
                close()
                moveTo(15.1752f, 2.51461f)
                curveTo(17.5044f, 3.29398f, 19.4516f, 4.90728f, 20.6622f, 7.0f)
                horizontalLineTo(16.5802f)
                curveTo(16.3755f, 5.84825f, 16.101f, 4.79518f, 15.7682f, 3.88008f)
                curveTo(15.5913f, 3.39343f, 15.3938f, 2.93457f, 15.1752f, 2.51461f)
                close()
                // Outer disc of radius 12 centred at (12, 12), filling the whole viewport. Each
                // control offset is 12 × 0.5523 ≈ 6.6274, giving 12 − 6.6274 = 5.37258 and 12 +
                // 6.6274 = 18.6274, so each curve approximates a quarter circle.
                moveTo(12.0f, 24.0f)
                curveTo(18.6274f, 24.0f, 24.0f, 18.6274f, 24.0f, 12.0f)
                curveTo(24.0f, 5.37258f, 18.6274f, 0.0f, 12.0f, 0.0f)
                curveTo(5.37258f, 0.0f, 0.0f, 5.37258f, 0.0f, 12.0f)
                curveTo(0.0f, 18.6274f, 5.37258f, 24.0f, 12.0f, 24.0f)
                close()
            }
        }.build()

        // The assertion holds because the assignment just above always stores a built vector.
        return _internet!!
    }

/**
 * Design-time preview only. Being private, it is not reachable from other files, and it draws the
 * icon with an empty content description at 100 dp.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.Internet, "", modifier = Modifier.size(100.dp))
    }
}
