/*
 * Builds a 16×16 vector of a ring with three dots inside, storing the ImageVector in a private
 * nullable variable after the first getter call. A single path holds both the ring and the dots.
 * NonZero winding cuts out the ring's hole and keeps the dots filled, so the direction of each
 * contour matters. The nodes are built once, when the file is initialized.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Иконка 16×16: кольцо с тремя точками по вертикали внутри.
 * Вектор собирается при первом обращении и кэшируется.
 */
private var _MenuKebabCircledStroke: ImageVector? = null

val HaloIcons.X16.MenuKebabCircledStroke: ImageVector
    get() {
        if (_MenuKebabCircledStroke != null) return _MenuKebabCircledStroke!!

        _MenuKebabCircledStroke = ImageVector.Builder(
            name = "Small.MenuKebabCircledStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = kebabCircledStrokePath,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero,
            )
        }.build()

        return _MenuKebabCircledStroke!!
    }

// ── path data ─────────────────────────────────────────────────────────────────
//
// Внешний круг r=7 и внутренний r=5.6, обведённый в обратную сторону, дают кольцо;
// затем три закрашенные точки.

private val kebabCircledStrokePath = PathBuilder().apply {
    moveTo(8f, 1f)
    // Outer circle, radius 7, traced clockwise: top, right, bottom, left.
    curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
    curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
    curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
    curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
    close()
    // Inner circle, radius 5.6, with control offset 3.093 ≈ 0.552 × 5.6, traced counterclockwise.
    // This leaves a ring 1.4 units wide between radii 5.6 and 7.
    moveTo(8f, 2.4f)
    curveTo(4.907f, 2.4f, 2.4f, 4.907f, 2.4f, 8f)
    curveTo(2.4f, 11.093f, 4.907f, 13.6f, 8f, 13.6f)
    curveTo(11.093f, 13.6f, 13.6f, 11.093f, 13.6f, 8f)
    curveTo(13.6f, 4.907f, 11.093f, 2.4f, 8f, 2.4f)
    close()
    // Bottom dot, centre (8, 11.15), radius 1.05, traced clockwise. It would fill in either
    // direction, because a winding of −1 is also nonzero.
    moveTo(8f, 10.1f)
    curveTo(8.58f, 10.1f, 9.05f, 10.57f, 9.05f, 11.15f)
    curveTo(9.05f, 11.73f, 8.58f, 12.2f, 8f, 12.2f)
    curveTo(7.42f, 12.2f, 6.95f, 11.73f, 6.95f, 11.15f)
    curveTo(6.95f, 10.57f, 7.42f, 10.101f, 8f, 10.1f)
    close()
    // Middle dot, centred at (8, 8).
    moveTo(8f, 6.95f)
    curveTo(8.58f, 6.95f, 9.05f, 7.42f, 9.05f, 8f)
    curveTo(9.05f, 8.58f, 8.58f, 9.05f, 8f, 9.05f)
    curveTo(7.42f, 9.05f, 6.95f, 8.58f, 6.95f, 8f)
    curveTo(6.95f, 7.42f, 7.42f, 6.95f, 8f, 6.95f)
    close()
    // Top dot, centred at (8, 4.85). Its top edge at y = 3.8 leaves a 1.4-unit gap to the inner
    // circle at y = 2.4.
    moveTo(8f, 3.8f)
    curveTo(8.58f, 3.8f, 9.049f, 4.27f, 9.05f, 4.849f)
    curveTo(9.05f, 5.429f, 8.58f, 5.9f, 8f, 5.9f)
    curveTo(7.42f, 5.9f, 6.95f, 5.429f, 6.95f, 4.849f)
    curveTo(6.95f, 4.27f, 7.42f, 3.8f, 8f, 3.8f)
    close()
}.nodes
