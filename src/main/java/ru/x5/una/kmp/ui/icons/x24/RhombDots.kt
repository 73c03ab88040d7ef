/*
 * Supplies a 24 by 24 vector icon through an extension property that builds its ImageVector on
 * first read and keeps it in a private file-level field. Every later read returns that instance.
 * The single black, even-odd path has an outer and an inner rounded rhombus outline, followed by
 * three small circles.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.RhombDots: ImageVector
	get() {
		if (_rhombDots != null) return _rhombDots!!
		// 24.dp over a 24-unit viewport gives one dp per path unit at the default size.
		_rhombDots = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.RhombDots",
				defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
				24.0f).apply {
			// Under even-odd fill, (12, 10) is enclosed by the outer and inner outlines, an even
			// count, so it stays clear. The circle centre (12, 12) is enclosed by three outlines,
			// so it is filled.
			path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
				moveTo(14.1213f, 2.8076f)
				curveTo(12.9498f, 1.63603f, 11.0503f, 1.63603f, 9.8787f, 2.8076f)
				lineTo(2.80763f, 9.87867f)
				curveTo(1.63606f, 11.0502f, 1.63606f, 12.9497f, 2.80763f, 14.1213f)
				lineTo(9.8787f, 21.1924f)
				curveTo(11.0503f, 22.364f, 12.9498f, 22.364f, 14.1213f, 21.1924f)
				lineTo(21.1924f, 14.1213f)
				curveTo(22.364f, 12.9497f, 22.364f, 11.0502f, 21.1924f, 9.87867f)
				lineTo(14.1213f, 2.8076f)
				close()
				moveTo(11.2929f, 4.22182f)
				curveTo(11.6834f, 3.83129f, 12.3166f, 3.83129f, 12.7071f, 4.22182f)
				lineTo(19.7782f, 11.2929f)
				curveTo(20.1687f, 11.6834f, 20.1687f, 12.3166f, 19.7782f, 12.7071f)
				lineTo(12.7071f, 19.7782f)
				curveTo(12.3166f, 20.1687f, 11.6834f, 20.1687f, 11.2929f, 19.7782f)
				lineTo(4.22185f, 12.7071f)
				curveTo(3.83132f, 12.3166f, 3.83132f, 11.6834f, 4.22185f, 11.2929f)
				lineTo(11.2929f, 4.22182f)
				close()
				// Each circle is four cubic curves with control offsets of 0.5523 for a radius of
				// 1. The centres are at about (12, 12), (9, 12) and (15, 12).
				moveTo(12.0001f, 13.0f)
				curveTo(12.5524f, 13.0f, 13.0001f, 12.5523f, 13.0001f, 12.0f)
				curveTo(13.0001f, 11.4477f, 12.5524f, 11.0f, 12.0001f, 11.0f)
				curveTo(11.4478f, 11.0f, 11.0001f, 11.4477f, 11.0001f, 12.0f)
				curveTo(11.0001f, 12.5523f, 11.4478f, 13.0f, 12.0001f, 13.0f)
				close()
				moveTo(10.0001f, 12.0f)
				curveTo(10.0001f, 12.5523f, 9.55238f, 13.0f, 9.00009f, 13.0f)
				curveTo(8.44781f, 13.0f, 8.00009f, 12.5523f, 8.00009f, 12.0f)
				curveTo(8.00009f, 11.4477f, 8.44781f, 11.0f, 9.00009f, 11.0f)
				curveTo(9.55238f, 11.0f, 10.0001f, 11.4477f, 10.0001f, 12.0f)
				close()
				moveTo(15.0001f, 13.0f)
				curveTo(15.5524f, 13.0f, 16.0001f, 12.5523f, 16.0001f, 12.0f)
				curveTo(16.0001f, 11.4477f, 15.5524f, 11.0f, 15.0001f, 11.0f)
				curveTo(14.4478f, 11.0f, 14.0001f, 11.4477f, 14.0001f, 12.0f)
				curveTo(14.0001f, 12.5523f, 14.4478f, 13.0f, 15.0001f, 13.0f)
				close()
			}
		}.build()
		return _rhombDots!!
	}

/**
 * Stays null until the property is first read, and only its getter assigns it.
 */
private var _rhombDots: ImageVector? = null
