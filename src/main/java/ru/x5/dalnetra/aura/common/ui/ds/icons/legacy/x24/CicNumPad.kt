/*
 * Defines a 24 by 24 icon of ten filled black rounded squares: a three-by-three grid, plus one
 * more square centred below the middle column. The getter builds the vector the first time it is
 * read and stores it in a file-private field. Later reads return that same instance without
 * rebuilding it. Every square is its own path with the same outline, shifted to its grid cell.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Extension property on LegacyIcons.X24, so callers read it as LegacyIcons.X24.CicNumPad. The
 * receiver is not used inside the getter.
 */
public val LegacyIcons.X24.CicNumPad: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so it is returned as
        // is.
        if (_CicNumPad != null) {
            return _CicNumPad!!
        }
        // The viewport equals the default size, so at 24dp one path unit maps to one dp.
        _CicNumPad = ImageVector.Builder(
            name = "CicNumPad",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each square spans 4 units by 4 and has corners of radius 1. This first one sits in
            // the left column (x 4 to 8) and the top row (y 3 to 7).
            path(
                fill = SolidColor(Color.Black)
            ) {
                // Starts on the left edge one unit below the top, where the top-left corner curve
                // begins.
                moveTo(4f, 4f)
                // The control points lie 0.552 units from the corner along each edge, bending from
                // (4,4) to (5,3) as a rounded corner of radius 1. Each later curveTo rounds the
                // next corner the same way, going clockwise.
                curveTo(4f, 3.448f, 4.448f, 3f, 5f, 3f)
                horizontalLineTo(7f)
                curveTo(7.552f, 3f, 8f, 3.448f, 8f, 4f)
                verticalLineTo(6f)
                curveTo(8f, 6.552f, 7.552f, 7f, 7f, 7f)
                horizontalLineTo(5f)
                curveTo(4.448f, 7f, 4f, 6.552f, 4f, 6f)
                verticalLineTo(4f)
                close()
            }
            // Same outline moved down 5 units to y 8 to 12. Rows step by 5, which leaves a 1-unit
            // gap between squares vertically.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(4f, 9f)
                curveTo(4f, 8.448f, 4.448f, 8f, 5f, 8f)
                horizontalLineTo(7f)
                curveTo(7.552f, 8f, 8f, 8.448f, 8f, 9f)
                verticalLineTo(11f)
                curveTo(8f, 11.552f, 7.552f, 12f, 7f, 12f)
                horizontalLineTo(5f)
                curveTo(4.448f, 12f, 4f, 11.552f, 4f, 11f)
                verticalLineTo(9f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(4f, 14f)
                curveTo(4f, 13.448f, 4.448f, 13f, 5f, 13f)
                horizontalLineTo(7f)
                curveTo(7.552f, 13f, 8f, 13.448f, 8f, 14f)
                verticalLineTo(16f)
                curveTo(8f, 16.552f, 7.552f, 17f, 7f, 17f)
                horizontalLineTo(5f)
                curveTo(4.448f, 17f, 4f, 16.552f, 4f, 16f)
                verticalLineTo(14f)
                close()
            }
            // Middle column, x 10 to 14. Columns step by 6, which leaves a 2-unit gap between
            // squares horizontally.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(10f, 4f)
                curveTo(10f, 3.448f, 10.448f, 3f, 11f, 3f)
                horizontalLineTo(13f)
                curveTo(13.552f, 3f, 14f, 3.448f, 14f, 4f)
                verticalLineTo(6f)
                curveTo(14f, 6.552f, 13.552f, 7f, 13f, 7f)
                horizontalLineTo(11f)
                curveTo(10.448f, 7f, 10f, 6.552f, 10f, 6f)
                verticalLineTo(4f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(10f, 9f)
                curveTo(10f, 8.448f, 10.448f, 8f, 11f, 8f)
                horizontalLineTo(13f)
                curveTo(13.552f, 8f, 14f, 8.448f, 14f, 9f)
                verticalLineTo(11f)
                curveTo(14f, 11.552f, 13.552f, 12f, 13f, 12f)
                horizontalLineTo(11f)
                curveTo(10.448f, 12f, 10f, 11.552f, 10f, 11f)
                verticalLineTo(9f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(10f, 14f)
                curveTo(10f, 13.448f, 10.448f, 13f, 11f, 13f)
                horizontalLineTo(13f)
                curveTo(13.552f, 13f, 14f, 13.448f, 14f, 14f)
                verticalLineTo(16f)
                curveTo(14f, 16.552f, 13.552f, 17f, 13f, 17f)
                horizontalLineTo(11f)
                curveTo(10.448f, 17f, 10f, 16.552f, 10f, 16f)
                verticalLineTo(14f)
                close()
            }
            // A fourth row (y 18 to 22) appears only in the middle column, which places this tenth
            // square under the centre of the grid.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(10f, 19f)
                curveTo(10f, 18.448f, 10.448f, 18f, 11f, 18f)
                horizontalLineTo(13f)
                curveTo(13.552f, 18f, 14f, 18.448f, 14f, 19f)
                verticalLineTo(21f)
                curveTo(14f, 21.552f, 13.552f, 22f, 13f, 22f)
                horizontalLineTo(11f)
                curveTo(10.448f, 22f, 10f, 21.552f, 10f, 21f)
                verticalLineTo(19f)
                close()
            }
            // Right column, x 16 to 20, repeating the three rows of the left column.
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(16f, 4f)
                curveTo(16f, 3.448f, 16.448f, 3f, 17f, 3f)
                horizontalLineTo(19f)
                curveTo(19.552f, 3f, 20f, 3.448f, 20f, 4f)
                verticalLineTo(6f)
                curveTo(20f, 6.552f, 19.552f, 7f, 19f, 7f)
                horizontalLineTo(17f)
                curveTo(16.448f, 7f, 16f, 6.552f, 16f, 6f)
                verticalLineTo(4f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(16f, 9f)
                curveTo(16f, 8.448f, 16.448f, 8f, 17f, 8f)
                horizontalLineTo(19f)
                curveTo(19.552f, 8f, 20f, 8.448f, 20f, 9f)
                verticalLineTo(11f)
                curveTo(20f, 11.552f, 19.552f, 12f, 19f, 12f)
                horizontalLineTo(17f)
                curveTo(16.448f, 12f, 16f, 11.552f, 16f, 11f)
                verticalLineTo(9f)
                close()
            }
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(16f, 14f)
                curveTo(16f, 13.448f, 16.448f, 13f, 17f, 13f)
                horizontalLineTo(19f)
                curveTo(19.552f, 13f, 20f, 13.448f, 20f, 14f)
                verticalLineTo(16f)
                curveTo(20f, 16.552f, 19.552f, 17f, 19f, 17f)
                horizontalLineTo(17f)
                curveTo(16.448f, 17f, 16f, 16.552f, 16f, 16f)
                verticalLineTo(14f)
                close()
            }
        }.build()
        // The field was assigned just above, so it is non-null at this point.
        return _CicNumPad!!
    }

/**
 * Holds the built vector. It is null until the first read of CicNumPad, and no code here ever
 * resets it.
 */
private var _CicNumPad: ImageVector? = null
