/*
 * Builds a 16 × 16 camera icon as a Compose `ImageVector` the first time the
 * `HaloIcons.X16.Camera` property is read. The getter then stores it in a file-private field and
 * returns that same instance on every later read. The icon is a single black path whose four
 * closed outlines rely on even-odd filling to leave a line-drawn body and lens ring.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** 16 × 16 — камера (маленькая). */
val HaloIcons.X16.Camera: ImageVector
    get() {
        // After the first build the cached vector is returned, so the path is parsed only once.
        if (x16Camera != null) return x16Camera!!

        // The viewport equals the dp size, so one path unit maps to one dp at default size.
        val ic = ImageVector.Builder(
            name = "Small.Camera",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With EvenOdd, a point is painted only if it lies inside an odd number of the four
            // outlines. For example, the lens centre (8, 8.688) lies inside all four and stays
            // empty, while (8, 5.5) lies inside three and is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Основное тело камеры
                moveTo(5.635f, 3.064f)
                curveTo(5.866f, 2.712f, 6.258f, 2.5f, 6.680f, 2.5f)
                horizontalLineTo(9.320f)
                curveTo(9.742f, 2.5f, 10.134f, 2.712f, 10.365f, 3.064f)
                lineTo(10.796f, 3.720f)
                curveTo(11.295f, 4.480f, 12.143f, 4.938f, 13.052f, 4.938f)
                curveTo(13.714f, 4.938f, 14.250f, 5.474f, 14.250f, 6.136f)
                verticalLineTo(12.188f)
                curveTo(14.250f, 12.878f, 13.690f, 13.438f, 13.000f, 13.438f)
                horizontalLineTo(3.000f)
                curveTo(2.310f, 13.438f, 1.750f, 12.878f, 1.750f, 12.188f)
                verticalLineTo(6.136f)
                curveTo(1.750f, 5.474f, 2.287f, 4.938f, 2.948f, 4.938f)
                curveTo(3.857f, 4.938f, 4.705f, 4.480f, 5.204f, 3.720f)
                lineTo(5.635f, 3.064f)
                close()

                // The outer camera outline encloses the body outline above, so only the band
                // between them is filled.
                moveTo(6.680f, 1.000f)
                curveTo(5.753f, 1.000f, 4.889f, 1.466f, 4.381f, 2.241f)
                lineTo(3.950f, 2.897f)
                curveTo(3.729f, 3.234f, 3.352f, 3.438f, 2.948f, 3.438f)
                curveTo(1.458f, 3.438f, 0.250f, 4.646f, 0.250f, 6.136f)
                verticalLineTo(12.188f)
                curveTo(0.250f, 13.706f, 1.481f, 14.938f, 3.000f, 14.938f)
                horizontalLineTo(13.000f)
                curveTo(14.519f, 14.938f, 15.750f, 13.706f, 15.750f, 12.188f)
                verticalLineTo(6.136f)
                curveTo(15.750f, 4.646f, 14.542f, 3.438f, 13.052f, 3.438f)
                curveTo(12.648f, 3.438f, 12.271f, 3.234f, 12.050f, 2.897f)
                lineTo(11.619f, 2.241f)
                curveTo(11.111f, 1.466f, 10.247f, 1.000f, 9.320f, 1.000f)
                horizontalLineTo(6.680f)
                close()

                // The inner lens circle has centre (8, 8.688) and radius 2.25, spanning x 5.75 to
                // 10.25; it cuts the hole inside the lens ring.
                moveTo(5.750f, 8.688f)
                curveTo(5.750f, 7.445f, 6.757f, 6.438f, 8.000f, 6.438f)
                curveTo(9.243f, 6.438f, 10.250f, 7.445f, 10.250f, 8.688f)
                curveTo(10.250f, 9.930f, 9.243f, 10.938f, 8.000f, 10.938f)
                curveTo(6.757f, 10.938f, 5.750f, 9.930f, 5.750f, 8.688f)
                close()

                // The outer lens circle has the same centre and radius 3.75, giving a
                // 1.5-unit-wide painted ring.
                moveTo(8.000f, 4.938f)
                curveTo(5.929f, 4.938f, 4.250f, 6.616f, 4.250f, 8.688f)
                curveTo(4.250f, 10.759f, 5.929f, 12.438f, 8.000f, 12.438f)
                curveTo(10.071f, 12.438f, 11.750f, 10.759f, 11.750f, 8.688f)
                curveTo(11.750f, 6.616f, 10.071f, 4.938f, 8.000f, 4.938f)
                close()
            }
        }.build()
        x16Camera = ic
        return ic
    }

/**
 * Stays null until the getter first runs and is never reset afterwards.
 */
private var x16Camera: ImageVector? = null
