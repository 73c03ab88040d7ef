/*
 * Builds the 24 by 24 lock icon as a Compose ImageVector on first access and caches it in a
 * file-private field. The getter checks the field first and runs the builder only while the field
 * is null. It draws one black path with three subpaths, and the even-odd fill rule decides which
 * of them are painted.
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

public val UnaIcons.x24.LockpadOpened: ImageVector
    get() {
        // Once the vector is built, every later read returns this same cached instance, so the
        // path is constructed only once.
        if (_lockpadOpened != null) {
            return _lockpadOpened!!
        }
        _lockpadOpened = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadOpened",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd matters here. The body outline and the inner rectangle overlap, so the area
            // between them is painted and the inside is left as a hole. The circle sits inside
            // both, so a point at the circle's centre (12,16) crosses three contours and is
            // painted again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This first subpath traces an arc from (9,1.8) over the top to (18,7), down to
                // the body, and around a rounded rectangle from (3,9) to (21,23) with corner
                // radius 4. It then returns along an inner arc of radius 4 to (10,3.54). It closes
                // with a round cap at (9,1.8), so the arc has no left leg down to the body.
                moveTo(9f, 1.80385f)
                curveTo(9.91212f, 1.27724f, 10.9468f, 1f, 12f, 1f)
                curveTo(13.0532f, 1f, 14.0879f, 1.27724f, 15f, 1.80385f)
                curveTo(15.9121f, 2.33046f, 16.6695f, 3.08788f, 17.1962f, 4f)
                curveTo(17.7228f, 4.91212f, 18f, 5.94678f, 18f, 7f)
                verticalLineTo(9f)
                curveTo(18f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21f, 11.1334f, 21f, 13f)
                verticalLineTo(19f)
                curveTo(21f, 21.2091f, 19.2091f, 23f, 17f, 23f)
                horizontalLineTo(7f)
                curveTo(4.79086f, 23f, 3f, 21.2091f, 3f, 19f)
                verticalLineTo(13f)
                curveTo(3f, 10.7909f, 4.79086f, 9f, 7f, 9f)
                horizontalLineTo(16f)
                verticalLineTo(7f)
                curveTo(16f, 6.29785f, 15.8152f, 5.60808f, 15.4641f, 5f)
                curveTo(15.113f, 4.39192f, 14.6081f, 3.88697f, 14f, 3.5359f)
                curveTo(13.3919f, 3.18483f, 12.7021f, 3f, 12f, 3f)
                curveTo(11.2979f, 3f, 10.6081f, 3.18483f, 10f, 3.5359f)
                curveTo(9.52171f, 3.81204f, 8.91012f, 3.64817f, 8.63397f, 3.16987f)
                curveTo(8.35783f, 2.69158f, 8.52171f, 2.07999f, 9f, 1.80385f)
                close()
                // The inner rectangle runs from (5,11) to (19,21) with corner radius 2. Against
                // the outer body it leaves a 2-unit wall on every side.
                moveTo(5f, 13f)
                curveTo(5f, 11.8954f, 5.89543f, 11f, 7f, 11f)
                horizontalLineTo(17f)
                curveTo(18.1046f, 11f, 19f, 11.8954f, 19f, 13f)
                verticalLineTo(19f)
                curveTo(19f, 20.1046f, 18.1046f, 21f, 17f, 21f)
                horizontalLineTo(7f)
                curveTo(5.89543f, 21f, 5f, 20.1046f, 5f, 19f)
                verticalLineTo(13f)
                close()
                // This is a full circle of radius 2 centred at (12,16), drawn as four
                // quarter-curves.
                moveTo(12f, 18f)
                curveTo(13.1046f, 18f, 14f, 17.1046f, 14f, 16f)
                curveTo(14f, 14.8954f, 13.1046f, 14f, 12f, 14f)
                curveTo(10.8954f, 14f, 10f, 14.8954f, 10f, 16f)
                curveTo(10f, 17.1046f, 10.8954f, 18f, 12f, 18f)
                close()
            }
        }.build()
        return _lockpadOpened!!
    }

/**
 * This field is null until the first read of LockpadOpened. The getter then assigns it and never
 * clears it.
 */
private var _lockpadOpened: ImageVector? = null
