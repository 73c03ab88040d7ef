/*
 * Defines a vector icon of a solid speech bubble with a plus sign cut out of its centre, exposed
 * as an extension property on UnaIcons.x24. On its first read the getter builds the ImageVector
 * and caches it in a file-private nullable field, and later reads return that cached instance. The
 * bubble and the plus are two subpaths of one even-odd path, so the plus shows as a hole. A
 * preview composable shows the icon at three sizes next to its name.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.MessageBubblePlusFilled: ImageVector
    get() {
        // The cached instance is returned directly, and !! is required because a top-level var is
        // not smart-cast after the check.
        if (_messageBubblePlusFilled != null) return _messageBubblePlusFilled!!

        // The 24-unit viewport at the 24 dp default size maps one path unit to one dp, and every
        // coordinate below lies between 2 and 22.
        _messageBubblePlusFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubblePlusFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under even-odd fill, (5, 12) is enclosed only by the bubble, one enclosure, so it is
            // painted. The point (12, 12) is enclosed by both the bubble and the plus, two
            // enclosures, so it stays clear. The black fill colour is replaced by the Icon tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bubble spans x 2 to 22 and y 3 to 21, and its rounded tail reaches the
                // bottom right between (19.92, 17.50) and (15.72, 20.36).
                moveTo(12f, 21f)
                curveTo(6.47715f, 21f, 2f, 16.9706f, 2f, 12f)
                curveTo(2f, 7.02944f, 6.47715f, 3f, 12f, 3f)
                curveTo(17.5228f, 3f, 22f, 7.02944f, 22f, 12f)
                curveTo(22f, 14.0696f, 21.2238f, 15.976f, 19.9192f, 17.4964f)
                lineTo(20.6215f, 20.1175f)
                curveTo(20.8208f, 20.8611f, 20.1403f, 21.5415f, 19.3968f, 21.3423f)
                lineTo(15.7193f, 20.3569f)
                curveTo(14.5696f, 20.7718f, 13.3144f, 21f, 12f, 21f)
                close()

                // The plus sign is centred on (12, 12). Its arms are 2 units wide, from 11 to 13
                // across, and run from 8 to 16, and radius-1 curves round each arm end.
                moveTo(12f, 8f)
                curveTo(12.5523f, 8f, 13f, 8.44772f, 13f, 9f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 11f, 16f, 11.4477f, 16f, 12f)
                curveTo(16f, 12.5523f, 15.5523f, 13f, 15f, 13f)
                horizontalLineTo(13f)
                verticalLineTo(15f)
                curveTo(13f, 15.5523f, 12.5523f, 16f, 12f, 16f)
                curveTo(11.4477f, 16f, 11f, 15.5523f, 11f, 15f)
                verticalLineTo(13f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 13f, 8f, 12.5523f, 8f, 12f)
                curveTo(8f, 11.4477f, 8.44772f, 11f, 9f, 11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                curveTo(11f, 8.44772f, 11.4477f, 8f, 12f, 8f)
                close()
            }

        }.build()

        return _messageBubblePlusFilled!!
    }

/**
 * This field stays null until the getter's first call and afterwards holds the icon that every
 * read returns.
 */
private var _messageBubblePlusFilled: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column {
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .drawBehind {
                        drawLine(
                            color = Color.Black,
                            start = Offset(size.width / 2f, 0f),
                            end = Offset(size.width / 2f, 16.dp.toPx())
                        )
                    }
            ) {
                // Three samples of the same icon are placed in 16, 24 and 32 dp boxes, followed by
                // a text label with the icon's name.
                Box(modifier = Modifier.size(16.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubblePlusFilled,
                        contentDescription = "MessageBubblePlusFilled",
                        tint = Color.Black,
                    )
                }

                Box(modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubblePlusFilled,
                        contentDescription = "MessageBubblePlusFilled",
                        tint = Color.Black,
                    )
                }

                Box(modifier = Modifier.size(32.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubblePlusFilled,
                        contentDescription = "MessageBubblePlusFilled",
                        tint = Color.Black,
                    )
                }

                Text(text = "MessageBubblePlusFilled")
            }
        }
    }
}
