/*
 * Builds a 16dp document icon with a plus sign as an extension property on HaloIcons.X16. The
 * first read assembles one black-filled path from three subpaths (outline, plus and folded-corner
 * cut-out) and keeps the result in the file-private field. Later reads return that stored
 * ImageVector.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs. No code in this file clears it, so every later read gets the
 * same instance.
 */
private var cachedDocumentPlus: ImageVector? = null

public val HaloIcons.X16.DocumentPlus: ImageVector
    get() {
        cachedDocumentPlus?.let { return it }
        return ImageVector.Builder(
            name = "Small.DocumentPlus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Файл с узнаваемым углом и знаком "+" в правой нижней части
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.540f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.960f, 4.399f, 14.250f, 5.099f, 14.250f, 5.828f)
                // The right edge stops at y 8 with a rounded cap of radius 0.75 (x 12.75 to
                // 14.25). This leaves a 0.5 gap above the plus, whose top is at y 9.25.
                verticalLineTo(8.0f)
                curveTo(14.250f, 8.414f, 13.914f, 8.750f, 13.500f, 8.750f)
                curveTo(13.086f, 8.750f, 12.750f, 8.414f, 12.750f, 8.0f)
                verticalLineTo(6.750f)
                horizontalLineTo(8.500f)
                curveTo(8.086f, 6.750f, 7.750f, 6.414f, 7.750f, 6.0f)
                // The contour now returns along the inner edge, 1.5 inside the outer one (x 3.25
                // against 1.75, y 1.75 against 0.25). The filled shape is therefore a band, not a
                // solid sheet.
                verticalLineTo(1.750f)
                horizontalLineTo(4.5f)
                curveTo(3.810f, 1.750f, 3.250f, 2.310f, 3.250f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(3.250f, 13.690f, 3.810f, 14.250f, 4.5f, 14.250f)
                horizontalLineTo(7.0f)
                lineTo(7.077f, 14.254f)
                curveTo(7.455f, 14.292f, 7.750f, 14.612f, 7.750f, 15.0f)
                curveTo(7.750f, 15.388f, 7.455f, 15.708f, 7.077f, 15.746f)
                lineTo(7.0f, 15.750f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.750f, 1.750f, 14.519f, 1.750f, 13.0f)
                verticalLineTo(3.0f)
                curveTo(1.750f, 1.481f, 2.981f, 0.25f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()

                // Знак "+"
                moveTo(11.5f, 9.25f)
                curveTo(11.914f, 9.25f, 12.250f, 9.586f, 12.250f, 10.0f)
                verticalLineTo(11.75f)
                horizontalLineTo(14.0f)
                curveTo(14.414f, 11.75f, 14.750f, 12.086f, 14.750f, 12.5f)
                curveTo(14.750f, 12.914f, 14.414f, 13.250f, 14.0f, 13.250f)
                horizontalLineTo(12.250f)
                verticalLineTo(15.0f)
                curveTo(12.250f, 15.414f, 11.914f, 15.750f, 11.5f, 15.750f)
                curveTo(11.086f, 15.750f, 10.750f, 15.414f, 10.750f, 15.0f)
                verticalLineTo(13.250f)
                horizontalLineTo(9.0f)
                curveTo(8.586f, 13.250f, 8.250f, 12.914f, 8.250f, 12.5f)
                curveTo(8.250f, 12.086f, 8.586f, 11.750f, 9.0f, 11.750f)
                horizontalLineTo(10.750f)
                verticalLineTo(10.0f)
                curveTo(10.750f, 9.586f, 11.086f, 9.250f, 11.5f, 9.250f)
                close()

                // Загнутый угол
                moveTo(9.250f, 5.250f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.950f, 9.250f, 1.892f)
                verticalLineTo(5.250f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build().also { cachedDocumentPlus = it }
    }
