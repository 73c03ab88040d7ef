/*
 * Lazily creates a 24-by-24 dp vector icon on first access of the extension property and caches it
 * in a file-private variable for every later read. A single black path with the even-odd fill rule
 * combines four closed subpaths: two concentric circles that form a ring, a small round dot, and a
 * curved stroke outline above the dot.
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
 * The cache check comes first, so the builder runs only while the file's private variable is still
 * null.
 */
public val UnaIcons.x24.Question: ImageVector
    get() {
        if (_q != null) {
            return _q!!
        }
        _q = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Question",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd makes overlapping subpaths cancel, which is how the ring below gets its
            // hollow centre.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four cubic curves approximate a circle of radius 8 around (12, 12), one quarter
                // per curve, using control offsets of about 4.4183, which is 0.552 of the radius.
                moveTo(12.0f, 20.0f)
                curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                close()
                // A circle of radius 10 with the same centre; combined with the radius-8 circle
                // under even-odd, only a ring 2 units wide is filled.
                moveTo(12.0f, 22.0f)
                curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                close()
                // A circle of radius 1 centred at (12, 17); it lies inside the inner circle, so it
                // is painted as a solid dot.
                moveTo(13.0f, 17.0f)
                curveTo(13.0f, 17.5523f, 12.5523f, 18.0f, 12.0f, 18.0f)
                curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f)
                curveTo(11.0f, 16.4477f, 11.4477f, 16.0f, 12.0f, 16.0f)
                curveTo(12.5523f, 16.0f, 13.0f, 16.4477f, 13.0f, 17.0f)
                close()
                // The closed outline runs from about y 5.6 to y 15 between x 8.5 and 15.5, with
                // rounded ends of radius 1. It lies inside the inner circle and clear of the dot,
                // so it is filled solid.
                moveTo(13.2999f, 5.94291f)
                curveTo(12.4654f, 5.60914f, 11.5346f, 5.60914f, 10.7001f, 5.94291f)
                curveTo(9.37133f, 6.47444f, 8.5f, 7.76142f, 8.5f, 9.19258f)
                verticalLineTo(9.49768f)
                curveTo(8.5f, 10.05f, 8.94772f, 10.4977f, 9.5f, 10.4977f)
                curveTo(10.0523f, 10.4977f, 10.5f, 10.05f, 10.5f, 9.49768f)
                verticalLineTo(9.19258f)
                curveTo(10.5f, 8.57923f, 10.8734f, 8.02766f, 11.4429f, 7.79987f)
                curveTo(11.8005f, 7.65682f, 12.1995f, 7.65682f, 12.5571f, 7.79987f)
                lineTo(12.6885f, 7.85243f)
                curveTo(13.1786f, 8.04848f, 13.5f, 8.52318f, 13.5f, 9.05105f)
                curveTo(13.5f, 9.39344f, 13.364f, 9.7218f, 13.1219f, 9.9639f)
                lineTo(12.1716f, 10.9142f)
                curveTo(11.4214f, 11.6644f, 11.0f, 12.6818f, 11.0f, 13.7426f)
                verticalLineTo(14.0f)
                curveTo(11.0f, 14.5523f, 11.4477f, 15.0f, 12.0f, 15.0f)
                curveTo(12.5523f, 15.0f, 13.0f, 14.5523f, 13.0f, 14.0f)
                verticalLineTo(13.7426f)
                curveTo(13.0f, 13.2122f, 13.2107f, 12.7035f, 13.5858f, 12.3284f)
                lineTo(14.5361f, 11.3781f)
                curveTo(15.1533f, 10.7609f, 15.5f, 9.92387f, 15.5f, 9.05105f)
                curveTo(15.5f, 7.70537f, 14.6807f, 6.49525f, 13.4313f, 5.99548f)
                lineTo(13.2999f, 5.94291f)
                close()
            }
        }.build()
        // The assignment just above has already run, so the non-null assertion here holds.
        return _q!!
    }

/**
 * Declared private at file level, so this icon's cache is separate from same-named variables in
 * the other icon files.
 */
@Suppress("ObjectPropertyName")
private var _q: ImageVector? = null
