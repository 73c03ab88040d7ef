/*
 * Lazily builds and caches a 24 dp icon of a plus inside a rounded square. The icon is made of two
 * separate paths: a filled plus shape, then an unfilled square outline drawn with a 2-unit stroke.
 * The first read builds both paths into one ImageVector and stores it in a private top-level
 * variable. Every later read returns that stored instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.PlusSquareOutlined: ImageVector
    get() {
        if (_plusSquareOutlined != null) {
            // !! is needed since a mutable top-level var is not smart-cast after the null check.
            return _plusSquareOutlined!!
        }
        _plusSquareOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlusSquareOutlined",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // First path: the plus as a solid black fill with no stroke. It is a single outline,
            // so the even-odd rule fills it fully.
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
                // Arms are 2 units wide (11 to 13) and span 6 to 18, each ending in a radius-1
                // round cap made of two 0.5523-offset cubic curves.
                moveTo(13f, 7f)
                curveTo(13f, 6.44772f, 12.5523f, 6f, 12f, 6f)
                curveTo(11.4477f, 6f, 11f, 6.44772f, 11f, 7f)
                verticalLineTo(11f)
                horizontalLineTo(7f)
                curveTo(6.44771f, 11f, 6f, 11.4477f, 6f, 12f)
                curveTo(6f, 12.5523f, 6.44771f, 13f, 7f, 13f)
                horizontalLineTo(11f)
                verticalLineTo(17f)
                curveTo(11f, 17.5523f, 11.4477f, 18f, 12f, 18f)
                curveTo(12.5523f, 18f, 13f, 17.5523f, 13f, 17f)
                verticalLineTo(13f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
                curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
                horizontalLineTo(13f)
                verticalLineTo(7f)
                close()
            }
            // Second path: stroke only, 2 units wide, with no fill so the plus beneath stays
            // visible. The stroke is centred on the outline, so the square traced from 3 to 21
            // covers roughly 2 to 22 once drawn.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Rounded square traced with relative moves. From (3, 5), an arc of radius 2 goes
                // to (5, 3), then a line of 14 to (19, 3). The next arc reaches (21, 5), then the
                // path runs down 14 to (21, 19). A further arc leads to (19, 21), then left 14 to
                // (5, 21), and a final arc returns to (3, 19), after which close() rejoins (3, 5).
                // Each arc uses the same flags, so all four corners bend the same way.
                moveTo(3f, 5f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                horizontalLineToRelative(14f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(14f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, 2f)
                horizontalLineToRelative(-14f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
                close()
            }
        }.build()
        // The variable was set just above, so the assertion holds.
        return _plusSquareOutlined!!
    }

/**
 * Stores the built icon; it stays null until PlusSquareOutlined is first read.
 */
private var _plusSquareOutlined: ImageVector? = null
