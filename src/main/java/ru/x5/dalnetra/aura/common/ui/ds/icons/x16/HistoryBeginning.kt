/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, drawn as one
 * black-filled path made of two closed subpaths. The getter first checks a file-private cache and
 * runs ImageVector.Builder only while that cache is null. It then stores the result, so every
 * later read returns the same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector. It is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _HistoryBeginning: ImageVector? = null

val HaloIcons.X16.HistoryBeginning: ImageVector
    get() {
        _HistoryBeginning?.let { return it }
        // The 16 by 16 viewport matches the 16 dp default size, so at default size one path unit
        // equals one dp.
        return ImageVector.Builder(
            name = "Small.HistoryBeginning",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Both subpaths share this one fill, so they always render in the same colour.
            path(fill = SolidColor(Color.Black)) {
                // The first subpath traces an L shape 1.5 units thick, with rounded ends. Its
                // vertical bar spans x 0.998 to 2.498 and runs from y 5.991 down to the corner.
                // Its bottom bar spans y 10.643 to 12.144 and ends at x 7.15.
                moveTo(1.748f, 5.991f)
                curveTo(2.162f, 5.991f, 2.498f, 6.327f, 2.498f, 6.741f)
                verticalLineTo(10.643f)
                lineTo(6.4f, 10.644f)
                lineTo(6.477f, 10.648f)
                curveTo(6.855f, 10.686f, 7.15f, 11.005f, 7.15f, 11.394f)
                curveTo(7.15f, 11.782f, 6.855f, 12.101f, 6.477f, 12.14f)
                lineTo(6.4f, 12.144f)
                lineTo(1.814f, 12.143f)
                curveTo(1.364f, 12.142f, 0.998f, 11.777f, 0.998f, 11.326f)
                verticalLineTo(6.741f)
                curveTo(0.998f, 6.327f, 1.334f, 5.991f, 1.748f, 5.991f)
                close()
                // The second subpath repeats that L about 2 units right and 2 units up, with its
                // vertical bar spanning x 2.991 to 4.491. From y 7.454 it branches into an arc
                // band.
                moveTo(3.741f, 3.998f)
                curveTo(4.155f, 3.998f, 4.491f, 4.334f, 4.491f, 4.748f)
                verticalLineTo(7.454f)
                curveTo(5.604f, 6.154f, 7.256f, 5.327f, 9.103f, 5.327f)
                // The outer edge of the arc reaches (15.17, 11.394), a rounded cap turns it, and
                // the inner edge returns from x 13.67, keeping the band 1.5 units wide.
                curveTo(12.453f, 5.327f, 15.17f, 8.043f, 15.17f, 11.394f)
                curveTo(15.17f, 11.807f, 14.834f, 12.143f, 14.42f, 12.144f)
                curveTo(14.006f, 12.144f, 13.67f, 11.808f, 13.67f, 11.394f)
                curveTo(13.67f, 8.872f, 11.624f, 6.827f, 9.103f, 6.827f)
                curveTo(7.612f, 6.827f, 6.288f, 7.543f, 5.454f, 8.649f)
                lineTo(8.394f, 8.65f)
                lineTo(8.47f, 8.654f)
                curveTo(8.848f, 8.693f, 9.144f, 9.012f, 9.144f, 9.4f)
                curveTo(9.143f, 9.788f, 8.848f, 10.108f, 8.47f, 10.146f)
                lineTo(8.394f, 10.15f)
                lineTo(3.808f, 10.149f)
                curveTo(3.357f, 10.149f, 2.991f, 9.784f, 2.991f, 9.333f)
                verticalLineTo(4.748f)
                curveTo(2.991f, 4.334f, 3.327f, 3.998f, 3.741f, 3.998f)
                close()
            }
        }.build().also { _HistoryBeginning = it }
    }
