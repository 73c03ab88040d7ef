/*
 * Exposes a 24 by 24 black ImageVector holding one rounded triangle, created on first access and
 * reused afterwards from a file-private field.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.PlayerPlay: ImageVector
    get() {
        if (_playerPlay != null) {
            return _playerPlay!!
        }
        _playerPlay = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPlay", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // DefaultFillType is used here instead of even-odd; with a single outline that does
            // not cross itself, both rules fill the same area.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline starts at the lower left (7, 19.2912) and goes up the flat left edge
                // to y 4.71149. It then curves into the right-pointing tip near x 22 around y 12
                // and back, with each curveTo rounding one corner.
                moveTo(7.0f, 19.2912f)
                verticalLineTo(4.71149f)
                curveTo(7.0f, 3.93679f, 7.84289f, 3.45631f, 8.50949f, 3.85101f)
                lineTo(21.4692f, 11.5246f)
                curveTo(22.1405f, 11.922f, 22.1184f, 12.9007f, 21.43f, 13.2675f)
                lineTo(8.47029f, 20.1737f)
                curveTo(7.80419f, 20.5287f, 7.0f, 20.046f, 7.0f, 19.2912f)
                close()
            }
        }
            .build()
        return _playerPlay!!
    }

/**
 * Null until the getter first builds the vector.
 */
private var _playerPlay: ImageVector? = null
