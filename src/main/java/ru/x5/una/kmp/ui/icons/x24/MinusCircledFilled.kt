/*
 * Builds a 24 by 24 filled circle with a minus bar once, then caches it in a private file-level
 * variable. One black even-odd path draws a disc and a bar inside it. The bar is cut out of the
 * disc, so the minus sign shows as a transparent gap.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.MinusCircledFilled: ImageVector
    get() {
        return _minusCircledFilled ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircledFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The disc has radius 10 around (12, 12.0012) and is built from four
                // quarter-circle cubics. Each control point sits 5.5228 units, which is 10 ×
                // 0.55228, from its endpoint.
                moveTo(12f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22f, 17.5241f, 22f, 12.0012f)
                curveTo(22f, 6.47837f, 17.5228f, 2.00122f, 12f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2f, 6.47837f, 2f, 12.0012f)
                curveTo(2f, 17.5241f, 6.47715f, 22.0012f, 12f, 22.0012f)
                close()
                // The bar spans x 6 to 18 and y 11 to 13, with radius-1 rounded ends. It lies
                // wholly inside the disc, so even-odd makes it a hole.
                moveTo(17f, 12.9999f)
                curveTo(17.5523f, 12.9999f, 18f, 12.5522f, 18f, 11.9999f)
                curveTo(18f, 11.4477f, 17.5523f, 10.9999f, 17f, 10.9999f)
                lineTo(7f, 10.9999f)
                curveTo(6.44771f, 10.9999f, 6f, 11.4477f, 6f, 11.9999f)
                curveTo(6f, 12.5522f, 6.44771f, 12.9999f, 7f, 12.9999f)
                lineTo(17f, 12.9999f)
                close()
            }
        }.build().also { _minusCircledFilled = it }
    }

/**
 * This is the cache backing the getter. It stays null until the first read.
 */
private var _minusCircledFilled: ImageVector? = null
