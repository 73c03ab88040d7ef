/*
 * Provides a 24 dp bold upward arrow icon as an ImageVector on UnaIcons.x24. The first read of the
 * property builds a single filled path and caches it in a private file-level variable, so every
 * later read returns that same instance. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
 * Cache for the built vector; stays null until ArrowBoldUp is first read.
 */
private var _arrowBoldUp: ImageVector? = null

val UnaIcons.x24.ArrowBoldUp: ImageVector
    get() {
        if (_arrowBoldUp != null) return _arrowBoldUp!!

        // The 24-unit viewport matches the 24 dp default size, so one path unit equals one dp.
        _arrowBoldUp = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill is only a base color, because the Icon composable tints it. EvenOdd
            // gives the same result as nonzero here, since the outline is one closed loop.
            path(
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
                // Starts at the bottom-left of the shaft, which spans x 9 to 15 and y 14.29 to
                // 21.29, with radius-1 rounded corners.
                moveTo(8.99991f, 20.2912f)
                curveTo(8.99991f, 20.8435f, 9.44763f, 21.2912f, 9.99991f, 21.2912f)
                lineTo(13.9999f, 21.2912f)
                curveTo(14.5522f, 21.2912f, 14.9999f, 20.8435f, 14.9999f, 20.2912f)
                lineTo(14.9999f, 15.2912f)
                curveTo(14.9999f, 14.7389f, 15.4476f, 14.2912f, 15.9999f, 14.2912f)
                lineTo(18.7053f, 14.2912f)
                curveTo(19.5209f, 14.2912f, 19.9934f, 13.3674f, 19.5161f, 12.706f)
                // The tip lies near y 3 on the vertical centre line at x 12.
                lineTo(12.8108f, 3.41479f)
                curveTo(12.4117f, 2.86173f, 11.5882f, 2.86173f, 11.189f, 3.41479f)
                lineTo(4.48368f, 12.706f)
                curveTo(4.00638f, 13.3674f, 4.47896f, 14.2912f, 5.29457f, 14.2912f)
                lineTo(7.99991f, 14.2912f)
                curveTo(8.5522f, 14.2912f, 8.99991f, 14.7389f, 8.99991f, 15.2912f)
                lineTo(8.99991f, 20.2912f)
                close()
            }
        }.build()

        return _arrowBoldUp!!
    }


@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowBoldUp, contentDescription = null)
    }
}
