/*
 * Defines a 16×16 checklist-board vector as an extension property on UnaIcons.x16. The getter
 * builds it once and caches it in a file-private variable. Three closed subpaths make up the
 * shape, and even-odd filling turns them into a frame with a clip and a tick inside. A preview
 * composable renders it under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector. It is null until the first read of the property, and every later
 * read returns this instance.
 */
private var _checklistTablet: ImageVector? = null

/**
 * Чеклист планшет.
 */
public val UnaIcons.x16.ChecklistTablet: ImageVector
    get() {
        if (_checklistTablet != null) return _checklistTablet!!

        _checklistTablet = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ChecklistTablet",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Inner contour of the board. It is a rounded rectangle spanning x 3.75 to 12.25
                // and y 2.75 to 14.25. Between x 5.42 and 10.58 its top edge dips to y 3.75 around
                // the clip.
                moveTo(5.41841f, 2.75f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 2.75f, 3.75f, 3.30964f, 3.75f, 4.0f)
                verticalLineTo(13.0f)
                curveTo(3.75f, 13.6904f, 4.30964f, 14.25f, 5.0f, 14.25f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 14.25f, 12.25f, 13.6904f, 12.25f, 13.0f)
                verticalLineTo(4.0f)
                curveTo(12.25f, 3.30964f, 11.6904f, 2.75f, 11.0f, 2.75f)
                horizontalLineTo(10.5816f)
                curveTo(10.3007f, 3.34124f, 9.6981f, 3.75f, 9.0f, 3.75f)
                horizontalLineTo(7.0f)
                curveTo(6.3019f, 3.75f, 5.69927f, 3.34124f, 5.41841f, 2.75f)
                close()
                // Outer contour, 1.5 units outside the inner one, with the clip rising to y 0.25.
                // Under even-odd filling, the band between the two contours is painted and the
                // inside of the inner contour stays empty.
                moveTo(10.5816f, 1.25f)
                horizontalLineTo(11.0f)
                curveTo(12.5188f, 1.25f, 13.75f, 2.48122f, 13.75f, 4.0f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(4.0f)
                curveTo(2.25f, 2.48122f, 3.48122f, 1.25f, 5.0f, 1.25f)
                horizontalLineTo(5.41841f)
                curveTo(5.69927f, 0.658763f, 6.3019f, 0.25f, 7.0f, 0.25f)
                horizontalLineTo(9.0f)
                curveTo(9.6981f, 0.25f, 10.3007f, 0.658763f, 10.5816f, 1.25f)
                close()
                // The small tick lies inside both contours, so it is painted. Take the point (7.5,
                // 10.2): a ray to the left crosses the tick edge near x 6.1, the inner contour at
                // 3.75 and the outer contour at 2.25. That makes three crossings, an odd count.
                moveTo(11.0303f, 6.96967f)
                curveTo(11.3232f, 7.26256f, 11.3232f, 7.73744f, 11.0303f, 8.03033f)
                lineTo(8.03033f, 11.0303f)
                curveTo(7.73744f, 11.3232f, 7.26256f, 11.3232f, 6.96967f, 11.0303f)
                lineTo(5.46967f, 9.53033f)
                curveTo(5.17678f, 9.23744f, 5.17678f, 8.76256f, 5.46967f, 8.46967f)
                curveTo(5.76256f, 8.17678f, 6.23744f, 8.17678f, 6.53033f, 8.46967f)
                lineTo(7.5f, 9.43934f)
                lineTo(9.96967f, 6.96967f)
                curveTo(10.2626f, 6.67678f, 10.7374f, 6.67678f, 11.0303f, 6.96967f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
        ).build()

        return _checklistTablet!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview(){
    UnaThemeV2 { Column {
        Icon(UnaIcons.x16.ChecklistTablet, "")
    } }
}
