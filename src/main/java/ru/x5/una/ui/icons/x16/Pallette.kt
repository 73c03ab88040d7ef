/*
 * Builds a 16 by 16 outline icon once and caches it: the getter fills the file-private _pallette
 * on first access and returns that same ImageVector afterwards, while the preview renders it
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Pallette: ImageVector
    get() {
        // Later reads return the instance built on the first read instead of rebuilding the path.
        if (_pallette != null) {
            return _pallette!!
        }
        _pallette = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pallette", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The 1.5 stroke is centred on the path and spreads 0.75 each way, so the line from x
            // 3 to 13 with round caps shows from about 2.25 to 13.75.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(3.0f, 14.0f)
                horizontalLineTo(13.0f)
                // The second subpath is a rectangle from (3, 2) to (13, 11) with corners of radius
                // 1, where values such as 2.44772 and 12.5523 sit 0.5523 from a corner's tangent
                // point, the usual cubic factor for a circular arc.
                moveTo(13.0f, 10.0f)
                verticalLineTo(3.0f)
                curveTo(13.0f, 2.44772f, 12.5523f, 2.0f, 12.0f, 2.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 2.0f, 3.0f, 2.44772f, 3.0f, 3.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 10.5523f, 3.44772f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 11.0f, 13.0f, 10.5523f, 13.0f, 10.0f)
                close()
            }
        }
        .build()
        return _pallette!!
    }

/**
 * Null until the getter first runs, and only that getter assigns it.
 */
private var _pallette: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Pallette, contentDescription = null)
    }
}
