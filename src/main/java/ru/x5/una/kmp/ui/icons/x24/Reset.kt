/*
 * Provides a 24 by 24 vector icon as an extension property that builds its ImageVector on first
 * read and keeps it in a private file-level field. The getter runs Compose's ImageVector.Builder
 * with one black, even-odd path made of three closed subpaths, then stores the result. Later reads
 * return that same instance. Only this getter writes the field.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Reset: ImageVector
	get() {
		// Once the field is set, the path data below is not rebuilt.
		if (_reset != null) return _reset!!
		// A default size of 24 dp over a 24-unit viewport maps one path unit to one dp, so at 48
		// dp the point (12, 12) lands at (24, 24) dp.
		_reset = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reset", defaultWidth =
		Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f).apply {
			// Even-odd fill colours a point when an odd number of subpath outlines enclose it. For
			// example, (9, 12) lies only inside the second subpath and is filled. The point (12,
			// 12) also lies inside the third subpath, which spans x 9.93 to 14.07, so it stays
			// clear.
			path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
				moveTo(9.09713f, 2.43182f)
				curveTo(10.6708f, 1.95444f, 12.338f, 1.87254f, 13.9509f, 2.19337f)
				curveTo(15.5638f, 2.5142f, 17.0727f, 3.22785f, 18.3439f, 4.27112f)
				curveTo(19.6151f, 5.31438f, 20.6094f, 6.65506f, 21.2388f, 8.17439f)
				curveTo(21.8681f, 9.69372f, 22.113f, 11.3448f, 21.9518f, 12.9814f)
				curveTo(21.7906f, 14.618f, 21.2283f, 16.1896f, 20.3147f, 17.5569f)
				curveTo(19.401f, 18.9243f, 18.1643f, 20.0452f, 16.7139f, 20.8204f)
				curveTo(15.2636f, 21.5956f, 13.6445f, 22.0012f, 12.0f, 22.0012f)
				curveTo(11.4477f, 22.0012f, 11.0f, 21.5535f, 11.0f, 21.0012f)
				curveTo(11.0f, 20.4489f, 11.4477f, 20.0012f, 12.0f, 20.0012f)
				curveTo(13.3156f, 20.0012f, 14.6109f, 19.6768f, 15.7711f, 19.0566f)
				curveTo(16.9314f, 18.4364f, 17.9208f, 17.5397f, 18.6517f, 16.4458f)
				curveTo(19.3826f, 15.3519f, 19.8325f, 14.0946f, 19.9615f, 12.7854f)
				curveTo(20.0904f, 11.4761f, 19.8945f, 10.1552f, 19.391f, 8.93975f)
				curveTo(18.8876f, 7.72429f, 18.0921f, 6.65175f, 17.0751f, 5.81714f)
				curveTo(16.0581f, 4.98253f, 14.851f, 4.4116f, 13.5607f, 4.15494f)
				curveTo(12.2704f, 3.89828f, 10.9367f, 3.9638f, 9.6777f, 4.3457f)
				curveTo(8.91199f, 4.57797f, 8.18832f, 4.92292f, 7.52949f, 5.36686f)
				lineTo(8.03954f, 5.98302f)
				curveTo(8.28497f, 6.27952f, 8.1174f, 6.73052f, 7.73791f, 6.79482f)
				lineTo(3.81727f, 7.45917f)
				curveTo(3.43778f, 7.52347f, 3.13099f, 7.15285f, 3.26504f, 6.79205f)
				lineTo(4.65002f, 3.0645f)
				curveTo(4.78408f, 2.7037f, 5.25844f, 2.62332f, 5.50388f, 2.91981f)
				lineTo(6.24922f, 3.82022f)
				curveTo(7.11573f, 3.21111f, 8.07657f, 2.7414f, 9.09713f, 2.43182f)
				close()
				// The second subpath spans x 8 to 16 and y 7 to 17, and the third subpath lies
				// within these bounds.
				moveTo(9.02725f, 15.7034f)
				curveTo(9.71208f, 16.5678f, 10.703f, 17.0f, 12.0f, 17.0f)
				curveTo(12.8716f, 17.0f, 13.6031f, 16.8069f, 14.1946f, 16.4207f)
				curveTo(14.786f, 16.0253f, 15.2322f, 15.4552f, 15.5331f, 14.7103f)
				curveTo(15.8444f, 13.9563f, 16.0f, 13.0414f, 16.0f, 11.9655f)
				curveTo(16.0f, 10.3471f, 15.6576f, 9.11493f, 14.9728f, 8.26896f)
				curveTo(14.2983f, 7.42298f, 13.3074f, 6.99999f, 12.0f, 6.99999f)
				curveTo(11.1388f, 6.99999f, 10.4073f, 7.1885f, 9.80546f, 7.56551f)
				curveTo(9.21402f, 7.94252f, 8.76266f, 8.50344f, 8.45138f, 9.24827f)
				curveTo(8.15047f, 9.9839f, 8.00001f, 10.8942f, 8.00001f, 11.9793f)
				curveTo(8.00001f, 13.5885f, 8.34243f, 14.8299f, 9.02725f, 15.7034f)
				close()
				// Under even-odd fill, this third subpath is cut out of the second, which leaves a
				// ring.
				moveTo(13.5564f, 14.6828f)
				curveTo(13.2244f, 15.2621f, 12.7056f, 15.5517f, 12.0f, 15.5517f)
				curveTo(11.3048f, 15.5517f, 10.786f, 15.2621f, 10.4436f, 14.6828f)
				curveTo(10.1012f, 14.1034f, 9.92997f, 13.1977f, 9.92997f, 11.9655f)
				curveTo(9.92997f, 10.7333f, 10.1012f, 9.84137f, 10.4436f, 9.28965f)
				curveTo(10.786f, 8.72873f, 11.3048f, 8.44827f, 12.0f, 8.44827f)
				curveTo(12.7056f, 8.44827f, 13.2244f, 8.72873f, 13.5564f, 9.28965f)
				curveTo(13.8988f, 9.84137f, 14.0701f, 10.7333f, 14.0701f, 11.9655f)
				curveTo(14.0701f, 13.1977f, 13.8988f, 14.1034f, 13.5564f, 14.6828f)
				close()
			}
		}.build()
		// The field was assigned just above, so the assertion returns the freshly built vector.
		return _reset!!
	}

/**
 * Holds the built vector for the getter and stays null until the first read.
 */
private var _reset: ImageVector? = null
