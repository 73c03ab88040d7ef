/*
 * Builds a 16×16 vector of three stacked dots the first time the getter is called, caches it in a
 * private top-level variable, and returns that same instance on every later call. The path nodes
 * are computed once, when the file's top-level properties are initialized, and the build reuses
 * them.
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
 * Иконка 16×16: три точки по вертикали.
 * Вектор собирается при первом обращении и кэшируется.
 */
private var _MenuKebab: ImageVector? = null

val HaloIcons.X16.MenuKebab: ImageVector
    get() {
        // Once the cache is set, later calls skip building entirely.
        if (_MenuKebab != null) return _MenuKebab!!

        _MenuKebab = ImageVector.Builder(
            name = "Small.MenuKebab",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The three circles never overlap, so EvenOdd fills them exactly as NonZero would.
            addPath(
                pathData = kebabPath,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        return _MenuKebab!!
    }

// ── path data ─────────────────────────────────────────────────────────────────
//
// Три круга r=2 с центрами (8,2), (8,8) и (8,14).

private val kebabPath = PathBuilder().apply {
    moveTo(6f, 2f)
    // Each circle is four cubic quarter arcs. The control offset 1.105 is about 0.552 × radius 2,
    // the usual Bézier approximation of a circle.
    curveTo(6f, 0.895f, 6.895f, 0f, 8f, 0f)
    curveTo(9.105f, 0f, 10f, 0.895f, 10f, 2f)
    curveTo(10f, 3.105f, 9.105f, 4f, 8f, 4f)
    curveTo(6.895f, 4f, 6f, 3.105f, 6f, 2f)
    close()
    moveTo(6f, 8f)
    curveTo(6f, 6.895f, 6.895f, 6f, 8f, 6f)
    curveTo(9.105f, 6f, 10f, 6.895f, 10f, 8f)
    curveTo(10f, 9.105f, 9.105f, 10f, 8f, 10f)
    curveTo(6.895f, 10f, 6f, 9.105f, 6f, 8f)
    close()
    // This circle is traced in the opposite direction to the first two. Under EvenOdd, with
    // nothing overlapping, that has no visible effect.
    moveTo(8f, 12f)
    curveTo(6.895f, 12f, 6f, 12.895f, 6f, 14f)
    curveTo(6f, 15.105f, 6.895f, 16f, 8f, 16f)
    curveTo(9.105f, 16f, 10f, 15.105f, 10f, 14f)
    curveTo(10f, 12.895f, 9.105f, 12f, 8f, 12f)
    close()
}.nodes
