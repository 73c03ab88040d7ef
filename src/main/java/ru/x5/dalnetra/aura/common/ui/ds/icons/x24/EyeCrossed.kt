/*
 * Exposes EyeCrossed on HaloIcons.X24. The first read builds the vector and writes it to the
 * file-private cache, and each later read takes the early return with the stored ImageVector.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Placeholder art (the icon's drawing is not in the tree): one filled circle. Built on first read
 * and reused afterwards.
 */
private var eyeCrossedCache: ImageVector? = null

public val HaloIcons.X24.EyeCrossed: ImageVector
    get() {
        // A local val is used because the mutable top-level var cannot be smart-cast to non-null.
        val cached = eyeCrossedCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Medium.EyeCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(4f, 12f)
                // Both arcs have radius 8 over a 16-unit chord, so each is a half circle. Starting
                // at (4, 12), they outline a circle centred at (12, 12).
                arcToRelative(8f, 8f, 0f, isMoreThanHalf = false, isPositiveArc = true, 16f, 0f)
                arcToRelative(8f, 8f, 0f, isMoreThanHalf = false, isPositiveArc = true, -16f, 0f)
                close()
            }
        }.build()
        eyeCrossedCache = image
        return image
    }
