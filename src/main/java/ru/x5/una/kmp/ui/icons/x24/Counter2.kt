/*
 * Builds a 24 by 24 dp black vector icon on first access and caches it in a private file-level
 * field, so later reads return the same ImageVector. The drawing is one even-odd path of twelve
 * closed six-sided bars: three horizontal and three vertical on the left, and the same count on
 * the right, laid out like segments of two seven-segment figures. The getter checks the field,
 * builds and stores the icon if it is null, and then returns the stored value.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Extension property on UnaIcons.x24; each read goes through the null check on the cache field, so
 * the builder runs only while that field is still null.
 */
public val UnaIcons.x24.Counter2: ImageVector
    get() {
        // A non-null cache returns at once, skipping the path construction below.
        if (_counter2 != null) { return _counter2!! }
        // A 24f viewport on a 24 dp default size maps one path unit to one dp, so a bar 6 units
        // long is drawn 6 dp long at default size.
        _counter2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Counter2",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With even-odd fill, any area covered by two of these contours would be left
            // unfilled, so the bars are drawn as separate closed shapes.
            path(
                fill = SolidColor(Color(0xff000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Horizontal bars are 2 units tall with pointed ends, for example from x 3.5 to
                // 9.5 around y 4, spanning y 3 to 5.
                moveTo(8.57693f, 3f)
                horizontalLineTo(4.42308f)
                lineTo(3.5f, 4f)
                lineTo(4.42308f, 5f)
                horizontalLineTo(8.57693f)
                lineTo(9.5f, 4f)
                lineTo(8.57693f, 3f)
                close()
                moveTo(19.5769f, 3f)
                horizontalLineTo(15.4231f)
                lineTo(14.5f, 4f)
                lineTo(15.4231f, 5f)
                horizontalLineTo(19.5769f)
                lineTo(20.5f, 4f)
                lineTo(19.5769f, 3f)
                close()
                moveTo(15.4231f, 11f)
                horizontalLineTo(19.5769f)
                lineTo(20.5f, 12f)
                lineTo(19.5769f, 13f)
                horizontalLineTo(15.4231f)
                lineTo(14.5f, 12f)
                lineTo(15.4231f, 11f)
                close()
                moveTo(8.57693f, 11f)
                horizontalLineTo(4.42308f)
                lineTo(3.5f, 12f)
                lineTo(4.42308f, 13f)
                horizontalLineTo(8.57693f)
                lineTo(9.5f, 12f)
                lineTo(8.57693f, 11f)
                close()
                moveTo(15.4231f, 19f)
                horizontalLineTo(19.5769f)
                lineTo(20.5f, 20f)
                lineTo(19.5769f, 21f)
                horizontalLineTo(15.4231f)
                lineTo(14.5f, 20f)
                lineTo(15.4231f, 19f)
                close()
                moveTo(8.57693f, 19f)
                horizontalLineTo(4.42308f)
                lineTo(3.5f, 20f)
                lineTo(4.42308f, 21f)
                horizontalLineTo(8.57693f)
                lineTo(9.5f, 20f)
                lineTo(8.57693f, 19f)
                close()
                // Vertical bars are 2 units wide with pointed ends, for example from x 20 to 22
                // and y 4.5 to 11.5 around x 21.
                moveTo(22f, 5.5f)
                lineTo(22f, 10.5f)
                lineTo(21f, 11.5f)
                lineTo(20f, 10.5f)
                lineTo(20f, 5.5f)
                lineTo(21f, 4.5f)
                lineTo(22f, 5.5f)
                close()
                moveTo(11f, 10.5f)
                lineTo(11f, 5.5f)
                lineTo(10f, 4.5f)
                lineTo(9f, 5.5f)
                lineTo(9f, 10.5f)
                lineTo(10f, 11.5f)
                lineTo(11f, 10.5f)
                close()
                moveTo(15f, 5.5f)
                lineTo(15f, 10.5f)
                lineTo(14f, 11.5f)
                lineTo(13f, 10.5f)
                lineTo(13f, 5.5f)
                lineTo(14f, 4.5f)
                lineTo(15f, 5.5f)
                close()
                moveTo(4f, 10.5f)
                lineTo(4f, 5.5f)
                lineTo(3f, 4.5f)
                lineTo(2f, 5.5f)
                lineTo(2f, 10.5f)
                lineTo(3f, 11.5f)
                lineTo(4f, 10.5f)
                close()
                moveTo(22f, 13.5f)
                lineTo(22f, 18.5f)
                lineTo(21f, 19.5f)
                lineTo(20f, 18.5f)
                lineTo(20f, 13.5f)
                lineTo(21f, 12.5f)
                lineTo(22f, 13.5f)
                close()
                moveTo(11f, 18.5f)
                lineTo(11f, 13.5f)
                lineTo(10f, 12.5f)
                lineTo(9f, 13.5f)
                lineTo(9f, 18.5f)
                lineTo(10f, 19.5f)
                lineTo(11f, 18.5f)
                close()
            }
        }.build()
        // The field was assigned just above or on an earlier call.
        return _counter2!!
    }

/**
 * Shared by every read of Counter2; it stays null until the first read builds the icon.
 */
private var _counter2: ImageVector? = null
