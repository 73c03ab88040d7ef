/*
 * Supplies a 16 by 16 dp black icon of an upward arrow above a horizontal bar, as an extension
 * property on HaloIcons.X16. The first read of the property builds the vector and stores it in a
 * private file-level variable, and every later read returns that same stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector; it is null until the getter first runs and is never cleared afterwards.
 */
private var _ArrowWLine1Up: ImageVector? = null

val HaloIcons.X16.ArrowWLine1Up: ImageVector
    get() {
        // A stored vector is returned at once, so the path below is built at most once per
        // successful assignment.
        if (_ArrowWLine1Up != null) return _ArrowWLine1Up!!
        // The viewport is 16 by 16 units on a 16 by 16 dp size, so one path unit maps to one dp.
        _ArrowWLine1Up = ImageVector.Builder(
            name = "Small.ArrowWLine1Up", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // Both shapes share one opaque black path with the default fill type, so they render
            // as a single filled outline.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = DefaultFillType) {
                // The first subpath is the bar: it spans x 3.0 to 12.175 between y 12.519 and
                // 13.805, and the curves round each end with a radius of about 0.643, half the
                // 1.286 height.
                moveTo(11.532f, 12.519f)
                curveTo(11.887f, 12.519f, 12.175f, 12.807f, 12.175f, 13.162f)
                curveTo(12.175f, 13.517f, 11.887f, 13.805f, 11.532f, 13.805f)
                horizontalLineTo(3.643f)
                curveTo(3.288f, 13.804f, 3.0f, 13.517f, 3.0f, 13.162f)
                curveTo(3.0f, 12.807f, 3.288f, 12.52f, 3.643f, 12.519f)
                horizontalLineTo(11.532f)
                close()
                // The second subpath starts at the arrow tip (7.588, 2.0), traces the right wing,
                // runs down the right side of the shaft (x 8.231) to y 10.532, rounds the bottom,
                // and climbs the left side (x 6.945) back to the left wing; the shaft is 1.286
                // wide, matching the bar thickness.
                moveTo(7.588f, 2.0f)
                curveTo(7.758f, 2.0f, 7.922f, 2.068f, 8.043f, 2.188f)
                lineTo(11.33f, 5.476f)
                lineTo(11.412f, 5.576f)
                curveTo(11.577f, 5.826f, 11.55f, 6.165f, 11.33f, 6.385f)
                curveTo(11.111f, 6.604f, 10.772f, 6.631f, 10.523f, 6.467f)
                lineTo(10.421f, 6.385f)
                lineTo(8.231f, 4.194f)
                verticalLineTo(10.532f)
                curveTo(8.231f, 10.887f, 7.943f, 11.175f, 7.588f, 11.175f)
                curveTo(7.233f, 11.175f, 6.945f, 10.887f, 6.945f, 10.532f)
                verticalLineTo(4.194f)
                lineTo(4.755f, 6.385f)
                curveTo(4.504f, 6.635f, 4.098f, 6.635f, 3.847f, 6.385f)
                curveTo(3.596f, 6.134f, 3.596f, 5.727f, 3.847f, 5.476f)
                lineTo(7.134f, 2.188f)
                lineTo(7.231f, 2.107f)
                curveTo(7.336f, 2.038f, 7.46f, 2.0f, 7.588f, 2.0f)
                close()
            }
        }.build()
        // The assignment above has just run, so the non-null assertion holds here.
        return _ArrowWLine1Up!!
    }
