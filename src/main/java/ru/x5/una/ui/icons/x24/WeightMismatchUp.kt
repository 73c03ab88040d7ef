/*
 * Builds a 24×24 dp vector icon on first read and caches it in a file-level variable, so later
 * reads return the same ImageVector. It draws two filled shapes and a stroked chevron above them.
 * A private preview shows the icon inside the app theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; after that it holds the built vector for the life of the
 * process.
 */
private var _weightMismatchUp: ImageVector? = null

val UnaIcons.x24.WeightMismatchUp: ImageVector
    get() {
        // Returning early here means the path data below runs only on the first access.
        _weightMismatchUp?.let { return it }

        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at 24 dp.
        val vector = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.WeightMismatchUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A closed outline made only of straight segments; it starts and ends at (8.93478,
            // 15.6167) before close().
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(8.93478f, 15.6167f)
                lineTo(8.42278f, 16.1468f)
                verticalLineTo(17.8287f)
                horizontalLineTo(7f)
                verticalLineTo(10f)
                horizontalLineTo(8.42278f)
                verticalLineTo(14.3374f)
                lineTo(8.69847f, 13.9704f)
                lineTo(10.0622f, 12.314f)
                horizontalLineTo(11.7705f)
                lineTo(9.84555f, 14.6126f)
                lineTo(11.9379f, 17.8287f)
                horizontalLineTo(10.3034f)
                lineTo(8.93478f, 15.6167f)
                close()
            }
            // This path holds two contours; the second, started by the later moveTo, lies inside
            // the first.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(12.1311f, 15.0306f)
                curveTo(12.1311f, 14.1845f, 12.3247f, 13.5032f, 12.712f, 12.9867f)
                curveTo(13.1025f, 12.4703f, 13.6277f, 12.212f, 14.2874f, 12.212f)
                curveTo(14.8716f, 12.212f, 15.3261f, 12.4193f, 15.6511f, 12.8338f)
                lineTo(15.7101f, 12.314f)
                horizontalLineTo(17f)
                verticalLineTo(17.6453f)
                curveTo(17f, 18.1278f, 16.8933f, 18.5474f, 16.68f, 18.9042f)
                curveTo(16.4699f, 19.261f, 16.1729f, 19.5328f, 15.7889f, 19.7197f)
                curveTo(15.4049f, 19.9066f, 14.9553f, 20f, 14.44f, 20f)
                curveTo(14.0494f, 20f, 13.6687f, 19.9185f, 13.2978f, 19.7554f)
                curveTo(12.927f, 19.5957f, 12.6463f, 19.3884f, 12.456f, 19.1335f)
                lineTo(13.0861f, 18.2365f)
                curveTo(13.4406f, 18.6476f, 13.8705f, 18.8532f, 14.376f, 18.8532f)
                curveTo(14.7534f, 18.8532f, 15.0472f, 18.7479f, 15.2572f, 18.5372f)
                curveTo(15.4673f, 18.3299f, 15.5723f, 18.0343f, 15.5723f, 17.6504f)
                verticalLineTo(17.3547f)
                curveTo(15.2441f, 17.7387f, 14.8125f, 17.9307f, 14.2775f, 17.9307f)
                curveTo(13.6375f, 17.9307f, 13.119f, 17.6724f, 12.7218f, 17.156f)
                curveTo(12.328f, 16.6361f, 12.1311f, 15.948f, 12.1311f, 15.0917f)
                verticalLineTo(15.0306f)
                close()
                // Under the builder's default nonzero fill rule, this inner contour leaves an
                // unfilled hole only if it winds opposite to the outer one.
                moveTo(13.5538f, 15.1376f)
                curveTo(13.5538f, 15.6371f, 13.6507f, 16.0296f, 13.8443f, 16.315f)
                curveTo(14.0379f, 16.597f, 14.3038f, 16.738f, 14.6418f, 16.738f)
                curveTo(15.0751f, 16.738f, 15.3852f, 16.5698f, 15.5723f, 16.2334f)
                verticalLineTo(13.9144f)
                curveTo(15.3819f, 13.578f, 15.0751f, 13.4098f, 14.6517f, 13.4098f)
                curveTo(14.3103f, 13.4098f, 14.0412f, 13.5542f, 13.8443f, 13.843f)
                curveTo(13.6507f, 14.1318f, 13.5538f, 14.5634f, 13.5538f, 15.1376f)
                close()
            }
            // Stroke only, with no fill: a 1.5-unit line with round caps and joins.
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // An open polyline from (16,7) up to (12,4) and back down to (8,7). Because y
                // grows downward, this forms a chevron pointing up. It is not closed, so no base
                // line is drawn.
                moveTo(16f, 7f)
                lineTo(12f, 4f)
                lineTo(8f, 7f)
            }
        }.build()
        // The cache is stored before returning, so only this first call pays the build cost.
        _weightMismatchUp = vector
        return vector
    }

@Preview
@Composable
private fun IconPreview() {
    // The theme supplies the content color; Material3 Icon tints the vector with that color by
    // default, replacing the black used in the path data.
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.WeightMismatchUp, contentDescription = null)
    }
}
