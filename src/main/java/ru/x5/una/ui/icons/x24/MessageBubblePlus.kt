/*
 * Supplies a 24 by 24 dp speech-bubble icon with a plus sign as a lazily built ImageVector, plus a
 * Compose preview of it. The getter builds the vector on first read, keeps it in a file-private
 * field, and returns that kept instance afterwards. The shape is one even-odd path of three
 * contours: an outer bubble, an inner bubble that hollows it into an outline, and a plus filled
 * again inside the hollow.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.MessageBubblePlus: ImageVector
    get() {
        // Once the field is set, reads skip construction and reuse the stored vector.
        if (_messageBubblePlus != null) {
            return _messageBubblePlus!!
        }
        // The viewport equals the 24 dp default size, so one path unit is one dp at that size.
        _messageBubblePlus = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubblePlus", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f
            ).apply {
            // EvenOdd fills a point only when an odd number of contours enclose it; the black fill
            // is a base that the preview recolours with a tint.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke =
                null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                EvenOdd
            ) {
                // Inner contour, an ellipse spanning x 4 to 20 and y 5 to 19, enclosed by the
                // outer one, so it is left empty and the bubble becomes a 2-unit outline.
                moveTo(18.4014f, 16.1939f)
                curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.014f)
                lineTo(18.2414f, 18.9622f)
                lineTo(16.2369f, 18.4251f)
                curveTo(15.8423f, 18.3193f, 15.4248f, 18.337f, 15.0405f, 18.4756f)
                curveTo(14.1078f, 18.8122f, 13.0823f, 19.0f, 12.0f, 19.0f)
                curveTo(7.3783f, 19.0f, 4.0f, 15.673f, 4.0f, 12.0f)
                curveTo(4.0f, 8.32701f, 7.3783f, 5.0f, 12.0f, 5.0f)
                curveTo(16.6217f, 5.0f, 20.0f, 8.32701f, 20.0f, 12.0f)
                curveTo(20.0f, 13.5535f, 19.4208f, 15.006f, 18.4014f, 16.1939f)
                close()
                // Outer contour, an ellipse spanning x 2 to 22 and y 3 to 21, with a tail out to
                // the lower right near (20.6, 21.3).
                moveTo(19.9192f, 17.4964f)
                curveTo(21.2238f, 15.976f, 22.0f, 14.0696f, 22.0f, 12.0f)
                curveTo(22.0f, 7.02944f, 17.5228f, 3.0f, 12.0f, 3.0f)
                curveTo(6.47715f, 3.0f, 2.0f, 7.02944f, 2.0f, 12.0f)
                curveTo(2.0f, 16.9706f, 6.47715f, 21.0f, 12.0f, 21.0f)
                curveTo(13.3144f, 21.0f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
                lineTo(19.3968f, 21.3423f)
                curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
                lineTo(19.9192f, 17.4964f)
                close()
                // Plus with 2-unit-wide arms from 8 to 16 on each axis; the 0.5523 offsets round
                // each arm end with radius 1. Three contours enclose it, so it is filled.
                moveTo(12.0f, 8.0f)
                curveTo(12.5523f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 11.0f, 16.0f, 11.4477f, 16.0f, 12.0f)
                curveTo(16.0f, 12.5523f, 15.5523f, 13.0f, 15.0f, 13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.0f)
                curveTo(13.0f, 15.5523f, 12.5523f, 16.0f, 12.0f, 16.0f)
                curveTo(11.4477f, 16.0f, 11.0f, 15.5523f, 11.0f, 15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                curveTo(8.44772f, 13.0f, 8.0f, 12.5523f, 8.0f, 12.0f)
                curveTo(8.0f, 11.4477f, 8.44772f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.44772f, 11.4477f, 8.0f, 12.0f, 8.0f)
                close()
            }
        }
            .build()
        return _messageBubblePlus!!
    }

/**
 * Null until the getter's first read builds the vector.
 */
private var _messageBubblePlus: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() = UnaThemeV2 {
    // contentDescription is null, so the preview image has no accessibility label.
    Image(
        imageVector = UnaIcons.x24.MessageBubblePlus,
        contentDescription = null,
        colorFilter = ColorFilter.tint(Color.Black),
    )
}
