/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, plus a preview that
 * shows it inside UnaThemeV2. The getter builds the ImageVector on first access and stores it in a
 * file-private nullable field. Every later access returns that same instance. The single path
 * draws a ring from two circles with the same center and a glyph inside it. Even-odd filling turns
 * the nested subpaths into alternating filled and empty areas.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Preview only. Material3 Icon tints the vector with the current content color by default, so the
 * preview shows the theme's color rather than the black fill set below.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Money, contentDescription = null)
    }
}

public val UnaIcons.x24.Money: ImageVector
    get() {
        // A null field means the icon has not been built yet. The !! is needed because _money is a
        // mutable top-level var, so Kotlin cannot smart-cast it after the check.
        if (_money != null) {
            return _money!!
        }
        // The viewport matches the default size, so at default size one path unit maps to one dp.
        _money = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Money", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With EvenOdd, a point is painted when it lies inside an odd number of subpaths. The
            // stroke is null, so the width and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // First subpath is a circle of radius 8 centered at (12, 11.9965), drawn as four
                // cubic quarter-arcs. The control offset 4.4183 is 8 × 0.5523, the usual cubic
                // approximation of a quarter circle.
                moveTo(20.0f, 11.9965f)
                curveTo(20.0f, 16.4147f, 16.4183f, 19.9965f, 12.0f, 19.9965f)
                curveTo(7.58172f, 19.9965f, 4.0f, 16.4147f, 4.0f, 11.9965f)
                curveTo(4.0f, 7.57818f, 7.58172f, 3.99646f, 12.0f, 3.99646f)
                curveTo(16.4183f, 3.99646f, 20.0f, 7.57818f, 20.0f, 11.9965f)
                close()
                // Second subpath uses the same center with radius 10 (offset 5.5228 = 10 ×
                // 0.5523). Points between radius 8 and 10 lie in one subpath and are filled.
                // Points inside radius 8 lie in two and stay empty, which gives a ring 2 units
                // wide.
                moveTo(12.0f, 21.9965f)
                curveTo(17.5228f, 21.9965f, 22.0f, 17.5193f, 22.0f, 11.9965f)
                curveTo(22.0f, 6.47361f, 17.5228f, 1.99646f, 12.0f, 1.99646f)
                curveTo(6.47715f, 1.99646f, 2.0f, 6.47361f, 2.0f, 11.9965f)
                curveTo(2.0f, 17.5193f, 6.47715f, 21.9965f, 12.0f, 21.9965f)
                close()
                // Third subpath is the glyph outline, inside radius 8. Its points lie in three
                // subpaths, so they are filled again. Small cubics round the corners, and straight
                // sides use horizontalLineTo and verticalLineTo.
                moveTo(9.69405f, 16.874f)
                curveTo(9.85272f, 17.0327f, 10.0767f, 17.112f, 10.3661f, 17.112f)
                curveTo(10.6647f, 17.112f, 10.8887f, 17.0327f, 11.0381f, 16.874f)
                curveTo(11.1967f, 16.706f, 11.2761f, 16.468f, 11.2761f, 16.16f)
                verticalLineTo(15.054f)
                horizontalLineTo(12.9561f)
                curveTo(13.1707f, 15.054f, 13.3341f, 15.0027f, 13.4461f, 14.9f)
                curveTo(13.5674f, 14.788f, 13.6281f, 14.634f, 13.6281f, 14.438f)
                curveTo(13.6281f, 14.242f, 13.5674f, 14.0927f, 13.4461f, 13.99f)
                curveTo(13.3341f, 13.878f, 13.1707f, 13.822f, 12.9561f, 13.822f)
                horizontalLineTo(11.2761f)
                verticalLineTo(12.87f)
                horizontalLineTo(12.8721f)
                curveTo(13.5627f, 12.87f, 14.1507f, 12.7533f, 14.6361f, 12.52f)
                curveTo(15.1214f, 12.2867f, 15.4947f, 11.96f, 15.7561f, 11.54f)
                curveTo(16.0174f, 11.12f, 16.1481f, 10.6253f, 16.1481f, 10.056f)
                curveTo(16.1481f, 9.46801f, 16.0174f, 8.95467f, 15.7561f, 8.51601f)
                curveTo(15.5041f, 8.07734f, 15.1261f, 7.73667f, 14.6221f, 7.49401f)
                curveTo(14.1274f, 7.25134f, 13.5207f, 7.13f, 12.8021f, 7.13f)
                horizontalLineTo(10.3521f)
                curveTo(10.0627f, 7.13f, 9.83872f, 7.20934f, 9.68005f, 7.36801f)
                curveTo(9.53072f, 7.51734f, 9.45605f, 7.73667f, 9.45605f, 8.026f)
                verticalLineTo(11.638f)
                horizontalLineTo(8.82605f)
                curveTo(8.61139f, 11.638f, 8.44339f, 11.694f, 8.32205f, 11.806f)
                curveTo(8.21005f, 11.9087f, 8.15405f, 12.058f, 8.15405f, 12.254f)
                curveTo(8.15405f, 12.45f, 8.21005f, 12.604f, 8.32205f, 12.716f)
                curveTo(8.44339f, 12.8187f, 8.61139f, 12.87f, 8.82605f, 12.87f)
                horizontalLineTo(9.45605f)
                verticalLineTo(13.822f)
                horizontalLineTo(8.82605f)
                curveTo(8.61139f, 13.822f, 8.44339f, 13.878f, 8.32205f, 13.99f)
                curveTo(8.21005f, 14.0927f, 8.15405f, 14.242f, 8.15405f, 14.438f)
                curveTo(8.15405f, 14.634f, 8.21005f, 14.788f, 8.32205f, 14.9f)
                curveTo(8.44339f, 15.0027f, 8.61139f, 15.054f, 8.82605f, 15.054f)
                horizontalLineTo(9.45605f)
                verticalLineTo(16.16f)
                curveTo(9.45605f, 16.468f, 9.53539f, 16.706f, 9.69405f, 16.874f)
                close()
                // Fourth subpath sits inside the glyph, so its points count four and stay empty,
                // cutting a hole in the glyph.
                moveTo(12.5781f, 11.638f)
                horizontalLineTo(11.2481f)
                verticalLineTo(8.64201f)
                horizontalLineTo(12.5781f)
                curveTo(13.1754f, 8.64201f, 13.6281f, 8.76801f, 13.9361f, 9.02f)
                curveTo(14.2534f, 9.27201f, 14.4121f, 9.65934f, 14.4121f, 10.182f)
                curveTo(14.4121f, 10.7047f, 14.2534f, 11.078f, 13.9361f, 11.302f)
                curveTo(13.6187f, 11.526f, 13.1661f, 11.638f, 12.5781f, 11.638f)
                close()
            }
        }
            .build()
        // This is non-null because it was just assigned, but the same smart-cast limit applies.
        return _money!!
    }

private var _money: ImageVector? = null
