/*
 * Provides the tilde icon of the legacy 16-unit set as a vector that is built once and then served
 * from a file-private variable.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x16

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
private var tildeCache: ImageVector? = null

public val LegacyIcons.X16.tilde: ImageVector
    get() {
        // Cache hit: the vector built on an earlier read is returned without building again.
        val cached = tildeCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Legacy.X16.Tilde",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The first arc runs 10 units right and the second 10 units back. Each chord equals
            // the diameter, so together they close a full circle of radius 5 around (8, 8).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(3f, 8f)
                arcToRelative(5f, 5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 10f, 0f)
                arcToRelative(5f, 5f, 0f, isMoreThanHalf = false, isPositiveArc = true, -10f, 0f)
                close()
            }
        }.build()
        // After this line, every read returns this instance instead of building a new one.
        tildeCache = image
        return image
    }
