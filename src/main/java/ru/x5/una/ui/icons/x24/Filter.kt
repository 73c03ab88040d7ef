/*
 * Lazily builds a 24 by 24 dp funnel-outline icon as an extension property on UnaIcons.x24, and
 * shows it in a design-time preview. The first read of the getter builds an ImageVector from one
 * black path and stores it in a file-private field. Every later read returns that stored instance.
 * The preview reads the same property, so it also fills or reuses the cache.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * Holds the built vector and stays null until Filter is first read.
 */
private var _filter: ImageVector? = null

/**
 * Фильтр
 *
 * Размер 24x24 пикселей
 */
public val UnaIcons.x24.Filter: ImageVector
    get() {
        if (_filter != null) {
            return _filter!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _filter = Builder(
            name               = "ru.x5.una.ui.theme.v2.UnaThemeV2.Filter",
            defaultWidth       = 24.0.dp,
            defaultHeight      = 24.0.dp,
            viewportWidth      = 24.0f,
            viewportHeight     = 24.0f,
            autoMirror         = false
        ).apply {
            // Even-odd fill lets the inner contour cut a hole in the outer one. The result is a
            // funnel outline about 2 units thick: for example, the outer top edge is at y 2 and
            // the inner one at y 4.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke =
            null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
            Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
            EvenOdd) {
                // The outer contour has its top edge at y 2 from x 3 to 21. Slanted sides run down
                // to a stem spanning x 9 to 15, whose bottom slopes from y 21 on the right to y 19
                // on the left.
                moveTo(2.10703f, 2.5499f)
                curveTo(2.27699f, 2.2127f, 2.6224f, 2.0f, 3.00001f, 2.0f)
                horizontalLineTo(21.0f)
                curveTo(21.3776f, 2.0f, 21.723f, 2.2127f, 21.893f, 2.5499f)
                curveTo(22.0629f, 2.8871f, 22.0285f, 3.29128f, 21.8039f, 3.59482f)
                lineTo(15.0f, 12.7897f)
                verticalLineTo(21.0f)
                curveTo(15.0f, 21.3466f, 14.8206f, 21.6684f, 14.5257f, 21.8507f)
                curveTo(14.2309f, 22.0329f, 13.8628f, 22.0494f, 13.5528f, 21.8944f)
                lineTo(9.55279f, 19.8944f)
                curveTo(9.21401f, 19.725f, 9.00001f, 19.3788f, 9.00001f, 19.0f)
                verticalLineTo(12.7897f)
                lineTo(2.19615f, 3.59482f)
                curveTo(1.97154f, 3.29128f, 1.93707f, 2.8871f, 2.10703f, 2.5499f)
                close()
                // The inner contour has its top at y 4 and a stem from x 11 to 13. Its bottom
                // slopes from y 18.382 to 19.382, parallel to the outer bottom.
                moveTo(4.98396f, 4.0f)
                lineTo(10.8039f, 11.8652f)
                curveTo(10.9313f, 12.0373f, 11.0f, 12.2458f, 11.0f, 12.46f)
                verticalLineTo(18.382f)
                lineTo(13.0f, 19.382f)
                verticalLineTo(12.46f)
                curveTo(13.0f, 12.2458f, 13.0688f, 12.0373f, 13.1961f, 11.8652f)
                lineTo(19.016f, 4.0f)
                horizontalLineTo(4.98396f)
                close()
            }
        }
            .build()
        return _filter!!
    }

/**
 * By default Icon tints the vector with the local content color, so the preview shows the shape
 * rather than the black fill.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Filter, contentDescription = null)
    }
}
