/*
 * Scales base column widths by the user's font scale, so columns grow with the text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun autoScaledWidths(
    base: List<Dp>
): List<Dp> {
    val fontScale = LocalDensity.current.fontScale
    // Recomputed only when the list or the font scale changes. For example, 120.dp at scale 1.5
    // becomes 180.dp.
    return remember(base, fontScale) {
        base.map { it * fontScale }
    }
}
