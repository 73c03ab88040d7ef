/*
 * Defines a 24-dp keypad icon as a Compose ImageVector and exposes it as an extension property on
 * HaloIcons.X24. On first read, the getter builds one black, even-odd filled path made of ten
 * rounded 4×4 squares. Nine of them form a three-by-three grid, and the tenth sits alone under the
 * middle column. The built vector is stored in a private file-level variable, and later reads
 * return that same instance instead of rebuilding the path.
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
 * The getter works as a lazy cache: when _Numpad is non-null it is returned directly; otherwise
 * the vector is built, assigned to _Numpad by also, and then returned.
 */
val HaloIcons.X24.Numpad: ImageVector
    get() {
        // Reading the var into a local once makes the null check and the return use the same
        // value, which lets the compiler smart-cast it to non-null.
        val existing = _Numpad
        if (existing != null) return existing
        // The viewport matches the default size, 24 units over 24 dp, so at the default size one
        // path unit equals one dp and the coordinates below read directly as dp.
        return ImageVector.Builder(
            name = "Medium.Numpad",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The shape is a solid black fill with stroke set to null, so the stroke width, cap,
            // join and miter arguments have no visible effect. Because none of the squares
            // overlap, even-odd and non-zero filling produce the same result here.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First key, spanning x 4–8 and y 3–7. Each corner is a cubic curve with control
                // points 0.552 from the corner ends, the usual Bézier approximation of a quarter
                // circle, here with radius 1. For example, from (5,3) the curve bends through
                // (4.448,3) and (4,3.448) to reach (4,4).
                moveTo(5f, 3f)
                curveTo(4.448f, 3f, 4f, 3.448f, 4f, 4f)
                verticalLineTo(6f)
                curveTo(4f, 6.552f, 4.448f, 7f, 5f, 7f)
                horizontalLineTo(7f)
                curveTo(7.552f, 7f, 8f, 6.552f, 8f, 6f)
                verticalLineTo(4f)
                curveTo(8f, 3.448f, 7.552f, 3f, 7f, 3f)
                horizontalLineTo(5f)
                close()
                moveTo(11f, 3f)
                curveTo(10.448f, 3f, 10f, 3.448f, 10f, 4f)
                verticalLineTo(6f)
                curveTo(10f, 6.552f, 10.448f, 7f, 11f, 7f)
                horizontalLineTo(13f)
                curveTo(13.552f, 7f, 14f, 6.552f, 14f, 6f)
                verticalLineTo(4f)
                curveTo(14f, 3.448f, 13.552f, 3f, 13f, 3f)
                horizontalLineTo(11f)
                close()
                // This subpath starts on the left edge at (16,4) instead of the top edge. The
                // result is the same rounded square at x 16–20 and y 3–7, closing the first row.
                moveTo(16f, 4f)
                curveTo(16f, 3.448f, 16.448f, 3f, 17f, 3f)
                horizontalLineTo(19f)
                curveTo(19.552f, 3f, 20f, 3.448f, 20f, 4f)
                verticalLineTo(6f)
                curveTo(20f, 6.552f, 19.552f, 7f, 19f, 7f)
                horizontalLineTo(17f)
                curveTo(16.448f, 7f, 16f, 6.552f, 16f, 6f)
                verticalLineTo(4f)
                close()
                // Second row, y 8–12, in the same three columns: x 4–8, 10–14 and 16–20. Each key
                // has a 1-unit gap to its neighbours.
                moveTo(5f, 8f)
                curveTo(4.448f, 8f, 4f, 8.448f, 4f, 9f)
                verticalLineTo(11f)
                curveTo(4f, 11.552f, 4.448f, 12f, 5f, 12f)
                horizontalLineTo(7f)
                curveTo(7.552f, 12f, 8f, 11.552f, 8f, 11f)
                verticalLineTo(9f)
                curveTo(8f, 8.448f, 7.552f, 8f, 7f, 8f)
                horizontalLineTo(5f)
                close()
                moveTo(10f, 9f)
                curveTo(10f, 8.448f, 10.448f, 8f, 11f, 8f)
                horizontalLineTo(13f)
                curveTo(13.552f, 8f, 14f, 8.448f, 14f, 9f)
                verticalLineTo(11f)
                curveTo(14f, 11.552f, 13.552f, 12f, 13f, 12f)
                horizontalLineTo(11f)
                curveTo(10.448f, 12f, 10f, 11.552f, 10f, 11f)
                verticalLineTo(9f)
                close()
                moveTo(17f, 8f)
                curveTo(16.448f, 8f, 16f, 8.448f, 16f, 9f)
                verticalLineTo(11f)
                curveTo(16f, 11.552f, 16.448f, 12f, 17f, 12f)
                horizontalLineTo(19f)
                curveTo(19.552f, 12f, 20f, 11.552f, 20f, 11f)
                verticalLineTo(9f)
                curveTo(20f, 8.448f, 19.552f, 8f, 19f, 8f)
                horizontalLineTo(17f)
                close()
                // Third row, y 13–17, repeats the same column positions.
                moveTo(4f, 14f)
                curveTo(4f, 13.448f, 4.448f, 13f, 5f, 13f)
                horizontalLineTo(7f)
                curveTo(7.552f, 13f, 8f, 13.448f, 8f, 14f)
                verticalLineTo(16f)
                curveTo(8f, 16.552f, 7.552f, 17f, 7f, 17f)
                horizontalLineTo(5f)
                curveTo(4.448f, 17f, 4f, 16.552f, 4f, 16f)
                verticalLineTo(14f)
                close()
                moveTo(11f, 13f)
                curveTo(10.448f, 13f, 10f, 13.448f, 10f, 14f)
                verticalLineTo(16f)
                curveTo(10f, 16.552f, 10.448f, 17f, 11f, 17f)
                horizontalLineTo(13f)
                curveTo(13.552f, 17f, 14f, 16.552f, 14f, 16f)
                verticalLineTo(14f)
                curveTo(14f, 13.448f, 13.552f, 13f, 13f, 13f)
                horizontalLineTo(11f)
                close()
                moveTo(16f, 14f)
                curveTo(16f, 13.448f, 16.448f, 13f, 17f, 13f)
                horizontalLineTo(19f)
                curveTo(19.552f, 13f, 20f, 13.448f, 20f, 14f)
                verticalLineTo(16f)
                curveTo(20f, 16.552f, 19.552f, 17f, 19f, 17f)
                horizontalLineTo(17f)
                curveTo(16.448f, 17f, 16f, 16.552f, 16f, 16f)
                verticalLineTo(14f)
                close()
                // The single bottom key spans x 10–14 and y 18–22. It aligns with the middle
                // column and ends 2 units above the bottom of the 24-unit viewport.
                moveTo(11f, 18f)
                curveTo(10.448f, 18f, 10f, 18.448f, 10f, 19f)
                verticalLineTo(21f)
                curveTo(10f, 21.552f, 10.448f, 22f, 11f, 22f)
                horizontalLineTo(13f)
                curveTo(13.552f, 22f, 14f, 21.552f, 14f, 21f)
                verticalLineTo(19f)
                curveTo(14f, 18.448f, 13.552f, 18f, 13f, 18f)
                horizontalLineTo(11f)
                close()
            }
        }.build().also { _Numpad = it }
    }

/**
 * The cache starts as null and is filled by the getter on its first access. The suppression allows
 * the underscore-prefixed property name.
 */
@Suppress("ObjectPropertyName")
private var _Numpad: ImageVector? = null
