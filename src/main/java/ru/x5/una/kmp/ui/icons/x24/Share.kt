/*
 * Builds a 24×24 vector image on first read and keeps it in a file-private field, so later reads
 * of x24.Share return the same ImageVector. The image is one black path filled with the even-odd
 * rule. An outer outline joins three radius-4 circles, centred at (17,6), (6,12) and (17,18), with
 * straight bands. A radius-2 circle inside each of those circles becomes a hole, which leaves
 * three rings.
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
import ru.x5.una.kmp.ui.icons.UnaIcons.x24

/**
 * Cache that stays null until the getter first runs and holds the built image after that.
 */
private var _share: ImageVector? = null

public val x24.Share: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (_share != null) return _share!!

        // The viewport matches the default size in dp, so one path unit is 1dp at default size;
        // the point (17,6) sits 17dp right and 6dp down.
        _share = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Share",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path is filled only and stroke is null. Even-odd filling turns each subpath
            // nested inside the outer outline into a hole, whatever direction it is drawn in.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is a radius-2 circle around (17,6), drawn as four cubic quarter arcs. Each
                // control offset is 1.10457 = 2 × 0.552285, the usual Bezier circle constant.
                moveTo(15.0f, 6.0f)
                curveTo(15.0f, 7.10457f, 15.8954f, 8.0f, 17.0f, 8.0f)
                curveTo(18.1046f, 8.0f, 19.0f, 7.10457f, 19.0f, 6.0f)
                curveTo(19.0f, 4.89543f, 18.1046f, 4.0f, 17.0f, 4.0f)
                curveTo(15.8954f, 4.0f, 15.0f, 4.89543f, 15.0f, 6.0f)
                close()
                // The start point lies on the radius-4 circle around (17,6): dx = −3 and dy ≈
                // 2.647, so the distance is √(9+7) = 4.
                moveTo(14.0009f, 8.64684f)
                curveTo(14.7338f, 9.47667f, 15.8058f, 10.0f, 17.0f, 10.0f)
                curveTo(19.2091f, 10.0f, 21.0f, 8.20914f, 21.0f, 6.0f)
                curveTo(21.0f, 3.79086f, 19.2091f, 2.0f, 17.0f, 2.0f)
                curveTo(14.7909f, 2.0f, 13.0f, 3.79086f, 13.0f, 6.0f)
                curveTo(13.0f, 6.29619f, 13.0322f, 6.58485f, 13.0933f, 6.86269f)
                // These two line segments form the lower edge of the band from the top circle to
                // the left circle. The segments at 56–57 mirror them for the bottom circle.
                lineTo(9.50974f, 8.87842f)
                lineTo(8.88534f, 9.22965f)
                curveTo(8.15745f, 8.47174f, 7.13382f, 8.0f, 6.0f, 8.0f)
                curveTo(3.79086f, 8.0f, 2.0f, 9.79086f, 2.0f, 12.0f)
                curveTo(2.0f, 14.2091f, 3.79086f, 16.0f, 6.0f, 16.0f)
                curveTo(7.13382f, 16.0f, 8.15745f, 15.5283f, 8.88534f, 14.7704f)
                lineTo(9.50974f, 15.1216f)
                lineTo(13.0933f, 17.1373f)
                curveTo(13.0322f, 17.4151f, 13.0f, 17.7038f, 13.0f, 18.0f)
                curveTo(13.0f, 20.2091f, 14.7909f, 22.0f, 17.0f, 22.0f)
                curveTo(19.2091f, 22.0f, 21.0f, 20.2091f, 21.0f, 18.0f)
                curveTo(21.0f, 15.7909f, 19.2091f, 14.0f, 17.0f, 14.0f)
                curveTo(15.8058f, 14.0f, 14.7338f, 14.5233f, 14.0009f, 15.3532f)
                lineTo(10.4903f, 13.3784f)
                lineTo(9.86675f, 13.0277f)
                // This short arc follows the right side of the left circle between the two bands,
                // from y ≈ 13.03 up to y ≈ 10.97.
                curveTo(9.95368f, 12.6998f, 10.0f, 12.3553f, 10.0f, 12.0f)
                curveTo(10.0f, 11.6447f, 9.95368f, 11.3002f, 9.86675f, 10.9723f)
                lineTo(10.4903f, 10.6216f)
                lineTo(14.0009f, 8.64684f)
                close()
                // This is the radius-2 hole inside the left ring.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 13.1046f, 4.89543f, 14.0f, 6.0f, 14.0f)
                curveTo(7.10457f, 14.0f, 8.0f, 13.1046f, 8.0f, 12.0f)
                curveTo(8.0f, 10.8954f, 7.10457f, 10.0f, 6.0f, 10.0f)
                curveTo(4.89543f, 10.0f, 4.0f, 10.8954f, 4.0f, 12.0f)
                close()
                // This is the radius-2 hole inside the bottom ring. It starts at its lowest point,
                // which does not matter under even-odd filling.
                moveTo(17.0f, 20.0f)
                curveTo(15.8954f, 20.0f, 15.0f, 19.1046f, 15.0f, 18.0f)
                curveTo(15.0f, 16.8954f, 15.8954f, 16.0f, 17.0f, 16.0f)
                curveTo(18.1046f, 16.0f, 19.0f, 16.8954f, 19.0f, 18.0f)
                curveTo(19.0f, 19.1046f, 18.1046f, 20.0f, 17.0f, 20.0f)
                close()
            }
        }.build()

        return _share!!
    }
