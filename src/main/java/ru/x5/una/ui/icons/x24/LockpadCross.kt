/*
 * Defines a 24 by 24 open padlock icon with a cross as a Compose ImageVector. The vector is built
 * on the first read of UnaIcons.x24.LockpadCross and kept in a file-private variable, so later
 * reads reuse that instance. A single even-odd path draws the shackle and body as one outline
 * whose left shackle leg stops short of the body. It then cuts out the body interior and fills an
 * X inside it. A private preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector once the getter has run; it is null only before the first read.
 */
private var _lockpadCross: ImageVector? = null

val UnaIcons.x24.LockpadCross: ImageVector
    get() {
        // Repeat reads return the cached vector and skip rebuilding every path command.
        if (_lockpadCross != null) return _lockpadCross!!

        _lockpadCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black. With even-odd filling, the body interior subpath lies
            // inside the outline and is left empty, and the cross inside that interior is filled
            // again.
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
                // The outline starts at the free shackle end (9,1.80385), a point on the radius-6
                // circle around (12,7). The arc runs over the top to the right leg at x 18, so
                // only the right leg reaches the body, which shows the lock as open.
                moveTo(9.0f, 1.80385f)
                curveTo(9.91212f, 1.27724f, 10.9468f, 1.0f, 12.0f, 1.0f)
                curveTo(13.0532f, 1.0f, 14.0879f, 1.27724f, 15.0f, 1.80385f)
                curveTo(15.9121f, 2.33046f, 16.6695f, 3.08788f, 17.1962f, 4.0f)
                curveTo(17.7228f, 4.91212f, 18.0f, 5.94678f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.2091f, 19.2091f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                // The top-left body corner curves into the top edge at y 9. At x 16 the path turns
                // up into the shackle's inner side, so the shackle and body share one subpath
                // instead of having a separate hole.
                curveTo(3.0f, 10.7909f, 4.79086f, 9.0f, 7.0f, 9.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(7.0f)
                // This inner shackle arc has radius 4 around (12,7) and runs back from (16,7) to
                // (10,3.5359), keeping the shackle 2 units thick.
                curveTo(16.0f, 6.29785f, 15.8152f, 5.60808f, 15.4641f, 5.0f)
                curveTo(15.113f, 4.39192f, 14.6081f, 3.88697f, 14.0f, 3.5359f)
                curveTo(13.3919f, 3.18483f, 12.7021f, 3.0f, 12.0f, 3.0f)
                curveTo(11.2979f, 3.0f, 10.6081f, 3.18483f, 10.0f, 3.5359f)
                // A radius-1 round cap joins the inner arc back to the start point and rounds off
                // the free shackle end.
                curveTo(9.52171f, 3.81204f, 8.91012f, 3.64817f, 8.63397f, 3.16987f)
                curveTo(8.35783f, 2.69158f, 8.52171f, 2.07999f, 9.0f, 1.80385f)
                close()
                // The body interior runs from (5,11) to (19,21) with radius-2 corners, leaving
                // 2-unit walls inside the outer body edges.
                moveTo(5.0f, 13.0f)
                curveTo(5.0f, 11.8954f, 5.89543f, 11.0f, 7.0f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 11.0f, 19.0f, 11.8954f, 19.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(19.0f, 20.1046f, 18.1046f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(5.89543f, 21.0f, 5.0f, 20.1046f, 5.0f, 19.0f)
                verticalLineTo(13.0f)
                close()
                // The cross centered at (12,16) is one closed outline of two 2-unit-wide diagonal
                // strokes. Its inner corners lie root 2 (1.4142) from the center, for example
                // (12,14.5858) and (10.5858,16). Each arm ends in a radius-1 round cap centered at
                // (10,14), (10,18), (14,18) or (14,14).
                moveTo(12.0f, 14.5858f)
                lineTo(10.7071f, 13.2929f)
                curveTo(10.3166f, 12.9024f, 9.68342f, 12.9024f, 9.29289f, 13.2929f)
                curveTo(8.90237f, 13.6834f, 8.90237f, 14.3166f, 9.29289f, 14.7071f)
                lineTo(10.5858f, 16.0f)
                lineTo(9.29289f, 17.2929f)
                curveTo(8.90237f, 17.6834f, 8.90237f, 18.3166f, 9.29289f, 18.7071f)
                curveTo(9.68342f, 19.0976f, 10.3166f, 19.0976f, 10.7071f, 18.7071f)
                lineTo(12.0f, 17.4142f)
                lineTo(13.2929f, 18.7071f)
                curveTo(13.6834f, 19.0976f, 14.3166f, 19.0976f, 14.7071f, 18.7071f)
                curveTo(15.0976f, 18.3166f, 15.0976f, 17.6834f, 14.7071f, 17.2929f)
                lineTo(13.4142f, 16.0f)
                lineTo(14.7071f, 14.7071f)
                curveTo(15.0976f, 14.3166f, 15.0976f, 13.6834f, 14.7071f, 13.2929f)
                curveTo(14.3166f, 12.9024f, 13.6834f, 12.9024f, 13.2929f, 13.2929f)
                lineTo(12.0f, 14.5858f)
                close()
            }
        }.build()

        return _lockpadCross!!
    }

/**
 * Renders the icon inside UnaThemeV2 for the IDE preview; the content description is fixed text
 * used only here.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.LockpadCross, "status icon")
    }
}
