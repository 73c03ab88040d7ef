/*
 * Provides the small AI-stars icon of the 16-unit Halo set as a vector that is built lazily and
 * then held in a file-private variable for reuse.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
private var aiStarsSmallCache: ImageVector? = null

public val HaloIcons.X16.aiStarsSmall: ImageVector
    get() {
        // The cache is read once into a local, so the check and the return refer to the same
        // object.
        val cached = aiStarsSmallCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Small.AiStarsSmall",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The path starts at (2, 8) and runs two radius-6 half-circle arcs to (14, 8) and
            // back. That gives a circle centred at (8, 8) with 2 units of margin inside the
            // 16-unit viewport.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(2f, 8f)
                arcToRelative(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, 12f, 0f)
                arcToRelative(6f, 6f, 0f, isMoreThanHalf = false, isPositiveArc = true, -12f, 0f)
                close()
            }
        }.build()
        // Stored here, so every read after the first skips the builder.
        aiStarsSmallCache = image
        return image
    }
