/*
 * Lazily builds a 24 by 24 down-left arrow as a Compose ImageVector and exposes it as an extension
 * property on UnaIcons.x24. The first read builds the path and stores it in a private file-level
 * field, and later reads return that stored instance. The preview draws the icon through a
 * Material3 Icon inside UnaThemeV2.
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

public val UnaIcons.x24.ArrowDownLeft: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so the same instance is
        // returned instead of rebuilding the path.
        if (_arrowDownLeft != null) {
            return _arrowDownLeft!!
        }
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size.
        _arrowDownLeft = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDownLeft", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The fill is opaque black, but a Material3 Icon paints the shape with its own tint.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outline traces the whole arrow as one closed shape 2 units thick. For
                // example, the horizontal arm spans y 15.9497 to 17.9497, and each pair of curves
                // rounds an end with radius 1.
                moveTo(17.6569f, 6.34313f)
                curveTo(18.0474f, 6.73365f, 18.0474f, 7.36681f, 17.6569f, 7.75734f)
                lineTo(9.46451f, 15.9497f)
                lineTo(15.5356f, 15.9497f)
                curveTo(16.0879f, 15.9497f, 16.5356f, 16.3974f, 16.5356f, 16.9497f)
                curveTo(16.5356f, 17.502f, 16.0879f, 17.9497f, 15.5356f, 17.9497f)
                // This reaches the arrowhead corner near (6.05, 17.95). The next two curves round
                // it before the vertical arm rises to y 8.46445.
                lineTo(7.05029f, 17.9497f)
                curveTo(6.78508f, 17.9497f, 6.53072f, 17.8444f, 6.34319f, 17.6568f)
                curveTo(6.15565f, 17.4693f, 6.05029f, 17.2149f, 6.05029f, 16.9497f)
                lineTo(6.05029f, 8.46445f)
                curveTo(6.05029f, 7.91216f, 6.49801f, 7.46445f, 7.05029f, 7.46445f)
                curveTo(7.60258f, 7.46445f, 8.05029f, 7.91216f, 8.05029f, 8.46445f)
                lineTo(8.05029f, 14.5355f)
                // This inner diagonal runs back toward the start, and the last curve rounds the
                // shaft's upper-right end before close joins it to (17.6569, 6.34313).
                lineTo(16.2427f, 6.34313f)
                curveTo(16.6332f, 5.9526f, 17.2664f, 5.9526f, 17.6569f, 6.34313f)
                close()
            }
        }
        .build()
        return _arrowDownLeft!!
    }

/**
 * This field caches the getter's result. It stays null until the first read and is never cleared
 * in this file.
 */
private var _arrowDownLeft: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowDownLeft, contentDescription = null)
    }
}
