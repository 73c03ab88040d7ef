/*
 * Builds a 24 by 24 viewport ImageVector of a document outline with a cut corner and a round badge
 * holding a check mark, exposed as an extension property on UnaIcons.x24. The getter builds the
 * vector once, keeps it in a file-private nullable var and returns that instance afterwards. One
 * even-odd path holds all three subpaths, so the check mark is cut out of the disc rather than
 * painted over it.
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

val UnaIcons.x24.DocumentCheck: ImageVector
    get() {
        if (cachedDocumentCheck != null) return cachedDocumentCheck!!
        cachedDocumentCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Document outline drawn as a closed band 2 units wide, with its inner edge at x 6
                // and its outer edge at x 4. Rounded stub ends near (10, 21) and (19, 11) stop the
                // band short, which leaves the lower right corner open for the badge.
                moveTo(7f, 4.00122f)
                curveTo(6.44772f, 4.00122f, 6f, 4.44894f, 6f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(6f, 19.5535f, 6.44772f, 20.0012f, 7f, 20.0012f)
                horizontalLineTo(9f)
                curveTo(9.55228f, 20.0012f, 10f, 20.4489f, 10f, 21.0012f)
                curveTo(10f, 21.5535f, 9.55228f, 22.0012f, 9f, 22.0012f)
                horizontalLineTo(7f)
                curveTo(5.34315f, 22.0012f, 4f, 20.6581f, 4f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(4f, 3.34437f, 5.34315f, 2.00122f, 7f, 2.00122f)
                horizontalLineTo(13.1717f)
                // The diagonal from (13.17, 2) to (19.12, 6.71) forms the cut corner. The inner
                // fold edge then runs along y 9 back to x 15 and curves up to x 13.
                curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                lineTo(19.1211f, 6.70699f)
                curveTo(19.6838f, 7.26962f, 20f, 8.03279f, 20f, 8.82857f)
                verticalLineTo(10f)
                curveTo(20f, 10.5523f, 19.5523f, 11f, 19f, 11f)
                curveTo(18.4477f, 11f, 18f, 10.5523f, 18f, 10f)
                verticalLineTo(9f)
                horizontalLineTo(15f)
                curveTo(13.8954f, 9f, 13f, 8.10457f, 13f, 7f)
                verticalLineTo(4.00122f)
                horizontalLineTo(7f)
                close()
                // Disc of radius 6 centred at (17, 18), built from four cubic quarter arcs whose
                // control offset is 3.3137, about 0.5523 times the radius. It reaches the bottom
                // viewport edge at y 24 and starts at x 11 and y 12, so it stays clear of the
                // outline band.
                moveTo(17f, 24f)
                curveTo(20.3137f, 24f, 23f, 21.3137f, 23f, 18f)
                curveTo(23f, 14.6863f, 20.3137f, 12f, 17f, 12f)
                curveTo(13.6863f, 12f, 11f, 14.6863f, 11f, 18f)
                curveTo(11f, 21.3137f, 13.6863f, 24f, 17f, 24f)
                close()
                // Points inside the check mark lie in both the disc and this subpath, so even-odd
                // leaves them unpainted and the mark shows as a gap. The long stroke rises from
                // the corner near (16.3, 18.4) to (19.85, 16.53), and the short stroke runs to
                // (14.29, 19.21), with rounded ends from the curves.
                moveTo(19.848f, 16.53f)
                curveTo(20.1407f, 16.0617f, 19.9983f, 15.4447f, 19.53f, 15.152f)
                curveTo(19.0617f, 14.8593f, 18.4447f, 15.0017f, 18.152f, 15.47f)
                lineTo(16.3182f, 18.404f)
                lineTo(15.7071f, 17.7929f)
                curveTo(15.3166f, 17.4024f, 14.6834f, 17.4024f, 14.2929f, 17.7929f)
                curveTo(13.9024f, 18.1834f, 13.9024f, 18.8166f, 14.2929f, 19.2071f)
                lineTo(15.7929f, 20.7071f)
                curveTo(16.0084f, 20.9226f, 16.3104f, 21.0281f, 16.6132f, 20.9936f)
                curveTo(16.9159f, 20.9591f, 17.1865f, 20.7884f, 17.348f, 20.53f)
                lineTo(19.848f, 16.53f)
                close()
            }
        }.build()
        // The assignment just above guarantees a non-null value here.
        return cachedDocumentCheck!!
    }

private var cachedDocumentCheck: ImageVector? = null
