/*
 * Builds a 24 by 24 monochrome icon of three horizontal slider bars, each carrying a round knob,
 * as a Compose ImageVector. The getter on UnaIcons.x24 creates the vector on first access, stores
 * it in a private file-level field and returns that same instance on later accesses. All the
 * geometry is in one path filled with the even-odd rule, so the small circle drawn inside each
 * knob punches a hole and the knob renders as a ring.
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

val UnaIcons.x24.Settings3: ImageVector
	get() {
		// A non-null cache means the vector was already built, so the builder is skipped.
		if (_settings3 != null) {
			return _settings3!!
		}
		// Viewport and default size are equal, so one path unit is one dp at the default size.
		_settings3 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings3",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			// The even-odd fill rule is what makes each small circle enclosed by a knob outline a
			// hole instead of more filled area.
			path(
    			fill = SolidColor(Color(0xFF000000)),
    			fillAlpha = 1.0f,
    			stroke = null,
    			strokeAlpha = 1.0f,
    			strokeLineWidth = 0.0f,
    			strokeLineCap = DefaultStrokeLineCap,
    			strokeLineJoin = DefaultStrokeLineJoin,
    			strokeLineMiter = 4.0f,
    			pathFillType = PathFillType.EvenOdd
                ) {
                    // Top bar: a knob of radius 3 centered at (5,6) merged with a bar from y 5 to
                    // 7 whose right end is rounded with radius 1. The bar meets the knob at x
                    // 7.82929 because 5 + sqrt(3² − 1²) = 5 + 2.828.
                    moveTo(5.0f, 3.0f)
                    // Control-point offsets of 1.65685 are 3 × 0.55228, the usual cubic Bézier
                    // approximation of a quarter circle of radius 3; offsets of 0.55228 do the
                    // same for radius 1.
                    curveTo(3.34315f, 3.0f, 2.0f, 4.34315f, 2.0f, 6.0f)
                    curveTo(2.0f, 7.65685f, 3.34315f, 9.0f, 5.0f, 9.0f)
                    curveTo(6.30622f, 9.0f, 7.41746f, 8.16519f, 7.82929f, 7.0f)
                    lineTo(20.0f, 7.0f)
                    curveTo(20.5523f, 7.0f, 21.0f, 6.55229f, 21.0f, 6.0f)
                    curveTo(21.0f, 5.44772f, 20.5523f, 5.0f, 20.0f, 5.0f)
                    lineTo(7.82929f, 5.0f)
                    curveTo(7.41746f, 3.83481f, 6.30622f, 3.0f, 5.0f, 3.0f)
                    close()
                    // Hole of radius 1 at the top knob center (5,6).
                    moveTo(6.0f, 6.0f)
                    curveTo(6.0f, 5.44772f, 5.55228f, 5.0f, 5.0f, 5.0f)
                    curveTo(4.44772f, 5.0f, 4.0f, 5.44772f, 4.0f, 6.0f)
                    curveTo(4.0f, 6.55228f, 4.44772f, 7.0f, 5.0f, 7.0f)
                    curveTo(5.55228f, 7.0f, 6.0f, 6.55228f, 6.0f, 6.0f)
                    close()
                    // Middle bar: spans x 3 to 16.17 at y 11 to 13 with a rounded left end, joined
                    // to a radius-3 knob centered at (19,12).
                    moveTo(3.0f, 12.0f)
                    curveTo(3.0f, 11.4477f, 3.44772f, 11.0f, 4.0f, 11.0f)
                    horizontalLineTo(16.1707f)
                    curveTo(16.5825f, 9.83481f, 17.6938f, 9.0f, 19.0f, 9.0f)
                    curveTo(20.6569f, 9.0f, 22.0f, 10.3431f, 22.0f, 12.0f)
                    curveTo(22.0f, 13.6569f, 20.6569f, 15.0f, 19.0f, 15.0f)
                    curveTo(17.6938f, 15.0f, 16.5825f, 14.1652f, 16.1707f, 13.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.44772f, 13.0f, 3.0f, 12.5523f, 3.0f, 12.0f)
                    close()
                    // Hole of radius 1 at the middle knob center (19,12).
                    moveTo(18.0f, 12.0f)
                    curveTo(18.0f, 12.5523f, 18.4477f, 13.0f, 19.0f, 13.0f)
                    curveTo(19.5523f, 13.0f, 20.0f, 12.5523f, 20.0f, 12.0f)
                    curveTo(20.0f, 11.4477f, 19.5523f, 11.0f, 19.0f, 11.0f)
                    curveTo(18.4477f, 11.0f, 18.0f, 11.4477f, 18.0f, 12.0f)
                    close()
                    // Bottom bar: y 17 to 19 from x 3 to 21, interrupted by a radius-3 knob
                    // centered at (10,18). The bar meets the knob at x 7.17 and 12.83, that is 10
                    // ∓ 2.83.
                    moveTo(4.0f, 17.0f)
                    curveTo(3.44772f, 17.0f, 3.0f, 17.4477f, 3.0f, 18.0f)
                    curveTo(3.0f, 18.5523f, 3.44772f, 19.0f, 4.0f, 19.0f)
                    horizontalLineTo(7.17071f)
                    curveTo(7.58254f, 20.1652f, 8.69378f, 21.0f, 10.0f, 21.0f)
                    curveTo(11.3062f, 21.0f, 12.4175f, 20.1652f, 12.8293f, 19.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 19.0f, 21.0f, 18.5523f, 21.0f, 18.0f)
                    curveTo(21.0f, 17.4477f, 20.5523f, 17.0f, 20.0f, 17.0f)
                    lineTo(12.8293f, 17.0f)
                    curveTo(12.4175f, 15.8348f, 11.3062f, 15.0f, 10.0f, 15.0f)
                    curveTo(8.69378f, 15.0f, 7.58254f, 15.8348f, 7.17071f, 17.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // Hole of radius 1 at the bottom knob center (10,18).
                    moveTo(10.0f, 17.0f)
                    curveTo(10.5523f, 17.0f, 11.0f, 17.4477f, 11.0f, 18.0f)
                    curveTo(11.0f, 18.5523f, 10.5523f, 19.0f, 10.0f, 19.0f)
                    curveTo(9.44772f, 19.0f, 9.0f, 18.5523f, 9.0f, 18.0f)
                    curveTo(9.0f, 17.4477f, 9.44772f, 17.0f, 10.0f, 17.0f)
                    close()
                }
		}.build()
		// The field was assigned just above, so the non-null assertion holds here.
		return _settings3!!
	}

/**
 * Holds the built vector; it is null only until the first getter call.
 */
private var _settings3: ImageVector? = null
