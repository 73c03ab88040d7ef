/*
 * Supplies a 24 dp pause icon as a Compose ImageVector: a filled disc with two rounded vertical
 * bars cut out of it. The getter builds the vector on its first read and stores it in the
 * file-private field. Every later read returns that same instance, so the path is built only once.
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

public val UnaIcons.x24.PauseFilled: ImageVector
	get() {
		if (_pauseFilled != null) {
			return _pauseFilled!!
		}
		// The viewport matches the default size, so path coordinates map one to one onto dp.
		_pauseFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
			// EvenOdd makes the bars holes. A point in a bar lies inside two subpaths, the disc
			// and the bar, so it stays unfilled.
			path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
					strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
				// Disc of radius 10 centred near (12, 12), drawn as four cubic arcs; 17.5228 = 12
				// + 5.5228, which is about 0.5523 × radius, the control offset for a quarter
				// circle.
				moveTo(12.0f, 21.9966f)
				curveTo(17.5228f, 21.9966f, 22.0f, 17.5194f, 22.0f, 11.9966f)
				curveTo(22.0f, 6.47373f, 17.5228f, 1.99658f, 12.0f, 1.99658f)
				curveTo(6.47715f, 1.99658f, 2.0f, 6.47373f, 2.0f, 11.9966f)
				curveTo(2.0f, 17.5194f, 6.47715f, 21.9966f, 12.0f, 21.9966f)
				close()
				// The left bar spans x 9 to 11 and y 8 to 16, with ends rounded at radius 1.
				moveTo(10.0f, 8.00012f)
				curveTo(10.5523f, 8.00012f, 11.0f, 8.44784f, 11.0f, 9.00012f)
				verticalLineTo(15.0001f)
				curveTo(11.0f, 15.5524f, 10.5523f, 16.0001f, 10.0f, 16.0001f)
				curveTo(9.44772f, 16.0001f, 9.0f, 15.5524f, 9.0f, 15.0001f)
				verticalLineTo(9.00012f)
				curveTo(9.0f, 8.44784f, 9.44772f, 8.00012f, 10.0f, 8.00012f)
				close()
				moveTo(15.0f, 9.00012f)
				curveTo(15.0f, 8.44784f, 14.5523f, 8.00012f, 14.0f, 8.00012f)
				curveTo(13.4477f, 8.00012f, 13.0f, 8.44784f, 13.0f, 9.00012f)
				verticalLineTo(15.0001f)
				curveTo(13.0f, 15.5524f, 13.4477f, 16.0001f, 14.0f, 16.0001f)
				curveTo(14.5523f, 16.0001f, 15.0f, 15.5524f, 15.0f, 15.0001f)
				verticalLineTo(9.00012f)
				close()
			}
		}.build()

		return _pauseFilled!!
	}

private var _pauseFilled: ImageVector? = null
