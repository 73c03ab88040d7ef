/*
 * Defines a 24 by 24 dp printer icon as a Compose ImageVector and exposes it as an extension
 * property on UnaIcons.x24. The getter builds the vector on the first read, stores it in a
 * file-private variable, and returns that stored instance on later reads. The icon is a single
 * black path filled with the even-odd rule, so a subpath drawn inside one filled area is left
 * unfilled.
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

/**
 * Holds the vector once the getter has built it; null means it has not been built yet.
 */
private var cachedPrinterAddToWaitlist: ImageVector? = null

public val UnaIcons.x24.PrinterAddToWaitlist: ImageVector
    get() {
        // Reads after the first return the stored vector without rebuilding it; the non-null
        // assertion relies on the null check just before it.
        if (cachedPrinterAddToWaitlist != null) return cachedPrinterAddToWaitlist!!
        
        // The viewport matches the default size, so one path unit is one dp and the coordinates
        // below map directly onto the 24 dp box.
        cachedPrinterAddToWaitlist = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAddToWaitlist",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Because stroke is null, no outline is painted and the stroke width, cap, join and
            // miter settings have no visible effect; only the black fill shows.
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
                // Rounded rectangle from x 8 to 16 and y 0 to 5. Each corner is a cubic curve
                // whose control points sit about 0.55 from the corner, approximating a quarter
                // circle of radius 1.
                moveTo(8f, 1f)
                curveTo(8f, 0.447715f, 8.44772f, 0f, 9f, 0f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 0f, 16f, 0.447715f, 16f, 1f)
                verticalLineTo(4f)
                curveTo(16f, 4.55228f, 15.5523f, 5f, 15f, 5f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 5f, 8f, 4.55228f, 8f, 4f)
                verticalLineTo(1f)
                close()
                // The rectangle from x 10 to 14 and y 2 to 3 lies inside the previous outline, so
                // the even-odd rule leaves it unfilled.
                moveTo(10f, 2f)
                verticalLineTo(3f)
                horizontalLineTo(14f)
                verticalLineTo(2f)
                horizontalLineTo(10f)
                close()
                // Main outline: two posts with rounded tops at x 5 to 7 and 17 to 19 rising to y
                // 1, a raised piece at x 8 to 16 from y 7, a body spanning x 1 to 23 and y 9 to 20
                // with radius 2 corners, and a lower part at x 5 to 19 reaching down to y 23.
                moveTo(6f, 1f)
                curveTo(6.55229f, 1f, 7f, 1.44772f, 7f, 2f)
                verticalLineTo(9f)
                horizontalLineTo(8f)
                verticalLineTo(7f)
                curveTo(8f, 6.44772f, 8.44772f, 6f, 9f, 6f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 6f, 16f, 6.44772f, 16f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(17f)
                verticalLineTo(2f)
                curveTo(17f, 1.44772f, 17.4477f, 1f, 18f, 1f)
                curveTo(18.5523f, 1f, 19f, 1.44772f, 19f, 2f)
                verticalLineTo(9f)
                horizontalLineTo(21f)
                curveTo(22.1046f, 9f, 23f, 9.89543f, 23f, 11f)
                verticalLineTo(18f)
                curveTo(23f, 19.1046f, 22.1046f, 20f, 21f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(22f)
                curveTo(19f, 22.5523f, 18.5523f, 23f, 18f, 23f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 23f, 5f, 22.5523f, 5f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(3f)
                curveTo(1.89543f, 20f, 1f, 19.1046f, 1f, 18f)
                verticalLineTo(11f)
                curveTo(1f, 9.89543f, 1.89543f, 9f, 3f, 9f)
                horizontalLineTo(5f)
                verticalLineTo(2f)
                curveTo(5f, 1.44772f, 5.44772f, 1f, 6f, 1f)
                close()
                // Opening inside the body. Above y 14 it spans x 3 to 21. Below y 14 it keeps only
                // the strips at x 3 to 5 and 19 to 21, each with a half-round notch at y 15
                // reaching x 4 and x 20. It is left unfilled.
                moveTo(15f, 11f)
                horizontalLineTo(9f)
                horizontalLineTo(6f)
                horizontalLineTo(3f)
                verticalLineTo(18f)
                horizontalLineTo(5f)
                verticalLineTo(16f)
                curveTo(4.44772f, 16f, 4f, 15.5523f, 4f, 15f)
                curveTo(4f, 14.4477f, 4.44772f, 14f, 5f, 14f)
                horizontalLineTo(6f)
                horizontalLineTo(18f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 14f, 20f, 14.4477f, 20f, 15f)
                curveTo(20f, 15.5523f, 19.5523f, 16f, 19f, 16f)
                verticalLineTo(18f)
                horizontalLineTo(21f)
                verticalLineTo(11f)
                horizontalLineTo(18f)
                horizontalLineTo(15f)
                close()
                // Slot at x 10 to 14 and y 8 to 9 inside the raised piece, left unfilled.
                moveTo(14f, 9f)
                verticalLineTo(8f)
                horizontalLineTo(10f)
                verticalLineTo(9f)
                horizontalLineTo(14f)
                close()
                // Rectangle at x 7 to 17 and y 16 to 21 lies inside the main outline but outside
                // the opening above, so it is also left unfilled.
                moveTo(17f, 19f)
                verticalLineTo(16f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(17f)
                verticalLineTo(19f)
                close()
            }
        }.build()
        
        return cachedPrinterAddToWaitlist!!
    }
