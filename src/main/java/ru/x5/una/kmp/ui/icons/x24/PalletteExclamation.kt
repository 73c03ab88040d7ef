/*
 * Defines a lazily built 24 by 24 vector icon on UnaIcons.x24: a rounded square outline with an
 * exclamation mark inside and a separate line underneath. On the first read the getter builds the
 * ImageVector from four paths and stores it in the private file-level field. Every later read
 * returns that same stored instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.PalletteExclamation: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the path data is not turned into a
        // vector again.
        if (_palletteExclamation != null) {
            return _palletteExclamation!!
        }

        _palletteExclamation = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PalletteExclamation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This is the dot of the exclamation mark: four cubic curves approximate a circle of
            // radius 1 around (12, 14), with 0.5523 as the usual control-point offset for a
            // quarter circle of that radius.
            path(fill = SolidColor(Color(4278190080))) {
                moveTo(11.0f, 14.0f)
                curveTo(11.0f, 13.4477f, 11.4477f, 13.0f, 12.0f, 13.0f)
                curveTo(12.5523f, 13.0f, 13.0f, 13.4477f, 13.0f, 14.0f)
                curveTo(13.0f, 14.5523f, 12.5523f, 15.0f, 12.0f, 15.0f)
                curveTo(11.4477f, 15.0f, 11.0f, 14.5523f, 11.0f, 14.0f)
                close()
            }
            path(
                stroke = SolidColor(Color(4278190080)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // This is the stem of the exclamation mark; with width 2 and round caps it covers
                // y 5 to 12, which leaves a one-unit gap above the dot's top at y 13.
                moveTo(12.0f, 11.0f)
                lineTo(12.0f, 6.0f)
            }
            path(
                stroke = SolidColor(Color(4278190080)),
                strokeLineWidth = 2.0f,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // The relative steps trace a rounded square: (4,4) arcs to (6,2), runs to (18,2),
                // arcs to (20,4), drops to (20,16) and so on, giving x 4 to 20 and y 2 to 18 with
                // corner radius 2.
                moveTo(4.0f, 4.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f)
                horizontalLineToRelative(12.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 2.0f, 2.0f)
                verticalLineToRelative(12.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, -2.0f, 2.0f)
                horizontalLineToRelative(-12.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, -2.0f, -2.0f)
                close()
            }
            path(
                stroke = SolidColor(Color(4278190080)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // This is the line under the square; the centred width-2 stroke places it between
                // y 21 and 23, just below the square's outer edge at y 19.
                moveTo(4.0f, 22.0f)
                horizontalLineTo(20.0f)
            }
        }
            .build()
        return _palletteExclamation!!
    }

/**
 * Holds the built icon; it stays null until the first getter call fills it.
 */
private var _palletteExclamation: ImageVector? = null
