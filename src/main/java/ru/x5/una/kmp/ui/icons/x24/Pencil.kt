/*
 * Supplies a 24 dp pencil outline icon as a Compose ImageVector built from three subpaths under
 * the even-odd rule. The last subpath is the outer contour. The first two are a slim shaft and a
 * small tip triangle that lie inside it, so they become holes and leave a line drawing. The getter
 * builds the vector on its first read and caches it in the file-private field.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Pencil: ImageVector
	get() {
		if (_pencil != null) {
			return _pencil!!
		}
		_pencil = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pencil",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
			// EvenOdd leaves unfilled any point covered by two subpaths, such as the shaft and the
			// tip triangle inside the outline.
			path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
					strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
				// Shaft hole: a rounded end of radius about 1 around (18, 6), then straight edges
				// down to (8.445, 16.944) and (7.056, 15.555). These two points are about 1.96
				// apart (1.389 × √2), which sets the strip's width.
				moveTo(17.323f, 5.28773f)
				curveTo(17.5072f, 5.1035f, 17.7571f, 5.0f, 18.0176f, 5.0f)
				curveTo(18.1466f, 5.0f, 18.2744f, 5.02541f, 18.3936f, 5.07478f)
				curveTo(18.5128f, 5.12415f, 18.6211f, 5.19651f, 18.7123f, 5.28773f)
				curveTo(18.8035f, 5.37896f, 18.8759f, 5.48726f, 18.9252f, 5.60645f)
				curveTo(18.9746f, 5.72563f, 19.0f, 5.85338f, 19.0f, 5.98239f)
				curveTo(19.0f, 6.1114f, 18.9746f, 6.23914f, 18.9252f, 6.35833f)
				curveTo(18.8759f, 6.47752f, 18.8035f, 6.58582f, 18.7123f, 6.67704f)
				lineTo(8.44519f, 16.9441f)
				lineTo(7.05588f, 15.5548f)
				lineTo(17.323f, 5.28773f)
				close()
				// Triangular hole near the lower-left point, with corners (5.759, 17.087), (5.374,
				// 18.626) and (6.913, 18.241).
				moveTo(5.75916f, 17.0865f)
				lineTo(5.37439f, 18.6256f)
				lineTo(6.91349f, 18.2409f)
				lineTo(5.75916f, 17.0865f)
				close()
				// Outer contour: a head of radius about 3 centred near (18, 6), since the top is
				// at y 3 and the right side at x 21. It runs along edges to the lower left, and
				// the segments through (3.03, 19.76) and (7.98, 20.04) form the two sides of the
				// point.
				moveTo(18.0176f, 3.0f)
				curveTo(17.2267f, 3.0f, 16.4681f, 3.31421f, 15.9088f, 3.87352f)
				lineTo(4.22742f, 15.5549f)
				curveTo(4.09926f, 15.683f, 4.00834f, 15.8436f, 3.96439f, 16.0194f)
				lineTo(3.02988f, 19.7575f)
				curveTo(2.94468f, 20.0982f, 3.04453f, 20.4587f, 3.29291f, 20.7071f)
				curveTo(3.54129f, 20.9555f, 3.90178f, 21.0553f, 4.24256f, 20.9701f)
				lineTo(7.98059f, 20.0356f)
				curveTo(8.15642f, 19.9917f, 8.317f, 19.9008f, 8.44516f, 19.7726f)
				lineTo(20.1265f, 8.09126f)
				curveTo(20.4034f, 7.81432f, 20.6231f, 7.48554f, 20.773f, 7.1237f)
				curveTo(20.9229f, 6.76186f, 21.0f, 6.37404f, 21.0f, 5.98239f)
				curveTo(21.0f, 5.59074f, 20.9229f, 5.20292f, 20.773f, 4.84108f)
				curveTo(20.6231f, 4.47924f, 20.4034f, 4.15046f, 20.1265f, 3.87352f)
				curveTo(19.8496f, 3.59658f, 19.5208f, 3.3769f, 19.1589f, 3.22702f)
				curveTo(18.7971f, 3.07714f, 18.4093f, 3.0f, 18.0176f, 3.0f)
				close()
			}
		}.build()

		return _pencil!!
	}

private var _pencil: ImageVector? = null
