/*
 * Builds a 24 dp ring-shaped outline icon as a Compose ImageVector and exposes it as an extension
 * property on UnaIcons.x24. The getter builds the vector on first read, keeps it in a private
 * file-level field and returns that same instance on later reads. A preview renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The receiver only places the property under UnaIcons.x24 and is never read, hence the
 * suppression.
 */
@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.MessageBubbleEmpty: ImageVector
    get() {
        // Once cached, the path below is not rebuilt.
        if (_messageBubbleEmpty != null) {
            return _messageBubbleEmpty!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size.
        _messageBubbleEmpty = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleEmpty",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd fill turns the first contour (x 4 to 20, y 5 to 19) into a hole inside the
            // second (x 2 to 22, y 3 to 21), leaving a ring 2 units wide; the black fill is
            // replaced when an Icon tints it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(18.4014f, 16.1939f)
                curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.0140f)
                lineTo(18.2414f, 18.9622f)
                lineTo(16.2369f, 18.4251f)
                curveTo(15.8423f, 18.3193f, 15.4248f, 18.3370f, 15.0405f, 18.4756f)
                curveTo(14.1078f, 18.8122f, 13.0823f, 19.0000f, 12.0f, 19.0000f)
                curveTo(7.3783f, 19.0000f, 4.0f, 15.6730f, 4.0f, 12.0000f)
                curveTo(4.0f, 8.32701f, 7.3783f, 5.0000f, 12.0f, 5.0000f)
                curveTo(16.6217f, 5.0000f, 20.0f, 8.32701f, 20.0f, 12.0000f)
                curveTo(20.0f, 13.5535f, 19.4208f, 15.0060f, 18.4014f, 16.1939f)
                close()
                moveTo(19.9192f, 17.4964f)
                curveTo(21.2238f, 15.9760f, 22.0f, 14.0696f, 22.0f, 12.0f)
                curveTo(22.0f, 7.02944f, 17.5228f, 3.0f, 12.0f, 3.0f)
                curveTo(6.47715f, 3.0f, 2.0f, 7.02944f, 2.0f, 12.0f)
                curveTo(2.0f, 16.9706f, 6.47715f, 21.0f, 12.0f, 21.0f)
                curveTo(13.3144f, 21.0f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
                lineTo(19.3968f, 21.3423f)
                curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
                lineTo(19.9192f, 17.4964f)
                close()
            }
        }.build()
        // The field was assigned just above, so this assertion cannot fail.
        return _messageBubbleEmpty!!
    }

private var _messageBubbleEmpty: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Material3 Icon tints with the current content colour; the null contentDescription gives no
    // accessibility label.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.MessageBubbleEmpty, contentDescription = null)
    }
}
