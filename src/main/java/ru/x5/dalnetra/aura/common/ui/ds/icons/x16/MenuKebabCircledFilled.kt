/*
 * Builds a 16×16 vector of a solid disc with three dot-shaped holes, caching it after the first
 * call. As in the sibling icon getters, a private nullable variable holds the ImageVector. The
 * path is built once, when the file is initialized. The holes depend on winding direction under
 * NonZero, not on an even-odd rule.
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
 * Иконка 16×16: закрашенный круг с тремя точками-отверстиями по вертикали.
 * Вектор собирается при первом обращении и кэшируется.
 */
private var _MenuKebabCircledFilled: ImageVector? = null

val HaloIcons.X16.MenuKebabCircledFilled: ImageVector
    get() {
        if (_MenuKebabCircledFilled != null) return _MenuKebabCircledFilled!!

        _MenuKebabCircledFilled = ImageVector.Builder(
            name = "Small.MenuKebabCircledFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = kebabCircledFilledPath,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero,
            )
        }.build()

        return _MenuKebabCircledFilled!!
    }

// ── path data ─────────────────────────────────────────────────────────────────
//
// Круг r=7 с центром (8,8) и три точки, обведённые в обратную сторону,
// поэтому при NonZero они остаются прозрачными.

private val kebabCircledFilledPath = PathBuilder().apply {
    moveTo(8f, 1f)
    // The disc is traced clockwise on screen: top, right, bottom, left. The control offset 3.866 ≈
    // 0.552 × 7.
    curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
    curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
    curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
    curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
    close()
    // Bottom dot, centre (8, 12.2), radius 1.4, with control offset 0.773 ≈ 0.552 × 1.4. It runs
    // top, left, bottom, right, which is counterclockwise.
    moveTo(8f, 10.8f)
    curveTo(7.227f, 10.8f, 6.601f, 11.426f, 6.6f, 12.199f)
    curveTo(6.601f, 12.972f, 7.227f, 13.599f, 8f, 13.6f)
    curveTo(8.773f, 13.599f, 9.4f, 12.972f, 9.4f, 12.199f)
    curveTo(9.4f, 11.426f, 8.773f, 10.8f, 8f, 10.8f)
    close()
    // Middle dot at the disc centre (8, 8), with the same radius and direction.
    moveTo(8f, 6.6f)
    curveTo(7.227f, 6.6f, 6.6f, 7.227f, 6.6f, 8f)
    curveTo(6.601f, 8.773f, 7.227f, 9.399f, 8f, 9.399f)
    curveTo(8.773f, 9.399f, 9.4f, 8.773f, 9.4f, 8f)
    curveTo(9.4f, 7.227f, 8.773f, 6.6f, 8f, 6.6f)
    close()
    // Top dot, centre (8, 3.8), which mirrors the bottom dot about y = 8 to within 0.001.
    moveTo(8f, 2.399f)
    curveTo(7.227f, 2.4f, 6.6f, 3.027f, 6.6f, 3.8f)
    curveTo(6.601f, 4.573f, 7.227f, 5.199f, 8f, 5.199f)
    curveTo(8.773f, 5.199f, 9.4f, 4.573f, 9.4f, 3.8f)
    curveTo(9.4f, 3.027f, 8.773f, 2.4f, 8f, 2.399f)
    close()
}.nodes
