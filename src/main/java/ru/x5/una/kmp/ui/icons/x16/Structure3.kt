/*
 * Builds a 16×16 dp black vector icon once, on the first read of the `x16.Structure3` extension
 * property, and caches it in a private file-level field that later reads return. The shape is one
 * even-odd path: three rings of outer radius 2.75 and inner radius 1.25, centred at (4,4), (4,12)
 * and (12,8). Connector strips join them along x≈7.25–8.75, with a side branch to the right ring.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Structure3: ImageVector
    get() {
        // The first call finds the field null, builds the icon and stores it. Every later call
        // returns that same instance.
        if (_structure3 != null) return _structure3!!
        // The viewport size equals the default size, so one path unit is one dp.
        _structure3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure3",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd filling is what turns the three inner circles drawn below into holes; with
            // non-zero filling they would be drawn solid if wound the same way as the outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(4f, 1.25f)
                curveTo(2.48122f, 1.25f, 1.25f, 2.48122f, 1.25f, 4f)
                curveTo(1.25f, 5.51878f, 2.48122f, 6.75f, 4f, 6.75f)
                // The outline leaves the top ring at (6.64648, 4.75), which lies on its
                // radius-2.75 circle: 2.64648² + 0.75² ≈ 7.5625 = 2.75².
                curveTo(5.25878f, 6.75f, 6.32002f, 5.90425f, 6.64648f, 4.75f)
                horizontalLineTo(7.25f)
                verticalLineTo(6f)
                verticalLineTo(8f)
                verticalLineTo(10f)
                verticalLineTo(11.25f)
                // This meets the bottom ring at the mirrored point (6.64648, 11.25), so the strip
                // from x 6.65 to 8 joins the two left rings.
                horizontalLineTo(6.64648f)
                curveTo(6.32002f, 10.0957f, 5.25878f, 9.25f, 4f, 9.25f)
                curveTo(2.48122f, 9.25f, 1.25f, 10.4812f, 1.25f, 12f)
                curveTo(1.25f, 13.5188f, 2.48122f, 14.75f, 4f, 14.75f)
                curveTo(5.25878f, 14.75f, 6.32002f, 13.9043f, 6.64648f, 12.75f)
                horizontalLineTo(8f)
                // These two curves round the corner from (8,12.75) to (8.75,12) with a 0.75
                // radius.
                curveTo(8.19891f, 12.75f, 8.38968f, 12.671f, 8.53033f, 12.5303f)
                curveTo(8.67098f, 12.3897f, 8.75f, 12.1989f, 8.75f, 12f)
                verticalLineTo(10f)
                verticalLineTo(8.75f)
                // The branch to the right ring spans y 7.25–8.75 and meets its outline at x
                // 9.35352, which is 2.64648 left of centre 12.
                horizontalLineTo(9.35352f)
                curveTo(9.67998f, 9.90425f, 10.7412f, 10.75f, 12f, 10.75f)
                curveTo(13.5188f, 10.75f, 14.75f, 9.51878f, 14.75f, 8f)
                curveTo(14.75f, 6.48122f, 13.5188f, 5.25f, 12f, 5.25f)
                curveTo(10.7412f, 5.25f, 9.67998f, 6.09575f, 9.35352f, 7.25f)
                horizontalLineTo(8.75f)
                verticalLineTo(6f)
                verticalLineTo(4f)
                curveTo(8.75f, 3.58579f, 8.41421f, 3.25f, 8f, 3.25f)
                horizontalLineTo(6.64648f)
                curveTo(6.32002f, 2.09575f, 5.25878f, 1.25f, 4f, 1.25f)
                close()
                // The first hole is a radius-1.25 circle at (4,4), which leaves a ring 2.75 − 1.25
                // = 1.5 wide.
                moveTo(5.25f, 4f)
                curveTo(5.25f, 3.30964f, 4.69036f, 2.75f, 4f, 2.75f)
                curveTo(3.30964f, 2.75f, 2.75f, 3.30964f, 2.75f, 4f)
                curveTo(2.75f, 4.69036f, 3.30964f, 5.25f, 4f, 5.25f)
                curveTo(4.69036f, 5.25f, 5.25f, 4.69036f, 5.25f, 4f)
                close()
                moveTo(4f, 10.75f)
                curveTo(4.69036f, 10.75f, 5.25f, 11.3096f, 5.25f, 12f)
                curveTo(5.25f, 12.6904f, 4.69036f, 13.25f, 4f, 13.25f)
                curveTo(3.30964f, 13.25f, 2.75f, 12.6904f, 2.75f, 12f)
                curveTo(2.75f, 11.3096f, 3.30964f, 10.75f, 4f, 10.75f)
                close()
                moveTo(10.75f, 8f)
                curveTo(10.75f, 7.30964f, 11.3096f, 6.75f, 12f, 6.75f)
                curveTo(12.6904f, 6.75f, 13.25f, 7.30964f, 13.25f, 8f)
                curveTo(13.25f, 8.69036f, 12.6904f, 9.25f, 12f, 9.25f)
                curveTo(11.3096f, 9.25f, 10.75f, 8.69036f, 10.75f, 8f)
                close()
            }
        }.build()

        return _structure3!!
    }

/**
 * The cache field stays null until the getter's first run and is only written there.
 */
@Suppress("ObjectPropertyName")
private var _structure3: ImageVector? = null
