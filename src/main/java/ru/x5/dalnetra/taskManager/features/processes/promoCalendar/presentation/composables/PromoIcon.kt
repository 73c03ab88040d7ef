/*
 * Builds a 24 by 24 dp vector icon on first access and keeps it in a private top-level variable,
 * so later reads of PromoIcon return the same ImageVector instead of rebuilding the paths. The
 * icon is three filled paths drawn in order, each over the one before. The first is an orange
 * many-pointed badge with two rectangular cut-outs, the second is an orange bar that fills those
 * cut-outs back in, and the third is a white figure of two small rings and a diagonal bar.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon; null means the getter has not built it yet.
 */
private var promoIcon: ImageVector? = null
val PromoIcon: ImageVector
    get() {
        // The !! is needed because promoIcon is a mutable top-level var, so Kotlin does not
        // smart-cast it to non-null after this check.
        if (promoIcon != null) {
            return promoIcon!!
        }
        // The viewport matches the 24 dp size, so one path unit is one dp. For example, the badge
        // point (12, 3.0049) is drawn about 3 dp below the top edge.
        promoIcon = ImageVector.Builder(
            name = "MyCustomIcon",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The outline alternates outer tips such as (15.4, 1.54) with inner notches such as
            // (17.29, 4.7307) around the centre (12, 12.035). The two rectangles after it run in
            // the opposite direction to the outline, so NonZero filling leaves them as holes.
            path(
                fill = SolidColor(Color(0xFFFEBD70)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(23f, 12.035f)
                lineTo(20.56f, 9.2457f)
                lineTo(20.9f, 5.5534f)
                lineTo(17.29f, 4.7307f)
                lineTo(15.4f, 1.54f)
                lineTo(12.0f, 3.0049f)
                lineTo(8.6f, 1.54f)
                lineTo(6.71f, 4.7307f)
                lineTo(3.1f, 5.5434f)
                lineTo(3.44f, 9.2357f)
                lineTo(1.0f, 12.035f)
                lineTo(3.44f, 14.8243f)
                lineTo(3.1f, 18.5267f)
                lineTo(6.71f, 19.3494f)
                lineTo(8.6f, 22.54f)
                lineTo(12.0f, 21.0651f)
                lineTo(15.4f, 22.53f)
                lineTo(17.29f, 19.3394f)
                lineTo(20.9f, 18.5166f)
                lineTo(20.56f, 14.8243f)
                lineTo(23.0f, 12.035f)
                close()
                moveTo(13.0f, 17.0517f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0451f)
                horizontalLineTo(13.0f)
                verticalLineTo(17.0517f)
                close()
                moveTo(13.0f, 13.0384f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0183f)
                horizontalLineTo(13.0f)
                verticalLineTo(13.0384f)
                close()
            }
            // This rectangle spans x 11 to 13 and y 7 to 18 in the same colour. It covers both
            // holes cut by the previous path, which span y 7.0183 to 13.0384 and y 15.0451 to
            // 17.0517, so the badge ends up solid in that column.
            path(
                fill = SolidColor(Color(0xFFFEBD70)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(11.0f)
                close()
            }
            // White is drawn last so that it paints over the orange. Each ring is an outer contour
            // followed by an inner contour traced the other way, so under NonZero only the band
            // between them is filled.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the outer edge of the upper-left ring, spanning roughly x 7.65 to 11.97
                // and y 6.90 to 11.53.
                moveTo(7.6494f, 8.9609f)
                curveTo(7.6494f, 8.3503f, 7.8477f, 7.8558f, 8.2441f, 7.4775f)
                curveTo(8.6406f, 7.0947f, 9.1602f, 6.9033f, 9.8027f, 6.9033f)
                curveTo(10.4544f, 6.9033f, 10.9785f, 7.0925f, 11.375f, 7.4707f)
                curveTo(11.7715f, 7.8444f, 11.9697f, 8.3525f, 11.9697f, 8.9951f)
                verticalLineTo(9.4873f)
                curveTo(11.9697f, 10.1025f, 11.7715f, 10.597f, 11.375f, 10.9707f)
                curveTo(10.9785f, 11.3444f, 10.459f, 11.5312f, 9.8164f, 11.5312f)
                curveTo(9.1693f, 11.5312f, 8.6452f, 11.3444f, 8.2441f, 10.9707f)
                curveTo(7.8477f, 10.5924f, 7.6494f, 10.0843f, 7.6494f, 9.4463f)
                verticalLineTo(8.9609f)
                close()
                // This inner contour runs opposite to the outer one, so its area stays unfilled
                // and the shape becomes a ring.
                moveTo(8.9619f, 9.4873f)
                curveTo(8.9619f, 9.7607f, 9.0394f, 9.9818f, 9.1943f, 10.1504f)
                curveTo(9.3538f, 10.3145f, 9.5612f, 10.3965f, 9.8164f, 10.3965f)
                curveTo(10.0716f, 10.3965f, 10.2744f, 10.3122f, 10.4248f, 10.1436f)
                curveTo(10.5752f, 9.9749f, 10.6504f, 9.7493f, 10.6504f, 9.4668f)
                verticalLineTo(8.9609f)
                curveTo(10.6504f, 8.6875f, 10.5752f, 8.4665f, 10.4248f, 8.2978f)
                curveTo(10.2744f, 8.1292f, 10.0671f, 8.0449f, 9.8027f, 8.0449f)
                curveTo(9.5521f, 8.0449f, 9.3493f, 8.1292f, 9.1943f, 8.2978f)
                curveTo(9.0394f, 8.4619f, 8.9619f, 8.6921f, 8.9683f, 8.9883f)
                verticalLineTo(9.4873f)
                close()
                // This is the outer edge of the lower-right ring, spanning roughly x 12.41 to
                // 16.73 and y 12.51 to 17.14, with its inner contour following.
                moveTo(12.4072f, 14.5596f)
                curveTo(12.4072f, 13.9443f, 12.6077f, 13.4499f, 13.0088f, 13.0762f)
                curveTo(13.4098f, 12.6979f, 13.9294f, 12.5088f, 14.5674f, 12.5088f)
                curveTo(15.2145f, 12.5088f, 15.7363f, 12.6956f, 16.1328f, 13.0693f)
                curveTo(16.5339f, 13.4385f, 16.7344f, 13.9489f, 16.7344f, 14.6006f)
                verticalLineTo(15.0928f)
                curveTo(16.7344f, 15.7035f, 16.5384f, 16.1979f, 16.1465f, 16.5762f)
                curveTo(15.7546f, 16.9499f, 15.2327f, 17.1367f, 14.5811f, 17.1367f)
                curveTo(13.9248f, 17.1367f, 13.3984f, 16.9476f, 13.002f, 16.5693f)
                curveTo(12.6055f, 16.1911f, 12.4072f, 15.6898f, 12.4072f, 15.0654f)
                verticalLineTo(14.5596f)
                close()
                moveTo(13.7197f, 15.0928f)
                curveTo(13.7197f, 15.3434f, 13.8018f, 15.5576f, 13.9658f, 15.7354f)
                curveTo(14.1299f, 15.9131f, 14.335f, 16.002f, 14.5811f, 16.002f)
                curveTo(15.137f, 16.002f, 15.415f, 15.6943f, 15.415f, 15.0791f)
                verticalLineTo(14.5596f)
                curveTo(15.415f, 14.2861f, 15.3376f, 14.0674f, 15.1826f, 13.9033f)
                curveTo(15.0277f, 13.7347f, 14.8226f, 13.6504f, 14.5674f, 13.6504f)
                curveTo(14.3122f, 13.6504f, 14.1071f, 13.7347f, 13.9521f, 13.9033f)
                curveTo(13.7972f, 14.0674f, 13.7197f, 14.293f, 13.7197f, 14.5801f)
                verticalLineTo(15.0928f)
                close()
                // This four-cornered bar runs from the lower left near (9.7, 16) to the upper
                // right near (14.6, 8.2), passing between the two rings.
                moveTo(10.2061f, 16.2549f)
                lineTo(9.2422f, 15.7354f)
                lineTo(14.1025f, 7.956f)
                lineTo(15.0664f, 8.4756f)
                lineTo(10.2061f, 16.2549f)
                close()
            }
        }.build()

        // By this point the builder has assigned promoIcon, so the !! cannot fail.
        return promoIcon!!
    }
