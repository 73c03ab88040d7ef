/*
 * Provides the medium-priority icon of the legacy 16-unit set as a vector that is built on the
 * first read and then kept in a file-private variable.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.priority

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Placeholder art (the icon's drawing is not in the tree): one filled circle. Built on first read
 * and reused afterwards.
 */
private var cicPriorityMediumCache: ImageVector? = null

public val LegacyIcons.X16.cicPriorityMedium: ImageVector
    get() {
        // The cache is copied to a local first, so the null check and the return both use the same
        // value.
        val cached = cicPriorityMediumCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Legacy.X16.CicPriorityMedium",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Two half-circle arcs, from (3, 8) to (13, 8) and back, trace a circle of radius 5
            // centred at (8, 8), which leaves 3 units free on every side of the 16-unit viewport.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(3f, 8f)
                arcToRelative(5f, 5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 10f, 0f)
                arcToRelative(5f, 5f, 0f, isMoreThanHalf = false, isPositiveArc = true, -10f, 0f)
                close()
            }
        }.build()
        // The cache is written before the return, so each later read skips the builder.
        cicPriorityMediumCache = image
        return image
    }
