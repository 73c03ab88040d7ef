/*
 * Builds a 16×16 sun-outline icon as a Compose ImageVector the first time the property is read,
 * and keeps it in a file-level variable so later reads return the same instance. The drawing is a
 * single black path filled with the even-odd rule and clipped to the whole viewport. It draws a
 * ring from two concentric circles, with eight rounded rays around it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the getter first runs, then holds the built vector for all later reads.
 */
private var cachedSunOutline: ImageVector? = null

val HaloIcons.X16.SunOutline: ImageVector
    get() {
        // Once a vector has been stored, the getter returns it without building the path again.
        if (cachedSunOutline != null) return cachedSunOutline!!
        // The default size in dp equals the viewport size, so one path unit is drawn as 1 dp at
        // default size and scales evenly at other sizes.
        val builder = ImageVector.Builder(
            name = "Small.SunOutline",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )
        // The clip rectangle covers exactly 0..16 on both axes, so any part of the path outside
        // the viewport is cut off.
        builder.group(
            clipPathData = PathData {
                moveTo(0f, 0f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(-16f)
                close()
            }
        ) {
            // Even-odd filling matters here: the inner circle (radius 2.45) sits inside the outer
            // one (radius 3.95), so the overlap becomes a hole and leaves a ring 1.5 units wide.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top ray: a capsule 1.5 units wide (x 7.344 to 8.844) running from y 0.498 to
                // 3.516, with ends rounded by curves of radius 0.75.
                moveTo(8.094f, 0.498f)
                curveTo(8.508f, 0.498f, 8.844f, 0.834f, 8.844f, 1.248f)
                verticalLineTo(2.766f)
                curveTo(8.844f, 3.18f, 8.508f, 3.516f, 8.094f, 3.516f)
                curveTo(7.679f, 3.516f, 7.344f, 3.18f, 7.344f, 2.766f)
                verticalLineTo(1.248f)
                curveTo(7.344f, 0.834f, 7.679f, 0.498f, 8.094f, 0.498f)
                close()
                // Inner circle centred at (8, 8), made from four cubic quarter arcs.
                moveTo(8.0f, 5.55f)
                curveTo(6.647f, 5.55f, 5.55f, 6.647f, 5.55f, 8.0f)
                curveTo(5.55f, 9.353f, 6.647f, 10.45f, 8.0f, 10.45f)
                curveTo(9.353f, 10.45f, 10.45f, 9.353f, 10.45f, 8.0f)
                curveTo(10.45f, 6.647f, 9.353f, 5.55f, 8.0f, 5.55f)
                close()
                // Outer circle with the same centre and radius 3.95 (4.05 to 11.95).
                moveTo(4.05f, 8.0f)
                curveTo(4.05f, 5.818f, 5.818f, 4.05f, 8.0f, 4.05f)
                curveTo(10.182f, 4.05f, 11.95f, 5.818f, 11.95f, 8.0f)
                curveTo(11.95f, 10.182f, 10.182f, 11.95f, 8.0f, 11.95f)
                curveTo(5.818f, 11.95f, 4.05f, 10.182f, 4.05f, 8.0f)
                close()
                // Bottom ray, which mirrors the top ray from y 12.478 to 15.497.
                moveTo(8.844f, 13.228f)
                curveTo(8.844f, 12.814f, 8.508f, 12.478f, 8.094f, 12.478f)
                curveTo(7.679f, 12.478f, 7.344f, 12.814f, 7.344f, 13.228f)
                verticalLineTo(14.747f)
                curveTo(7.344f, 15.161f, 7.679f, 15.497f, 8.094f, 15.497f)
                curveTo(8.508f, 15.497f, 8.844f, 15.161f, 8.844f, 14.747f)
                verticalLineTo(13.228f)
                close()
                // Lower-right diagonal ray, drawn as two straight sides joined by rounded caps.
                moveTo(13.33f, 13.14f)
                curveTo(13.037f, 13.433f, 12.562f, 13.433f, 12.269f, 13.14f)
                lineTo(11.196f, 12.067f)
                curveTo(10.903f, 11.774f, 10.903f, 11.299f, 11.196f, 11.006f)
                curveTo(11.489f, 10.713f, 11.964f, 10.713f, 12.257f, 11.006f)
                lineTo(13.33f, 12.08f)
                curveTo(13.623f, 12.373f, 13.623f, 12.847f, 13.33f, 13.14f)
                close()
                // Upper-left diagonal ray.
                moveTo(3.798f, 4.669f)
                curveTo(4.091f, 4.962f, 4.566f, 4.962f, 4.859f, 4.669f)
                curveTo(5.152f, 4.376f, 5.152f, 3.901f, 4.859f, 3.608f)
                lineTo(3.785f, 2.535f)
                curveTo(3.492f, 2.242f, 3.017f, 2.242f, 2.724f, 2.535f)
                curveTo(2.431f, 2.827f, 2.431f, 3.302f, 2.724f, 3.595f)
                lineTo(3.798f, 4.669f)
                close()
                // Right ray, a horizontal capsule from x 12.481 to 15.499 with its centre line at
                // y 7.904.
                moveTo(15.499f, 7.904f)
                curveTo(15.499f, 8.318f, 15.164f, 8.654f, 14.749f, 8.654f)
                horizontalLineTo(13.231f)
                curveTo(12.817f, 8.654f, 12.481f, 8.318f, 12.481f, 7.904f)
                curveTo(12.481f, 7.489f, 12.817f, 7.154f, 13.231f, 7.154f)
                horizontalLineTo(14.749f)
                curveTo(15.164f, 7.154f, 15.499f, 7.489f, 15.499f, 7.904f)
                close()
                // Left ray, the horizontal capsule from x 0.501 to 3.519.
                moveTo(2.769f, 8.654f)
                curveTo(3.183f, 8.654f, 3.519f, 8.318f, 3.519f, 7.904f)
                curveTo(3.519f, 7.489f, 3.183f, 7.154f, 2.769f, 7.154f)
                horizontalLineTo(1.251f)
                curveTo(0.836f, 7.154f, 0.501f, 7.489f, 0.501f, 7.904f)
                curveTo(0.501f, 8.318f, 0.836f, 8.654f, 1.251f, 8.654f)
                horizontalLineTo(2.769f)
                close()
                // Upper-right diagonal ray.
                moveTo(13.33f, 2.667f)
                curveTo(13.623f, 2.96f, 13.623f, 3.435f, 13.33f, 3.728f)
                lineTo(12.257f, 4.801f)
                curveTo(11.964f, 5.094f, 11.489f, 5.094f, 11.196f, 4.801f)
                curveTo(10.903f, 4.508f, 10.903f, 4.033f, 11.196f, 3.741f)
                lineTo(12.269f, 2.667f)
                curveTo(12.562f, 2.374f, 13.037f, 2.374f, 13.33f, 2.667f)
                close()
                // Lower-left diagonal ray, the last subpath.
                moveTo(4.859f, 12.199f)
                curveTo(5.152f, 11.906f, 5.152f, 11.431f, 4.859f, 11.138f)
                curveTo(4.566f, 10.845f, 4.091f, 10.845f, 3.798f, 11.138f)
                lineTo(2.724f, 12.212f)
                curveTo(2.431f, 12.505f, 2.431f, 12.98f, 2.724f, 13.273f)
                curveTo(3.017f, 13.566f, 3.492f, 13.566f, 3.785f, 13.273f)
                lineTo(4.859f, 12.199f)
                close()
            }
        }
        // The vector is stored before it is returned, so the early-return check at the top finds
        // it on every later read.
        cachedSunOutline = builder.build()
        return cachedSunOutline!!
    }
