/*
 * Exposes a 24x24 vector icon as an extension property on HaloIcons.X24. The getter builds the
 * ImageVector on first read and keeps it in the file-private _waterCup field, which stays null
 * until then. The drawing is one black even-odd path inside a group clipped to the viewport. Its
 * first subpath is a tapered body with a slanted bar reaching toward the top-left corner, and four
 * more subpaths inside that body are cut out by the even-odd rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.WaterCup: ImageVector
    get() {
        // Once a vector has been stored, reads skip the Builder and return that same instance.
        if (_waterCup != null) {
            return _waterCup!!
        }
        // The viewport is 24 units and the default size is 24dp, so one path unit is 1dp at
        // default size; drawn at 48dp, each unit becomes 2dp.
        _waterCup = Builder(name = "Medium.WaterCup", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Clip the content to the 24x24 viewport
            group(clipPathData = PathData {
                // The clip rectangle runs from (0,0) to (24,24). The bar's rounded end dips to y =
                // -0.096, above the viewport, and this clip trims it.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // Stroke is null, so the width, cap, join and miter values draw nothing. EvenOdd
                // leaves any region covered by two subpaths unfilled.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The outer outline starts where the bar meets the body and runs out to the
                    // bar's rounded end near (1, 1), then back to (8.39, 4). From there it goes
                    // around the body: the top edge is at y = 4, and the sides narrow to a bottom
                    // edge at y = 22 between x = 8.766 and 15.234.
                    moveTo(6.165f, 3.835f)
                    curveTo(5.918f, 3.226f, 5.387f, 2.777f, 4.746f, 2.634f)
                    lineTo(1.783f, 1.976f)
                    curveTo(1.244f, 1.856f, 0.904f, 1.322f, 1.024f, 0.783f)
                    curveTo(1.144f, 0.244f, 1.678f, -0.096f, 2.217f, 0.024f)
                    lineTo(5.179f, 0.682f)
                    curveTo(6.463f, 0.967f, 7.525f, 1.865f, 8.019f, 3.084f)
                    lineTo(8.39f, 4.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.287f, 4.0f, 19.56f, 4.123f, 19.75f, 4.338f)
                    curveTo(19.94f, 4.553f, 20.028f, 4.839f, 19.992f, 5.124f)
                    lineTo(18.211f, 19.372f)
                    curveTo(18.024f, 20.873f, 16.747f, 22.0f, 15.234f, 22.0f)
                    horizontalLineTo(8.766f)
                    curveTo(7.253f, 22.0f, 5.976f, 20.873f, 5.789f, 19.372f)
                    lineTo(4.008f, 5.124f)
                    curveTo(3.972f, 4.839f, 4.06f, 4.553f, 4.25f, 4.338f)
                    curveTo(4.44f, 4.123f, 4.713f, 4.0f, 5.0f, 4.0f)
                    horizontalLineTo(6.232f)
                    lineTo(6.165f, 3.835f)
                    close()
                    // This subpath and the three after it lie inside the outer outline, so each
                    // becomes a hole. The filled bands left between them form the inner detail.
                    moveTo(6.133f, 6.0f)
                    horizontalLineTo(7.043f)
                    lineTo(9.047f, 10.943f)
                    curveTo(8.686f, 10.896f, 8.311f, 10.822f, 7.943f, 10.732f)
                    curveTo(7.493f, 10.622f, 7.095f, 10.498f, 6.809f, 10.402f)
                    curveTo(6.762f, 10.386f, 6.718f, 10.371f, 6.677f, 10.357f)
                    lineTo(6.133f, 6.0f)
                    close()
                    moveTo(6.95f, 12.538f)
                    lineTo(7.773f, 19.124f)
                    curveTo(7.836f, 19.624f, 8.261f, 20.0f, 8.766f, 20.0f)
                    horizontalLineTo(12.718f)
                    lineTo(9.88f, 13.0f)
                    curveTo(9.019f, 13.005f, 8.146f, 12.841f, 7.468f, 12.675f)
                    curveTo(7.286f, 12.631f, 7.113f, 12.584f, 6.95f, 12.538f)
                    close()
                    moveTo(11.869f, 12.581f)
                    lineTo(14.876f, 20.0f)
                    horizontalLineTo(15.234f)
                    curveTo(15.739f, 20.0f, 16.164f, 19.624f, 16.227f, 19.124f)
                    lineTo(17.144f, 11.788f)
                    lineTo(16.531f, 11.344f)
                    curveTo(15.744f, 10.774f, 14.561f, 10.833f, 13.627f, 11.523f)
                    curveTo(13.116f, 11.901f, 12.506f, 12.299f, 11.869f, 12.581f)
                    close()
                    moveTo(17.425f, 9.539f)
                    lineTo(17.867f, 6.0f)
                    horizontalLineTo(9.201f)
                    lineTo(11.117f, 10.726f)
                    curveTo(11.525f, 10.539f, 11.979f, 10.254f, 12.439f, 9.914f)
                    curveTo(13.833f, 8.884f, 15.826f, 8.571f, 17.425f, 9.539f)
                    close()
                }
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _waterCup!!
    }

private var _waterCup: ImageVector? = null
