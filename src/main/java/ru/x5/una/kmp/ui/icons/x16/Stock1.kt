/*
 * Supplies a 16 by 16 dp icon drawn as one black even-odd path with two subpaths: a U-shaped frame
 * open at the top and a rounded bar inside it near the bottom. The getter builds the ImageVector
 * on first read, stores it in a private file-level variable and returns that stored instance on
 * later reads.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Stock1: ImageVector
    get() {
        // After the first build, the cached vector is returned without running the path code
        // again.
        if (_stock1 != null) {
            return _stock1!!
        }
        _stock1 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock1", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(2.75f, 5.0f)
                // This caps the left arm with a half circle of radius 0.75 centred at (2, 5);
                // 0.41421 is 0.75 times the circle constant 0.5523.
                curveTo(2.75f, 4.58579f, 2.41421f, 4.25f, 2.0f, 4.25f)
                curveTo(1.58579f, 4.25f, 1.25f, 4.58579f, 1.25f, 5.0f)
                verticalLineTo(13.0f)
                // Outer bottom corners have radius 1.75 (0.9665 = 1.75 × 0.5523) and inner ones
                // radius 0.25 (0.1381), keeping the wall 1.5 units thick round the bend.
                curveTo(1.25f, 13.9665f, 2.0335f, 14.75f, 3.0f, 14.75f)
                lineTo(13.0f, 14.75f)
                curveTo(13.9665f, 14.75f, 14.75f, 13.9665f, 14.75f, 13.0f)
                verticalLineTo(5.00002f)
                curveTo(14.75f, 4.58581f, 14.4142f, 4.25002f, 14.0f, 4.25002f)
                curveTo(13.5858f, 4.25002f, 13.25f, 4.58581f, 13.25f, 5.00002f)
                verticalLineTo(13.0f)
                curveTo(13.25f, 13.1381f, 13.1381f, 13.25f, 13.0f, 13.25f)
                lineTo(3.0f, 13.25f)
                curveTo(2.86193f, 13.25f, 2.75f, 13.1381f, 2.75f, 13.0f)
                verticalLineTo(5.0f)
                close()
                // The second subpath is a bar from x 4 to 12 and y 10 to 12, with half-circle ends
                // of radius 1 whose controls sit 0.5523 from x 5 and x 11.
                moveTo(5.0f, 10.0f)
                curveTo(4.44772f, 10.0f, 4.0f, 10.4477f, 4.0f, 11.0f)
                curveTo(4.0f, 11.5523f, 4.44772f, 12.0f, 5.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 12.0f, 12.0f, 11.5523f, 12.0f, 11.0f)
                curveTo(12.0f, 10.4477f, 11.5523f, 10.0f, 11.0f, 10.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // This is non-null because the vector was assigned just above.
        return _stock1!!
    }

/**
 * This holds the built vector for reuse and stays null until Stock1 is first read.
 */
private var _stock1: ImageVector? = null
