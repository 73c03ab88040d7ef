/*
 * Builds the 16 by 16 Phone icon on the first read of the HaloIcons.X16 extension property and
 * stores it in a private file-level field, so every later read returns that cached ImageVector.
 * The single black path uses the even-odd fill rule, so its two closed subpaths combine by overlap
 * rather than by the direction each is traced.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter never uses its HaloIcons.X16 receiver, which is why UnusedReceiverParameter is
 * suppressed.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
public val HaloIcons.X16.Phone: ImageVector
    get() {
        // A local copy is needed for the smart cast to non-null, since the cached field is a
        // mutable var.
        val current = cachedPhone
        if (current != null) return current
        return ImageVector.Builder(
            name = "Small.Phone",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Under EvenOdd a point is filled only when a ray from it crosses the outline an odd
            // number of times, so any area covered by both subpaths is left empty whatever their
            // winding; fillAlpha 1.0f keeps the black fully opaque.
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, pathFillType = PathFillType.EvenOdd) {
                // First subpath starts at (12.313, 2.871) and its final lineTo returns to that
                // same point, so close() draws no extra edge.
                moveTo(12.313f, 2.871f)
                curveTo(11.997f, 2.653f, 11.559f, 2.743f, 11.364f, 3.027f)
                lineTo(10.519f, 4.260f)
                lineTo(11.340f, 4.754f)
                lineTo(11.758f, 5.006f)
                lineTo(11.697f, 5.490f)
                curveTo(11.494f, 7.102f, 10.423f, 8.467f, 9.300f, 9.480f)
                curveTo(8.163f, 10.507f, 6.864f, 11.270f, 5.999f, 11.667f)
                lineTo(5.494f, 11.899f)
                lineTo(5.125f, 11.483f)
                lineTo(4.220f, 10.461f)
                lineTo(3.019f, 11.235f)
                curveTo(2.714f, 11.431f, 2.671f, 11.799f, 2.880f, 12.047f)
                lineTo(3.893f, 13.247f)
                curveTo(7.429f, 12.698f, 9.844f, 10.941f, 11.336f, 8.968f)
                curveTo(12.824f, 7.001f, 13.365f, 4.861f, 13.230f, 3.507f)
                lineTo(12.313f, 2.871f)
                close()
                // Second subpath covers the wider outline, with control points reaching from about
                // x 0.92 to 14.93 and y 0.96 to 14.81; the curve through (4.093, 14.733) and
                // (2.767, 14.239) rounds its lower-left end.
                moveTo(10.127f, 2.178f)
                curveTo(10.807f, 1.188f, 12.189f, 0.961f, 13.167f, 1.638f)
                lineTo(14.126f, 2.303f)
                curveTo(14.417f, 2.504f, 14.659f, 2.831f, 14.710f, 3.246f)
                curveTo(14.933f, 5.064f, 14.228f, 7.630f, 12.533f, 9.873f)
                curveTo(10.816f, 12.143f, 8.053f, 14.127f, 4.093f, 14.733f)
                curveTo(3.596f, 14.810f, 3.090f, 14.621f, 2.767f, 14.239f)
                lineTo(3.340f, 13.755f)
                lineTo(2.767f, 14.239f)
                lineTo(1.734f, 13.015f)
                lineTo(2.175f, 12.643f)
                lineTo(1.734f, 13.015f)
                curveTo(0.924f, 12.055f, 1.163f, 10.646f, 2.207f, 9.974f)
                lineTo(3.428f, 9.187f)
                curveTo(4.029f, 8.800f, 4.841f, 8.899f, 5.322f, 9.443f)
                lineTo(4.761f, 9.940f)
                lineTo(5.322f, 9.443f)
                lineTo(5.867f, 10.058f)
                curveTo(6.582f, 9.678f, 7.489f, 9.094f, 8.295f, 8.366f)
                curveTo(9.171f, 7.576f, 9.851f, 6.685f, 10.113f, 5.766f)
                lineTo(9.661f, 5.494f)
                curveTo(8.976f, 5.083f, 8.751f, 4.185f, 9.217f, 3.505f)
                lineTo(10.127f, 2.178f)
                close()
            }
        }.build().also { cachedPhone = it }
    }

/**
 * Starts null and is filled once by the also block after the first build; only the Phone getter
 * reads or writes it.
 */
@Suppress("ObjectPropertyName")
private var cachedPhone: ImageVector? = null
