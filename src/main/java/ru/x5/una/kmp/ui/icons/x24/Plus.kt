/*
 * Lazily builds a 24 by 24 dp plus-sign vector icon and caches it, exposed as an extension
 * property on UnaIcons.x24. On the first read the getter builds one filled path in a 24-unit
 * viewport and stores the result in a private top-level variable. Every later read returns that
 * same instance without building it again.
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

@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.Plus: ImageVector
    get() {
        if (_plus != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check, even though the check has just passed.
            return _plus!!
        }
        _plus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Plus",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // A single opaque black fill with no stroke, so the fill alone forms the shape. With
            // only one closed outline, the even-odd rule fills the same area the nonzero rule
            // would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Traces the plus as one outline. The arms are 2 units wide (11 to 13) and reach
                // from 4 to 20 on each axis. Each end is a radius-1 round cap made of two cubic
                // quarter arcs, with control points offset 0.5523 from the corner.
                moveTo(13f, 5f)
                curveTo(13f, 4.44772f, 12.5523f, 4f, 12f, 4f)
                curveTo(11.4477f, 4f, 11f, 4.44772f, 11f, 5f)
                verticalLineTo(11f)
                horizontalLineTo(5f)
                curveTo(4.44771f, 11f, 4f, 11.4477f, 4f, 12f)
                curveTo(4f, 12.5523f, 4.44771f, 13f, 5f, 13f)
                horizontalLineTo(11f)
                verticalLineTo(19f)
                curveTo(11f, 19.5523f, 11.4477f, 20f, 12f, 20f)
                curveTo(12.5523f, 20f, 13f, 19.5523f, 13f, 19f)
                verticalLineTo(13f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 13f, 20f, 12.5523f, 20f, 12f)
                curveTo(20f, 11.4477f, 19.5523f, 11f, 19f, 11f)
                horizontalLineTo(13f)
                verticalLineTo(5f)
                close()
            }
        }.build()
        // Safe to assert non-null here because the variable was assigned just above.
        return _plus!!
    }

/**
 * Holds the built icon; it stays null until the first read of Plus.
 */
private var _plus: ImageVector? = null
