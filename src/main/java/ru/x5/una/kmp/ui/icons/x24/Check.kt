/*
 * Builds a 24 dp check-mark ImageVector on first access and caches it, exposing it as an extension
 * property on UnaIcons.x24. The getter reads a private file-level slot and builds the vector only
 * while that slot is still null. After that it returns the same instance on every later read.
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

/**
 * Null until Check is first read; after that it holds the built icon.
 */
private var _check: ImageVector? = null

public val UnaIcons.x24.Check: ImageVector
    get() {
        if (_check != null) return _check!!
        _check = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Check",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No stroke brush is passed, so only the solid black fill is drawn and the stroke
            // settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One closed outline traces the whole tick: down the long arm to the rounded
                // bottom near (10, 18), out to the short arm's rounded end near (4.3, 12), back in
                // to the inner corner at (10.45, 15.6), then up to the rounded top near (20, 7).
                moveTo(20.6888f, 6.27622f)
                curveTo(21.0892f, 6.65661f, 21.1054f, 7.28957f, 20.725f, 7.68997f)
                lineTo(11.225f, 17.69f)
                curveTo(10.8505f, 18.0842f, 10.2297f, 18.1069f, 9.82733f, 17.7412f)
                lineTo(4.32733f, 12.7412f)
                curveTo(3.91868f, 12.3697f, 3.88856f, 11.7372f, 4.26007f, 11.3285f)
                curveTo(4.63157f, 10.9199f, 5.26402f, 10.8898f, 5.67268f, 11.2613f)
                lineTo(10.4488f, 15.6032f)
                lineTo(19.275f, 6.31247f)
                curveTo(19.6554f, 5.91207f, 20.2884f, 5.89584f, 20.6888f, 6.27622f)
                close()
            }
        }.build()

        return _check!!
    }
