/*
 * Supplies a 24 by 24 microphone icon as an extension property on HaloIcons.X24. The getter
 * returns the file-private cached ImageVector when one exists; otherwise it builds the vector from
 * one even-odd filled path, stores it and returns it. The path has three subpaths: an inner
 * capsule, an outer capsule and a stand.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the property is first read, then holds the instance that every later read returns.
 */
private var _Microphone: ImageVector? = null

public val HaloIcons.X24.Microphone: ImageVector
    get() {
        // After the first build, reads skip the builder entirely.
        if (_Microphone != null) {
            return _Microphone!!
        }
        // The 24-unit viewport matches the 24dp default size, so one unit is 1dp; drawn at 48dp,
        // each unit becomes 2dp.
        _Microphone = ImageVector.Builder(
            name = "Medium.Microphone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With even-odd fill, a subpath enclosed by another one becomes a hole, so the inner
            // capsule cuts into the outer one and leaves a ring 2 units thick.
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
                // Inner capsule spanning x 10 to 14 and y 4 to 13, with ends of radius 2; it forms
                // the hollow of the microphone head.
                moveTo(10.0f, 11.0f)
                curveTo(10.0f, 12.105f, 10.895f, 13.0f, 12.0f, 13.0f)
                curveTo(13.105f, 13.0f, 14.0f, 12.105f, 14.0f, 11.0f)
                verticalLineTo(6.0f)
                curveTo(14.0f, 4.895f, 13.105f, 4.0f, 12.0f, 4.0f)
                curveTo(10.895f, 4.0f, 10.0f, 4.895f, 10.0f, 6.0f)
                verticalLineTo(11.0f)
                close()
                // Outer capsule spanning x 8 to 16 and y 2 to 15, with ends of radius 4.
                moveTo(8.0f, 11.0f)
                curveTo(8.0f, 12.506f, 8.833f, 13.818f, 10.063f, 14.5f)
                curveTo(10.637f, 14.819f, 11.297f, 15.0f, 12.0f, 15.0f)
                curveTo(14.209f, 15.0f, 16.0f, 13.209f, 16.0f, 11.0f)
                verticalLineTo(6.0f)
                curveTo(16.0f, 3.791f, 14.209f, 2.0f, 12.0f, 2.0f)
                curveTo(9.791f, 2.0f, 8.0f, 3.791f, 8.0f, 6.0f)
                verticalLineTo(11.0f)
                close()
                // Stand: a U-shaped arc with its outer edge at x 5 and 19 and its inner edge at x
                // 7 and 17, a stem from x 11 to 13 reaching down to y 20, and a base bar from x 6
                // to 18 between y 20 and 22 with rounded ends.
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.448f, 6.552f, 10.0f, 6.0f, 10.0f)
                curveTo(5.448f, 10.0f, 5.0f, 10.448f, 5.0f, 11.0f)
                curveTo(5.0f, 11.919f, 5.181f, 12.83f, 5.533f, 13.679f)
                curveTo(5.885f, 14.528f, 6.4f, 15.3f, 7.05f, 15.95f)
                curveTo(7.7f, 16.6f, 8.472f, 17.115f, 9.321f, 17.467f)
                curveTo(9.861f, 17.691f, 10.425f, 17.845f, 11.0f, 17.928f)
                verticalLineTo(20.0f)
                horizontalLineTo(7.0f)
                curveTo(6.448f, 20.0f, 6.0f, 20.448f, 6.0f, 21.0f)
                curveTo(6.0f, 21.552f, 6.448f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(17.0f)
                curveTo(17.552f, 22.0f, 18.0f, 21.552f, 18.0f, 21.0f)
                curveTo(18.0f, 20.448f, 17.552f, 20.0f, 17.0f, 20.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(17.928f)
                curveTo(13.575f, 17.845f, 14.139f, 17.691f, 14.679f, 17.467f)
                curveTo(15.528f, 17.115f, 16.3f, 16.6f, 16.95f, 15.95f)
                curveTo(17.6f, 15.3f, 18.115f, 14.528f, 18.467f, 13.679f)
                curveTo(18.819f, 12.83f, 19.0f, 11.919f, 19.0f, 11.0f)
                curveTo(19.0f, 10.448f, 18.552f, 10.0f, 18.0f, 10.0f)
                curveTo(17.448f, 10.0f, 17.0f, 10.448f, 17.0f, 11.0f)
                curveTo(17.0f, 11.657f, 16.871f, 12.307f, 16.619f, 12.913f)
                curveTo(16.368f, 13.52f, 16.0f, 14.071f, 15.535f, 14.535f)
                curveTo(15.071f, 15.0f, 14.52f, 15.368f, 13.913f, 15.619f)
                curveTo(13.307f, 15.871f, 12.657f, 16.0f, 12.0f, 16.0f)
                curveTo(11.343f, 16.0f, 10.693f, 15.871f, 10.087f, 15.619f)
                curveTo(9.48f, 15.368f, 8.929f, 15.0f, 8.464f, 14.535f)
                curveTo(8.0f, 14.071f, 7.632f, 13.52f, 7.381f, 12.913f)
                curveTo(7.129f, 12.307f, 7.0f, 11.657f, 7.0f, 11.0f)
                close()
            }
        }.build()
        return _Microphone!!
    }
