/*
 * Supplies a 24 dp outlined pause icon as a Compose ImageVector: a ring 2 units wide with two
 * rounded bars inside it. The getter builds the vector once, keeps it in the file-private field
 * and hands back that instance on later reads.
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

public val UnaIcons.x24.PauseOutlined: ImageVector
	get() {
		// Reads after the first one skip the builder, so every caller shares one ImageVector.
		if (_pauseOutlined != null) {
			return _pauseOutlined!!
		}
		_pauseOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
			// Under EvenOdd a point is filled when an odd number of subpaths contain it. The ring
			// lies only in the outer circle (one, filled), the space inside the inner circle lies
			// in two (empty), and a bar lies in three (filled).
			path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
					strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
				// Inner circle of radius 8: 7.58172 = 12 − 4.41828, which is about 0.5523 × 8.
				moveTo(12.0f, 4.0f)
				curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
				curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
				curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
				curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
				close()
				moveTo(2.0f, 12.0f)
				curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
				curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
				curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
				curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
				close()
				// The bars span x 9 to 11 and 13 to 15 and y 8 to 16, so they sit wholly inside
				// the inner circle.
				moveTo(10.0f, 8.0f)
				curveTo(10.5523f, 8.0f, 11.0f, 8.44772f, 11.0f, 9.0f)
				verticalLineTo(15.0f)
				curveTo(11.0f, 15.5523f, 10.5523f, 16.0f, 10.0f, 16.0f)
				curveTo(9.44772f, 16.0f, 9.0f, 15.5523f, 9.0f, 15.0f)
				verticalLineTo(9.0f)
				curveTo(9.0f, 8.44772f, 9.44772f, 8.0f, 10.0f, 8.0f)
				close()
				moveTo(15.0f, 9.0f)
				curveTo(15.0f, 8.44772f, 14.5523f, 8.0f, 14.0f, 8.0f)
				curveTo(13.4477f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
				verticalLineTo(15.0f)
				curveTo(13.0f, 15.5523f, 13.4477f, 16.0f, 14.0f, 16.0f)
				curveTo(14.5523f, 16.0f, 15.0f, 15.5523f, 15.0f, 15.0f)
				verticalLineTo(9.0f)
				close()
			}
		}.build()

		return _pauseOutlined!!
	}

private var _pauseOutlined: ImageVector? = null
