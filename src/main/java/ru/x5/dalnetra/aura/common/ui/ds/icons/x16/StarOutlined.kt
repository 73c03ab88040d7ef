/*
 * Lazily builds and caches a 16 dp outlined star icon as an extension property on HaloIcons.X16.
 * The first read assembles the vector from a single filled path and stores it in a file-private
 * field. Later reads return that stored instance instead of rebuilding it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.StarOutlined: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is not parsed
        // again.
        if (_StarOutlined != null) {
            return _StarOutlined!!
        }
        // The viewport is 16 by 16 units and the default size is 16 by 16 dp, so one path unit
        // draws as one dp at default size.
        _StarOutlined = Builder(name = "Small.StarOutlined", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The shape comes from a black fill alone with no stroke, so the visible outline is
            // the band between the two contours below.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Outer contour, traced clockwise on screen from the top point, with rounded tips
                // where the curves join the straight edges.
                moveTo(7.18f, 1.663f)
                curveTo(7.563f, 1.079f, 8.437f, 1.078f, 8.82f, 1.663f)
                lineTo(8.895f, 1.797f)
                lineTo(10.294f, 4.833f)
                lineTo(13.615f, 5.227f)
                curveTo(14.45f, 5.326f, 14.785f, 6.358f, 14.168f, 6.928f)
                lineTo(11.712f, 9.198f)
                lineTo(12.364f, 12.478f)
                curveTo(12.528f, 13.302f, 11.65f, 13.939f, 10.917f, 13.529f)
                lineTo(7.999f, 11.895f)
                lineTo(5.082f, 13.529f)
                curveTo(4.349f, 13.939f, 3.472f, 13.302f, 3.635f, 12.478f)
                lineTo(4.286f, 9.197f)
                lineTo(1.832f, 6.928f)
                curveTo(1.215f, 6.358f, 1.55f, 5.326f, 2.385f, 5.227f)
                lineTo(5.704f, 4.833f)
                lineTo(7.106f, 1.797f)
                lineTo(7.18f, 1.663f)
                close()
                // Inner contour, traced in the opposite direction to the outer one, so the
                // non-zero fill rule cancels the area inside it and leaves a star-shaped ring.
                moveTo(6.82f, 5.55f)
                curveTo(6.677f, 5.861f, 6.382f, 6.075f, 6.042f, 6.116f)
                lineTo(3.245f, 6.447f)
                lineTo(5.314f, 8.359f)
                curveTo(5.565f, 8.591f, 5.677f, 8.938f, 5.61f, 9.274f)
                lineTo(5.062f, 12.036f)
                lineTo(7.519f, 10.661f)
                lineTo(7.634f, 10.605f)
                curveTo(7.869f, 10.511f, 8.132f, 10.511f, 8.366f, 10.605f)
                lineTo(8.481f, 10.661f)
                lineTo(10.937f, 12.036f)
                lineTo(10.389f, 9.274f)
                curveTo(10.322f, 8.938f, 10.435f, 8.591f, 10.687f, 8.359f)
                lineTo(12.754f, 6.447f)
                lineTo(9.957f, 6.116f)
                curveTo(9.617f, 6.075f, 9.322f, 5.861f, 9.179f, 5.55f)
                lineTo(7.999f, 2.994f)
                lineTo(6.82f, 5.55f)
                close()
            }
        }
        .build()
        // Returns the instance just stored, so the first caller and later callers get the same
        // object.
        return _StarOutlined!!
    }

/**
 * Stays null until the property is first read, then holds the built vector.
 */
private var _StarOutlined: ImageVector? = null
