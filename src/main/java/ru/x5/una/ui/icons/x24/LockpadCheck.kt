/*
 * Defines a 24 by 24 padlock icon with a check mark as a Compose ImageVector. The vector is built
 * on the first read of UnaIcons.x24.LockpadCheck and kept in a file-private variable, so later
 * reads return that same instance. A single even-odd path draws the padlock silhouette, then cuts
 * out the shackle hole and the body interior to leave an outline, and adds a check mark inside the
 * cut-out body. A private preview renders the icon inside UnaThemeV2.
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
private var _lockpadCheck: ImageVector? = null

val UnaIcons.x24.LockpadCheck: ImageVector
    get() {
        // Repeat reads return the cached vector and skip rebuilding every path command.
        if (_lockpadCheck != null) return _lockpadCheck!!

        // The viewport matches the 24 dp default size, so at default size one path unit equals one
        // dp.
        _lockpadCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black, so the icon draws black unless a tint or color filter is
            // applied when it is drawn. Even-odd filling makes each nested subpath flip coverage:
            // the silhouette is filled, the shackle hole and body interior inside it are empty,
            // and the check mark inside that interior is filled again.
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
                // The outer silhouette is a radius-6 shackle arc around (12,7), then a body
                // spanning x 3 to 21 and y about 9 to 23 with radius-4 lower corners.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.68629f, 8.68629f, 1.0f, 12.0f, 1.0f)
                curveTo(15.3137f, 1.0f, 18.0f, 3.68629f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.2091f, 19.2091f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // The shackle hole is a radius-4 arc around (12,7) closed at y 9, which leaves the
                // shackle 2 units thick.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                close()
                // The body interior runs from (5,11) to (19,21) with radius-2 corners, leaving
                // 2-unit walls inside the outer body edges at 3, 21 and 23.
                moveTo(7.0f, 11.0f)
                curveTo(5.89543f, 11.0f, 5.0f, 11.8954f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.1046f, 5.89543f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 21.0f, 19.0f, 20.1046f, 19.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.8954f, 18.1046f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                close()
                // The check mark is the closed outline of a 2-unit-wide stroke. Its ends are
                // radius-1 round caps around (15,14) and (9,16), and its bottom is rounded about
                // (11,18). The inner corner (11,16.5858) sits root 2 above that bottom point,
                // which is the offset a 45-degree stroke of half-width 1 gives.
                moveTo(15.7071f, 14.7071f)
                curveTo(16.0976f, 14.3166f, 16.0976f, 13.6834f, 15.7071f, 13.2929f)
                curveTo(15.3166f, 12.9024f, 14.6834f, 12.9024f, 14.2929f, 13.2929f)
                lineTo(11.0f, 16.5858f)
                lineTo(9.70711f, 15.2929f)
                curveTo(9.31658f, 14.9024f, 8.68342f, 14.9024f, 8.29289f, 15.2929f)
                curveTo(7.90237f, 15.6834f, 7.90237f, 16.3166f, 8.29289f, 16.7071f)
                lineTo(10.2929f, 18.7071f)
                curveTo(10.6834f, 19.0976f, 11.3166f, 19.0976f, 11.7071f, 18.7071f)
                lineTo(15.7071f, 14.7071f)
                close()
            }
        }.build()

        return _lockpadCheck!!
    }

/**
 * Renders the icon inside UnaThemeV2 for the IDE preview; the content description is fixed text
 * used only here.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.LockpadCheck, "status icon")
    }
}
