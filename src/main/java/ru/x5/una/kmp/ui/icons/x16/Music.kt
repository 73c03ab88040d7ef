/*
 * Defines a 16 × 16 dp black icon as an extension property on UnaIcons.x16, drawn as one filled
 * path. The getter checks the file-private _music field, builds the vector only on first access,
 * stores it there and returns that same instance on every later read.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Music: ImageVector
    get() {
        if (_music != null) {
            return _music!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp.
        _music = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Music",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // One closed outline: a slanted band from x 5 to 14 along the top, a stem down
                // each side, and an elliptical head at each stem's foot.
                moveTo(5.56202f, 1.50386f)
                curveTo(5.41971f, 1.48608f, 5.27661f, 1.53025f, 5.1691f, 1.62516f)
                curveTo(5.06158f, 1.72008f, 5.000f, 1.85659f, 5.000f, 2.000f)
                verticalLineTo(9.39986f)
                // Each head is four cubic quarter-arcs. The left head has radii 2.5 and 2 about
                // (3.5, 11), and its control offset 2.5 × 0.5523 ≈ 1.3807 gives x 3.5 − 1.3807 =
                // 2.1193.
                curveTo(4.58217f, 9.14878f, 4.0628f, 9.00001f, 3.500f, 9.00001f)
                curveTo(2.11929f, 9.00001f, 1.000f, 9.89544f, 1.000f, 11.000f)
                curveTo(1.000f, 12.1046f, 2.11929f, 13.000f, 3.500f, 13.000f)
                curveTo(4.88071f, 13.000f, 6.000f, 12.1046f, 6.000f, 11.000f)
                verticalLineTo(4.06642f)
                lineTo(13.000f, 4.94142f)
                verticalLineTo(10.3999f)
                curveTo(12.5822f, 10.1488f, 12.0628f, 10.000f, 11.500f, 10.000f)
                curveTo(10.1193f, 10.000f, 9.000f, 10.8954f, 9.000f, 12.000f)
                curveTo(9.000f, 13.1046f, 10.1193f, 14.000f, 11.500f, 14.000f)
                curveTo(12.8807f, 14.000f, 14.000f, 13.1046f, 14.000f, 12.000f)
                verticalLineTo(3.000f)
                curveTo(14.000f, 2.74784f, 13.8122f, 2.53514f, 13.562f, 2.50386f)
                lineTo(5.56202f, 1.50386f)
                close()
            }
        }.build()
        return _music!!
    }

/**
 * Null only until the getter's first call; after that it holds the built vector.
 */
private var _music: ImageVector? = null
