/*
 * Defines a vector icon of a speech bubble outline with two vertical bars inside, exposed as an
 * extension property on UnaIcons.x24. On its first read the getter builds the ImageVector and
 * stores it in a file-private nullable field, and later reads return that stored instance. All
 * four shapes are subpaths of one even-odd path, so how they overlap decides which areas are
 * painted. A preview composable shows the icon at three sizes next to its name.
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

val UnaIcons.x24.MessageBubbleLinesV: ImageVector
    get() {
        // The !! is needed because a top-level var is not smart-cast after a null check, and the
        // check lets later reads skip rebuilding.
        if (_messageBubbleLinesV != null) return _messageBubbleLinesV!!

        // The 24 by 24 unit viewport matches the 24 dp default size, so at default size one path
        // unit equals one dp.
        _messageBubbleLinesV = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MessageBubbleLinesV",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill paints a point only when an odd number of subpaths enclose it. For
            // example, (3, 12) lies only in the outer bubble and is painted, (12, 7) lies in both
            // bubbles and stays clear, and (14, 12) also lies in a bar, so it is enclosed three
            // times and painted.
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
                // The inner bubble edge spans x 4 to 20 and y 5 to 19 and has a tail notch near
                // (18.24, 18.96). Taken away from the outer edge, it leaves an outline 2 units
                // wide at the sides.
                moveTo(18.4014f, 16.1939f)
                curveTo(17.9714f, 16.6951f, 17.8164f, 17.3762f, 17.9873f, 18.014f)
                lineTo(18.2414f, 18.9622f)
                lineTo(16.2369f, 18.4251f)
                curveTo(15.8423f, 18.3193f, 15.4248f, 18.337f, 15.0405f, 18.4756f)
                curveTo(14.1078f, 18.8122f, 13.0823f, 19f, 12f, 19f)
                curveTo(7.3783f, 19f, 4f, 15.673f, 4f, 12f)
                curveTo(4f, 8.32701f, 7.3783f, 5f, 12f, 5f)
                curveTo(16.6217f, 5f, 20f, 8.32701f, 20f, 12f)
                curveTo(20f, 13.5535f, 19.4208f, 15.006f, 18.4014f, 16.1939f)
                close()

                // The outer bubble edge spans x 2 to 22 and y 3 to 21, and its tail tip is at the
                // bottom right.
                moveTo(19.9192f, 17.4964f)
                curveTo(21.2238f, 15.976f, 22f, 14.0696f, 22f, 12f)
                curveTo(22f, 7.02944f, 17.5228f, 3f, 12f, 3f)
                curveTo(6.47715f, 3f, 2f, 7.02944f, 2f, 12f)
                curveTo(2f, 16.9706f, 6.47715f, 21f, 12f, 21f)
                curveTo(13.3144f, 21f, 14.5696f, 20.7718f, 15.7193f, 20.3569f)
                lineTo(19.3968f, 21.3423f)
                curveTo(20.1403f, 21.5415f, 20.8208f, 20.8611f, 20.6215f, 20.1175f)
                lineTo(19.9192f, 17.4964f)
                close()

                // The right bar covers x 13 to 15 and y 10 to 16. Control points 0.5523 from each
                // end approximate radius-1 quarter circles, which round off both ends.
                moveTo(14f, 16f)
                curveTo(13.4477f, 16f, 13f, 15.5523f, 13f, 15f)
                verticalLineTo(11f)
                curveTo(13f, 10.4477f, 13.4477f, 10f, 14f, 10f)
                curveTo(14.5523f, 10f, 15f, 10.4477f, 15f, 11f)
                verticalLineTo(15f)
                curveTo(15f, 15.5523f, 14.5523f, 16f, 14f, 16f)
                close()

                // The left bar covers x 9 to 11 and y 8 to 16, so it reaches two units higher than
                // the right bar.
                moveTo(9f, 15f)
                curveTo(9f, 15.5523f, 9.44771f, 16f, 10f, 16f)
                curveTo(10.5523f, 16f, 11f, 15.5523f, 11f, 15f)
                lineTo(11f, 9f)
                curveTo(11f, 8.44772f, 10.5523f, 8f, 10f, 8f)
                curveTo(9.44771f, 8f, 9f, 8.44772f, 9f, 9f)
                lineTo(9f, 15f)
                close()
            }
        }.build()

        return _messageBubbleLinesV!!
    }

/**
 * This cache stays null until the getter first runs, and only that getter assigns it.
 */
private var _messageBubbleLinesV: ImageVector? = null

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
                // The same icon is shown in 16, 24 and 32 dp boxes, each tinted black.
                Box(modifier = Modifier.size(16.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubbleLinesV,
                        contentDescription = "MessageBubbleLinesV",
                        tint = Color.Black,
                    )
                }

                Box(modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubbleLinesV,
                        contentDescription = "MessageBubbleLinesV",
                        tint = Color.Black,
                    )
                }

                Box(modifier = Modifier.size(32.dp)) {
                    Icon(
                        imageVector = UnaIcons.x24.MessageBubbleLinesV,
                        contentDescription = "MessageBubbleLinesV",
                        tint = Color.Black,
                    )
                }

                Text(text = "MessageBubbleLinesV")
            }
        }
    }
}
