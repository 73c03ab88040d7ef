/*
 * Defines a 24×24 checklist icon as a Compose ImageVector on UnaIcons.x24. It is built on the
 * first read of the property and cached in the file-private _listChecklist for every later read. A
 * single opaque black path with even-odd fill holds four separate contours: three pill-shaped bars
 * 18, 14 and 6 units long, and a check mark to the right of the lower two. The contours do not
 * overlap, so even-odd fill draws each one solid.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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

/**
 * Returns the cached vector if it is set; otherwise it builds, stores and returns it, so the
 * result is never null.
 */
public val UnaIcons.x24.ListChecklist: ImageVector
    get() {
        if (_listChecklist != null) {
            return _listChecklist!!
        }
        // Width, height and viewport are all 24, so path units equal dp at the default size.
        _listChecklist = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ListChecklist", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Top bar spans x 2–20 at y 4–6 with radius-1 ends, whose control points sit
                // 0.55228 from the tangent points (3 − 0.55228 = 2.44772).
                moveTo(3.0f, 4.0f)
                curveTo(2.44772f, 4.0f, 2.0f, 4.44772f, 2.0f, 5.0f)
                curveTo(2.0f, 5.55228f, 2.44772f, 6.0f, 3.0f, 6.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 6.0f, 20.0f, 5.55228f, 20.0f, 5.0f)
                curveTo(20.0f, 4.44772f, 19.5523f, 4.0f, 19.0f, 4.0f)
                horizontalLineTo(3.0f)
                close()
                // Check mark outline, about 2 units thick. It starts with a rounded upper-right
                // end, then runs along the inner edge to the vertex at (15.42, 18.62) and up the
                // short arm to its rounded end near (11.24, 16.35). It returns along the outer
                // edge through the rounded bottom corner near (16.23, 20.68).
                moveTo(22.7328f, 13.6805f)
                curveTo(23.1086f, 13.2757f, 23.0852f, 12.643f, 22.6805f, 12.2672f)
                curveTo(22.2757f, 11.8914f, 21.643f, 11.9148f, 21.2672f, 12.3195f)
                lineTo(15.4211f, 18.6153f)
                lineTo(12.6508f, 16.2407f)
                curveTo(12.2315f, 15.8813f, 11.6002f, 15.9299f, 11.2407f, 16.3492f)
                curveTo(10.8813f, 16.7685f, 10.9299f, 17.3998f, 11.3492f, 17.7593f)
                lineTo(14.8492f, 20.7593f)
                curveTo(15.2568f, 21.1086f, 15.8675f, 21.0738f, 16.2328f, 20.6805f)
                lineTo(22.7328f, 13.6805f)
                close()
                // Middle bar spans x 2–16 at y 11–13. It ends before the check mark, whose long
                // arm is past x 20 at this height.
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 11.4477f, 2.44772f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 11.0f, 16.0f, 11.4477f, 16.0f, 12.0f)
                curveTo(16.0f, 12.5523f, 15.5523f, 13.0f, 15.0f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 13.0f, 2.0f, 12.5523f, 2.0f, 12.0f)
                close()
                // Bottom bar spans x 2–8 at y 18–20, left of the check mark's short arm, which
                // starts near x 11.
                moveTo(3.0f, 18.0f)
                curveTo(2.44772f, 18.0f, 2.0f, 18.4477f, 2.0f, 19.0f)
                curveTo(2.0f, 19.5523f, 2.44772f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 20.0f, 8.0f, 19.5523f, 8.0f, 19.0f)
                curveTo(8.0f, 18.4477f, 7.55228f, 18.0f, 7.0f, 18.0f)
                horizontalLineTo(3.0f)
                close()
            }
        }
            .build()
        return _listChecklist!!
    }

/**
 * Holds the built icon. It stays null until the getter first runs.
 */
private var _listChecklist: ImageVector? = null

/**
 * Private top-level, so this preview is visible only in this file and does not clash with the
 * same-named preview in the package.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
    }
}
