/*
 * Builds and caches a 16 by 16 dp plus icon: one closed outline traces a cross with rounded arm
 * ends, built on the first getter call and returned from the file-private field on later ones.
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

@Suppress("UnusedReceiverParameter")
val UnaIcons.x16.Plus: ImageVector
    get() {
        if (_plus != null) {
            return _plus!!
        }
        _plus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Plus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The outline never crosses itself, so EvenOdd fills it the same as nonzero winding
            // would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Arms are 1.5 units thick (7.25 to 8.75) and reach from 2.25 to 13.75, centred at
                // 8; tracing runs clockwise starting from the tip of the upper arm.
                moveTo(8f, 2.25f)
                // Each arm end is two quarter-circle curves of radius 0.75; the control offset
                // 0.41421 is about 0.5523 × 0.75, the usual cubic approximation of a circle.
                curveTo(8.41421f, 2.25f, 8.75f, 2.58579f, 8.75f, 3f)
                verticalLineTo(7.25f)
                horizontalLineTo(13f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13f, 8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(13f)
                curveTo(8.75f, 13.4142f, 8.41421f, 13.75f, 8f, 13.75f)
                curveTo(7.58579f, 13.75f, 7.25f, 13.4142f, 7.25f, 13f)
                verticalLineTo(8.75f)
                horizontalLineTo(3f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3f, 7.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(3f)
                curveTo(7.25f, 2.58579f, 7.58579f, 2.25f, 8f, 2.25f)
                close()
            }
        }.build()
        return _plus!!
    }

private var _plus: ImageVector? = null
