/*
 * Builds the 24-unit "up down" vector icon on first read and keeps it in a file-private field so
 * later reads return the same ImageVector. The single even-odd filled path holds two closed
 * outlines: a downward arrow whose shaft runs along x 6..8 on the left, and an upward arrow whose
 * shaft runs along x 16..18 on the right. Each arrow is a shaft with rounded ends and a chevron
 * head built from rounded strokes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; null only until the getter first runs.
 */
private var _upDown: ImageVector? = null

public val UnaIcons.x24.UpDown: ImageVector
    get() {
        // Once the field is set, the icon is returned without rebuilding, so every caller shares
        // one instance.
        if (_upDown != null) {
            return _upDown!!
        }
        // The 24x24 viewport matches the 24 dp default size, so one path unit draws as one dp at
        // default size.
        _upDown = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.UpDown", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill is set here; the two arrow outlines do not overlap, so each fills
            // solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                moveTo(8.0f, 5.00116f)
                // Quarter arcs of radius 1 use the cubic control offset 0.55228 (for example 8 -
                // 0.44772 = 7.55228), rounding the shaft top around the centre (7, 5.00116).
                curveTo(8.0f, 4.44888f, 7.55228f, 4.00116f, 7.0f, 4.00116f)
                curveTo(6.44772f, 4.00116f, 6.0f, 4.44888f, 6.0f, 5.00116f)
                verticalLineTo(16.5869f)
                // The head's left arm runs up-left at 45 degrees; its rounded tip uses points at 1
                // ± 0.70711 (a 45-degree point on a radius-1 circle) around (3, 15).
                lineTo(3.70711f, 14.2941f)
                curveTo(3.31658f, 13.9035f, 2.68342f, 13.9035f, 2.29289f, 14.2941f)
                curveTo(1.90237f, 14.6846f, 1.90237f, 15.3177f, 2.29289f, 15.7083f)
                // The arrow point at (7, 20) is rounded by the curve that follows.
                lineTo(6.29289f, 19.7083f)
                curveTo(6.68342f, 20.0988f, 7.31658f, 20.0988f, 7.70711f, 19.7083f)
                lineTo(11.7071f, 15.7083f)
                curveTo(12.0976f, 15.3177f, 12.0976f, 14.6846f, 11.7071f, 14.2941f)
                curveTo(11.3166f, 13.9035f, 10.6834f, 13.9035f, 10.2929f, 14.2941f)
                lineTo(8.0f, 16.5869f)
                verticalLineTo(5.00116f)
                close()
                // The second outline mirrors the first: the shaft bottom sits at y 20 and the head
                // points up to y 4, centred on x 17.
                moveTo(16.0f, 19.0012f)
                curveTo(16.0f, 19.5534f, 16.4477f, 20.0012f, 17.0f, 20.0012f)
                curveTo(17.5523f, 20.0012f, 18.0f, 19.5534f, 18.0f, 19.0012f)
                lineTo(18.0f, 7.41537f)
                lineTo(20.2929f, 9.70827f)
                curveTo(20.6834f, 10.0988f, 21.3166f, 10.0988f, 21.7071f, 9.70827f)
                curveTo(22.0976f, 9.31774f, 22.0976f, 8.68458f, 21.7071f, 8.29405f)
                lineTo(17.7071f, 4.29405f)
                curveTo(17.3166f, 3.90353f, 16.6834f, 3.90353f, 16.2929f, 4.29405f)
                lineTo(12.2929f, 8.29405f)
                curveTo(11.9024f, 8.68458f, 11.9024f, 9.31774f, 12.2929f, 9.70827f)
                curveTo(12.6834f, 10.0988f, 13.3166f, 10.0988f, 13.7071f, 9.70827f)
                // The shaft rejoins at y 7.41537, where the head's inner edges meet it, then
                // closes back down to the start.
                lineTo(16.0f, 7.41537f)
                lineTo(16.0f, 19.0012f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds.
        return _upDown!!
    }
