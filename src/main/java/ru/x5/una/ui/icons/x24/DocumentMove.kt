/*
 * Builds a 24 by 24 dp vector image as an extension property on UnaIcons.x24 and keeps it in a
 * file-private cache, so the path commands run only on the first read. The getter checks the
 * cache, builds and stores the image on a miss, then returns the stored instance, so every later
 * read returns that same object. The image is one filled path made of two closed contours, and a
 * private preview composable renders it inside UnaThemeV2.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.DocumentMove: ImageVector
    get() {
        // Copying the field into a local once lets the null check smart-cast it to a non-null
        // ImageVector.
        val current = documentMoveCache
        if (current != null) {
            return current
        }
        // The viewport matches the default size, so one path unit is one dp at the default size;
        // drawn at 48 dp every coordinate doubles.
        documentMoveCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentMove",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with stroke set to null, so the stroke settings below have no
            // visible effect and the shape comes only from the filled contours.
            addPath(
                pathData = PathData {
                    // The first contour draws a 2-unit-wide band as one outline: the outer edge
                    // runs along the top, the cut upper-left corner, the left side and the bottom,
                    // then comes back along the inner edge 2 units in.
                    moveTo(20.0f, 5.00122f)
                    curveTo(20.0f, 3.34437f, 18.6569f, 2.00122f, 17.0f, 2.00122f)
                    horizontalLineTo(10.8283f)
                    curveTo(10.0328f, 2.00122f, 9.26981f, 2.31719f, 8.70722f, 2.87964f)
                    lineTo(4.87894f, 6.70699f)
                    curveTo(4.31617f, 7.26962f, 4.0f, 8.03279f, 4.0f, 8.82857f)
                    verticalLineTo(19.0012f)
                    curveTo(4.0f, 20.6581f, 5.34315f, 22.0012f, 7.0f, 22.0012f)
                    horizontalLineTo(17.0f)
                    curveTo(18.6569f, 22.0012f, 20.0f, 20.6581f, 20.0f, 19.0012f)
                    // The right side stays open between y 8 and y 18, and each end of the band
                    // gets a half-circle cap of radius 1, centred at (19, 18) here and at (19, 8)
                    // further down.
                    verticalLineTo(18.0f)
                    curveTo(20.0f, 17.4477f, 19.5523f, 17.0f, 19.0f, 17.0f)
                    curveTo(18.4477f, 17.0f, 18.0f, 17.4477f, 18.0f, 18.0f)
                    verticalLineTo(19.0012f)
                    curveTo(18.0f, 19.5535f, 17.5523f, 20.0012f, 17.0f, 20.0012f)
                    horizontalLineTo(7.0f)
                    curveTo(6.44772f, 20.0012f, 6.0f, 19.5535f, 6.0f, 19.0012f)
                    // Inner edge of the cut corner: from (6, 9) across to (9, 9), round a radius-2
                    // corner and up to (11, 4), outlining the flap.
                    verticalLineTo(9.0f)
                    horizontalLineTo(9.0f)
                    curveTo(10.1046f, 9.0f, 11.0f, 8.10457f, 11.0f, 7.0f)
                    verticalLineTo(4.00122f)
                    horizontalLineTo(17.0f)
                    curveTo(17.5523f, 4.00122f, 18.0f, 4.44894f, 18.0f, 5.00122f)
                    verticalLineTo(8.0f)
                    curveTo(18.0f, 8.55228f, 18.4477f, 9.0f, 19.0f, 9.0f)
                    curveTo(19.5523f, 9.0f, 20.0f, 8.55228f, 20.0f, 8.0f)
                    verticalLineTo(5.00122f)
                    close()
                    // The second contour is a right-pointing arrow with a 2-unit shaft from x 9 to
                    // about 16.59 (y 12 to 14) and two arms meeting at a rounded tip near (20,
                    // 13). It sits in the band's opening and inside its hollow, so the contours
                    // never overlap and the even-odd fill leaves both solid.
                    moveTo(9.0f, 13.0f)
                    curveTo(9.0f, 12.4477f, 9.44772f, 12.0f, 10.0f, 12.0f)
                    lineTo(16.5858f, 12.0f)
                    lineTo(15.2929f, 10.7071f)
                    curveTo(14.9024f, 10.3166f, 14.9024f, 9.68342f, 15.2929f, 9.29289f)
                    curveTo(15.6834f, 8.90237f, 16.3166f, 8.90237f, 16.7071f, 9.29289f)
                    lineTo(19.7071f, 12.2929f)
                    curveTo(19.8947f, 12.4804f, 20.0f, 12.7348f, 20.0f, 13.0001f)
                    curveTo(20.0f, 13.2653f, 19.8946f, 13.5197f, 19.707f, 13.7072f)
                    lineTo(16.7057f, 16.7072f)
                    curveTo(16.3151f, 17.0977f, 15.682f, 17.0976f, 15.2915f, 16.707f)
                    curveTo(14.9011f, 16.3164f, 14.9012f, 15.6832f, 15.2918f, 15.2927f)
                    lineTo(16.5851f, 14.0f)
                    lineTo(10.0f, 14.0f)
                    curveTo(9.44772f, 14.0f, 9.0f, 13.5523f, 9.0f, 13.0f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd,
            )
        }.build()
        // The !! cannot throw here because the field was assigned just above in this same call.
        return documentMoveCache!!
    }

/**
 * Null means the image has not been built yet; because the field is file-private, only the getter
 * above writes it.
 */
private var documentMoveCache: ImageVector? = null

/**
 * Renders the icon on a white background for the design-time preview only; the null argument
 * leaves the image without a content description.
 */
@Preview(backgroundColor = 0xFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(UnaIcons.x24.DocumentMove, null)
    }
}
