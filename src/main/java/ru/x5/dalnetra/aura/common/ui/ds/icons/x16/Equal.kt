/*
 * Supplies the 16 dp equals-sign icon as a vector that is built once and then cached in a
 * file-private variable. Each access checks the cache first and otherwise builds, stores and
 * returns the image. The sign is drawn as one black even-odd path made of two hollow rounded bars,
 * one above the other. Each bar is an outer rounded rectangle with a smaller rounded rectangle cut
 * out of it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Equal: ImageVector
    get() {
        // A non-null cache means the vector has already been built, so it is returned as is.
        if (_Equal != null) {
            return _Equal!!
        }
        // The default size matches the 16 × 16 viewport, so one path unit maps to one dp.
        _Equal = ImageVector.Builder(
            name = "Small.Equal",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The even-odd rule makes each inner rectangle a hole. Points inside both the outer
            // and inner outlines count 2 and stay unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Upper bar outline, spanning x 2.25 to 13.75 and y 2.25 to 6.75. Its corner
                // radius is 1.75, since 4 − 2.25 = 1.75.
                moveTo(4.0f, 2.25f)
                curveTo(3.033f, 2.25f, 2.25f, 3.033f, 2.25f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(2.25f, 5.966f, 3.033f, 6.75f, 4.0f, 6.75f)
                horizontalLineTo(12.0f)
                curveTo(12.967f, 6.75f, 13.75f, 5.966f, 13.75f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(13.75f, 3.033f, 12.967f, 2.25f, 12.0f, 2.25f)
                horizontalLineTo(4.0f)
                close()
                // Hole of the upper bar, spanning x 3.75 to 12.25 and y 3.75 to 5.25 with corner
                // radius 0.25. This leaves a 1.5-unit wall.
                moveTo(3.75f, 4.0f)
                curveTo(3.75f, 3.862f, 3.862f, 3.75f, 4.0f, 3.75f)
                horizontalLineTo(12.0f)
                curveTo(12.138f, 3.75f, 12.25f, 3.862f, 12.25f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(12.25f, 5.138f, 12.138f, 5.25f, 12.0f, 5.25f)
                horizontalLineTo(4.0f)
                curveTo(3.862f, 5.25f, 3.75f, 5.138f, 3.75f, 5.0f)
                verticalLineTo(4.0f)
                close()
                // Lower bar outline, the same shape as the upper one shifted down by 7 units.
                moveTo(4.0f, 9.25f)
                curveTo(3.033f, 9.25f, 2.25f, 10.033f, 2.25f, 11.0f)
                verticalLineTo(12.0f)
                curveTo(2.25f, 12.967f, 3.033f, 13.75f, 4.0f, 13.75f)
                horizontalLineTo(12.0f)
                curveTo(12.967f, 13.75f, 13.75f, 12.967f, 13.75f, 12.0f)
                verticalLineTo(11.0f)
                curveTo(13.75f, 10.033f, 12.967f, 9.25f, 12.0f, 9.25f)
                horizontalLineTo(4.0f)
                close()
                // Hole of the lower bar, likewise the upper hole shifted down by 7.
                moveTo(3.75f, 11.0f)
                curveTo(3.75f, 10.862f, 3.862f, 10.75f, 4.0f, 10.75f)
                horizontalLineTo(12.0f)
                curveTo(12.138f, 10.75f, 12.25f, 10.862f, 12.25f, 11.0f)
                verticalLineTo(12.0f)
                curveTo(12.25f, 12.138f, 12.138f, 12.25f, 12.0f, 12.25f)
                horizontalLineTo(4.0f)
                curveTo(3.862f, 12.25f, 3.75f, 12.138f, 3.75f, 12.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()

        return _Equal!!
    }

/**
 * Cache for the built vector. It stays null until the icon property is first read.
 */
private var _Equal: ImageVector? = null
