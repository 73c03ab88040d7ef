/*
 * Keeps the older Error name compiling, with a deprecation warning, by returning the ErrorX
 * vector, so both names give the same cached instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.vector.ImageVector
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Deprecated(
    message = "Используйте `HaloIcons.X24.ErrorX`, если вам нужен круг с крестиком. Используйте `HaloIcons.X24.ErrorCrossed`, если вам нужен перечёркнутый круг.",
    level = DeprecationLevel.WARNING,
)
public val HaloIcons.X24.Error: ImageVector get() = HaloIcons.X24.ErrorX
