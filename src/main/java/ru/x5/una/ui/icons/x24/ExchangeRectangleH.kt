/*
 * Supplies a 24-unit vector icon as an extension property on UnaIcons.x24, drawn as two black
 * arrows. The upper arrow points left and its tail bends down at the right; the lower arrow points
 * right and its tail bends up at the left. The getter builds the ImageVector on the first read,
 * stores it in a file-private variable and hands back that instance afterwards. A private preview
 * renders the icon's name and the icon at 24 dp inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built on first access and cached afterwards.
private var _exchangeRectangleH: ImageVector? = null

val UnaIcons.x24.ExchangeRectangleH: ImageVector
    get() {
        // Skips the builder whenever the cache is already filled, so every later read returns the
        // same ImageVector.
        if(_exchangeRectangleH != null) return _exchangeRectangleH!!
        // Default size equals the viewport of 24, so one path unit is one dp at the default size.
        _exchangeRectangleH = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeRectangleH",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Filled in solid black with stroke set to null; the two arrows do not overlap, so
            // EvenOdd gives the same result as a nonzero fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Upper arrow: the head's tip sits near (3.9, 7), with arms whose rounded ends lie
                // at (8.71, 4.71) and (8.71, 9.29); the shaft runs along y 6–8 out to x 16.
                moveTo(8.70711f, 4.70709f)
                curveTo(9.09763f, 4.31657f, 9.09763f, 3.6834f, 8.70711f, 3.29288f)
                curveTo(8.31658f, 2.90235f, 7.68342f, 2.90235f, 7.29289f, 3.29288f)
                lineTo(4.29289f, 6.29288f)
                curveTo(3.90237f, 6.6834f, 3.90237f, 7.31657f, 4.29289f, 7.70709f)
                lineTo(7.29289f, 10.7071f)
                curveTo(7.68342f, 11.0976f, 8.31658f, 11.0976f, 8.70711f, 10.7071f)
                curveTo(9.09763f, 10.3166f, 9.09763f, 9.6834f, 8.70711f, 9.29288f)
                lineTo(7.41421f, 7.99999f)
                lineTo(16.0f, 7.99999f)
                // The shaft turns downward with an inner radius of 2 and an outer radius of 4,
                // then ends in a rounded cap between x 18 and 20 at y 11–12.
                curveTo(17.1046f, 7.99999f, 18.0f, 8.89542f, 18.0f, 9.99999f)
                verticalLineTo(11.0f)
                curveTo(18.0f, 11.5523f, 18.4477f, 12.0f, 19.0f, 12.0f)
                curveTo(19.5523f, 12.0f, 20.0f, 11.5523f, 20.0f, 11.0f)
                verticalLineTo(9.99999f)
                curveTo(20.0f, 7.79085f, 18.2091f, 5.99999f, 16.0f, 5.99999f)
                lineTo(7.41421f, 5.99999f)
                lineTo(8.70711f, 4.70709f)
                close()
                // Lower arrow: the upper one rotated half a turn about (12, 12), so (8.71, 4.71)
                // maps to (15.29, 19.29) and the head points right with its tip near x 20.1, y 17.
                moveTo(15.2929f, 19.2929f)
                curveTo(14.9024f, 19.6834f, 14.9024f, 20.3166f, 15.2929f, 20.7071f)
                curveTo(15.6834f, 21.0976f, 16.3166f, 21.0976f, 16.7071f, 20.7071f)
                lineTo(19.7071f, 17.7071f)
                curveTo(20.0976f, 17.3166f, 20.0976f, 16.6834f, 19.7071f, 16.2929f)
                lineTo(16.7071f, 13.2929f)
                curveTo(16.3166f, 12.9024f, 15.6834f, 12.9024f, 15.2929f, 13.2929f)
                curveTo(14.9024f, 13.6834f, 14.9024f, 14.3166f, 15.2929f, 14.7071f)
                lineTo(16.5858f, 16.0f)
                lineTo(8.0f, 16.0f)
                curveTo(6.89543f, 16.0f, 6.0f, 15.1046f, 6.0f, 14.0f)
                verticalLineTo(13.0f)
                curveTo(6.0f, 12.4477f, 5.55229f, 12.0f, 5.0f, 12.0f)
                curveTo(4.44772f, 12.0f, 4.0f, 12.4477f, 4.0f, 13.0f)
                verticalLineTo(14.0f)
                curveTo(4.0f, 16.2091f, 5.79086f, 18.0f, 8.0f, 18.0f)
                horizontalLineTo(16.5858f)
                lineTo(15.2929f, 19.2929f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds.
        return _exchangeRectangleH!!
    }

/**
 * Reads the property twice; the second read comes from the cache.
 */
@Preview
@Composable
private fun IconPreview(): Unit = UnaThemeV2 {
    Text(text = "Size: 24px")
    Spacer(modifier = Modifier.height(16.dp))
    SelectionContainer(modifier = Modifier.fillMaxWidth()) {
        Text(UnaIcons.x24.ExchangeRectangleH.name)
    }
    Spacer(modifier = Modifier.height(24.dp))
    // A null contentDescription leaves the icon unannounced by accessibility services; 24 dp
    // matches the default size.
    Icon(
        modifier = Modifier.size(24.dp),
        imageVector = UnaIcons.x24.ExchangeRectangleH,
        contentDescription = null
    )
}
