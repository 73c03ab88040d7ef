/*
 * Converts the window container's pixel size to a DpSize using the current density.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.DpSize

@Composable
fun currentScreenSizeDp(): DpSize {
    val size = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    // For example, 1080 px at density 2.625 becomes about 411 dp.
    return with(density) {
        DpSize(size.width.toDp(), size.height.toDp())
    }
}
