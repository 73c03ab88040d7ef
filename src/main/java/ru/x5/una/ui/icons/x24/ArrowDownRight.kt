/*
 * Lazily builds a 24 by 24 down-right arrow as a Compose ImageVector, exposed as an extension
 * property on UnaIcons.x24. It is cached in a private field after the first read. The shape
 * mirrors ArrowDownLeft across x = 12, and the preview shows it through a Material3 Icon in
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import ru.x5.una.ui.icons.UnaIcons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons.x24
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ArrowDownRight: ImageVector
    get() {
        // Later reads return the cached vector, so the path is built only once per stored
        // instance.
        if (_arrowDownRight != null) {
            return _arrowDownRight!!
        }
        _arrowDownRight = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDownRight",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // The black fill with EvenOdd is drawn in the tint color that Icon applies.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The path starts at the upper-left end of the diagonal shaft, and the curve
                // rounds that end with radius 1 around (7.05, 7.05).
                moveTo(6.34319f, 6.34313f)
                curveTo(6.73371f, 5.9526f, 7.36688f, 5.9526f, 7.7574f, 6.34313f)
                lineTo(15.9498f, 14.5355f)
                // verticalLineTo and horizontalLineTo keep the other coordinate from the previous
                // point. Here x stays 15.9498 while y rises to 8.46445.
                verticalLineTo(8.46445f)
                curveTo(15.9498f, 7.91216f, 16.3975f, 7.46445f, 16.9498f, 7.46445f)
                curveTo(17.5021f, 7.46445f, 17.9498f, 7.91216f, 17.9498f, 8.46445f)
                verticalLineTo(16.9497f)
                curveTo(17.9498f, 17.502f, 17.5021f, 17.9497f, 16.9498f, 17.9497f)
                // The bottom arm is 2 units thick, from y 15.9497 to 17.9497, and it runs left to
                // x 8.46451, where the next two curves round its end.
                horizontalLineTo(8.46451f)
                curveTo(7.91222f, 17.9497f, 7.46451f, 17.502f, 7.46451f, 16.9497f)
                curveTo(7.46451f, 16.3974f, 7.91222f, 15.9497f, 8.46451f, 15.9497f)
                horizontalLineTo(14.5356f)
                // This inner diagonal returns to the shaft. The final curve closes the rounded
                // start at (6.34319, 6.34313).
                lineTo(6.34319f, 7.75734f)
                curveTo(5.95266f, 7.36681f, 5.95266f, 6.73365f, 6.34319f, 6.34313f)
                close()
            }
        }
        .build()
        return _arrowDownRight!!
    }

/**
 * This field holds the cache for the getter. It stays null until the first read.
 */
private var _arrowDownRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowDownRight, contentDescription = null)
    }
}
