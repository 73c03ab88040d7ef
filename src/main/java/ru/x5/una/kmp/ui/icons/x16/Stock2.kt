/*
 * Supplies a 16 by 16 dp icon with the same U-shaped frame as Stock1 but two rounded bars inside
 * it, at y 7 to 9 and y 10 to 12, all in one black even-odd path. The getter builds the
 * ImageVector on first read, keeps it in a private file-level variable and returns that instance
 * on later reads.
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

public val UnaIcons.x16.Stock2: ImageVector
    get() {
        // Once built, the stored vector is returned directly.
        if (_stock2 != null) {
            return _stock2!!
        }
        _stock2 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock2", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // This starts at the top of the left arm's half-circle cap, radius 0.75 centred at
                // (2, 5), and runs down the arm's inner side first.
                moveTo(2.0f, 4.25f)
                curveTo(2.41421f, 4.25f, 2.75f, 4.58579f, 2.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.1381f, 2.86193f, 13.25f, 3.0f, 13.25f)
                lineTo(13.0f, 13.25f)
                // The inner bottom corners have radius 0.25 (0.1381 = 0.25 × 0.5523).
                curveTo(13.1381f, 13.25f, 13.25f, 13.1381f, 13.25f, 13.0f)
                verticalLineTo(5.00002f)
                curveTo(13.25f, 4.58581f, 13.5858f, 4.25002f, 14.0f, 4.25002f)
                curveTo(14.4142f, 4.25002f, 14.75f, 4.58581f, 14.75f, 5.00002f)
                verticalLineTo(13.0f)
                // The outer bottom corners have radius 1.75, keeping the frame wall 1.5 units
                // thick at the bend.
                curveTo(14.75f, 13.9665f, 13.9665f, 14.75f, 13.0f, 14.75f)
                lineTo(3.0f, 14.75f)
                curveTo(2.0335f, 14.75f, 1.25f, 13.9665f, 1.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(1.25f, 4.58579f, 1.58579f, 4.25f, 2.0f, 4.25f)
                close()
                // The lower bar spans x 4 to 12 and y 10 to 12, with radius-1 ends; it sits wholly
                // inside the frame's hollow.
                moveTo(4.0f, 11.0f)
                curveTo(4.0f, 10.4477f, 4.44772f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 10.0f, 12.0f, 10.4477f, 12.0f, 11.0f)
                curveTo(12.0f, 11.5523f, 11.5523f, 12.0f, 11.0f, 12.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 12.0f, 4.0f, 11.5523f, 4.0f, 11.0f)
                close()
                // The upper bar has the same shape moved up by 3 units, leaving a 1-unit gap above
                // the lower bar so the even-odd fill sees no overlap.
                moveTo(5.0f, 7.0f)
                curveTo(4.44772f, 7.0f, 4.0f, 7.44772f, 4.0f, 8.0f)
                curveTo(4.0f, 8.55228f, 4.44772f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 9.0f, 12.0f, 8.55228f, 12.0f, 8.0f)
                curveTo(12.0f, 7.44772f, 11.5523f, 7.0f, 11.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // This cannot be null because the assignment above has just completed.
        return _stock2!!
    }

/**
 * This holds the Stock2 vector between reads and is null until the first build.
 */
private var _stock2: ImageVector? = null
