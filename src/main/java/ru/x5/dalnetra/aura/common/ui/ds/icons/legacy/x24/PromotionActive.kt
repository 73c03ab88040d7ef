/*
 * Builds a 24-by-24 vector icon once and serves it as an extension property on LegacyIcons.X24.
 * The first read assembles an ImageVector from three filled paths and stores it in a file-private
 * variable; every later read returns that same stored instance. Paths paint in declaration order,
 * so the white path added last lands on top of the two amber ones.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Cache for the built icon; null until the getter first runs, and nothing in this file resets it
 * afterward.
 */
private var _promotionActive: ImageVector? = null

val LegacyIcons.X24.PromotionActive: ImageVector
    get() {
        // After the first build this branch always succeeds, so the path data below runs at most
        // once per stored instance.
        if (_promotionActive != null) {
            return _promotionActive!!
        }
        // The 24-unit viewport equals the 24 dp default size, so one path unit is one dp when the
        // icon is drawn at its default size, and the point (12, 12) is the centre.
        _promotionActive = ImageVector.Builder(name = "PromotionActive", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A closed 20-point zigzag around the centre forms the badge outline; it then adds two
            // rectangles at x 11 to 13, spanning y 15.05 to 17.05 and y 7.02 to 13.04. The
            // rectangles run opposite to the outline, so under the builder's default nonzero fill
            // rule their windings cancel and they cut holes in the badge.
            path(fill = SolidColor(Color(0xFFFEBD70))) {
                moveTo(23.0f, 12.035f)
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
            // Fills the strip x 11 to 13, y 7 to 18 in the same colour, which lies over both
            // cut-outs from the previous path.
            path(fill = SolidColor(Color(0xFFFEBD70))) {
                moveTo(11.0f, 7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(11.0f)
                horizontalLineToRelative(-2.0f)
                close()
            }
            // Draws three white shapes: two rounded rings, upper left near (9.8, 9.2) and lower
            // right near (14.6, 14.8), and a slanted bar between them, forming a percent-like
            // sign. Each ring is an outer loop followed by an inner loop traced the other way, so
            // the inner area stays unfilled and the amber shows through.
            path(fill = SolidColor(Color.White)) {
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
                moveTo(8.9619f, 9.4873f)
                curveTo(8.9619f, 9.7607f, 9.0394f, 9.9818f, 9.1943f, 10.1504f)
                curveTo(9.3538f, 10.3145f, 9.5612f, 10.3965f, 9.8164f, 10.3965f)
                curveTo(10.0716f, 10.3965f, 10.2744f, 10.3122f, 10.4248f, 10.1436f)
                curveTo(10.5752f, 9.9749f, 10.6504f, 9.7493f, 10.6504f, 9.4668f)
                verticalLineTo(8.9609f)
                curveTo(10.6504f, 8.6875f, 10.5752f, 8.4665f, 10.4248f, 8.2978f)
                curveTo(10.2744f, 8.1292f, 10.0671f, 8.0449f, 9.8027f, 8.0449f)
                curveTo(9.5521f, 8.0449f, 9.3493f, 8.1292f, 9.1943f, 8.2978f)
                curveTo(9.0394f, 8.4619f, 8.9619f, 8.6921f, 8.9619f, 8.9883f)
                verticalLineTo(9.4873f)
                close()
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
                // Four-point parallelogram about one unit wide, running from near (9.7, 16) up to
                // near (14.6, 8.2); its ends sit between the two rings.
                moveTo(10.2061f, 16.2549f)
                lineTo(9.2422f, 15.7354f)
                lineTo(14.1025f, 7.956f)
                lineTo(15.0664f, 8.4756f)
                lineTo(10.2061f, 16.2549f)
                close()
            }
        }.build()
        // The assertion cannot fail here, because the variable was assigned just above in the same
        // call.
        return _promotionActive!!
    }
