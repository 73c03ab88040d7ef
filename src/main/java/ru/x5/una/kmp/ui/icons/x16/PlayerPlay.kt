/*
 * Builds and caches a 16 by 16 dp play icon, a right-pointing triangle with rounded corners,
 * constructed on first access and reused from the file-private field afterwards.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("UnusedReceiverParameter")
val UnaIcons.x16.PlayerPlay: ImageVector
    get() {
        if (_playerPlay != null) {
            return _playerPlay!!
        }
        _playerPlay = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPlay",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // A single closed outline with no self-overlap, so the default fill type gives the
            // same result as EvenOdd would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The shape is symmetric about y = 8: the tip spans 8 ± 0.866, the back corners 8
                // ± 5.196, and the flat back edge sits at x 3.5; curved corners are joined by
                // straight edges.
                moveTo(12.5f, 7.13397f)
                curveTo(13.1667f, 7.51888f, 13.1667f, 8.48113f, 12.5f, 8.86603f)
                lineTo(5f, 13.1962f)
                curveTo(4.33333f, 13.5811f, 3.5f, 13.0999f, 3.5f, 12.3301f)
                lineTo(3.5f, 3.66987f)
                curveTo(3.5f, 2.90007f, 4.33333f, 2.41895f, 5f, 2.80385f)
                lineTo(12.5f, 7.13397f)
                close()
            }
        }.build()
        return _playerPlay!!
    }

private var _playerPlay: ImageVector? = null
