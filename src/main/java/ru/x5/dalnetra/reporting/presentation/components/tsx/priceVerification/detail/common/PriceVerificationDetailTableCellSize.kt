/*
 * Gives the detail table's column widths in WriteOffColumn order, scaled by the user's font scale.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object PriceVerificationDetailTableCellSize {

    val columnWidths = WriteOffColumn.entries.map { it.width }

    // Scales the given widths by the current font scale.
    @Composable
    fun autoScaledWidths(base: List<Dp>): List<Dp> {
        val fontScale = LocalDensity.current.fontScale
        // This is recomputed when base or fontScale changes; at scale 1.3 a 100.dp width becomes
        // 130.dp.
        return remember(base, fontScale) {
            base.map { it * fontScale }
        }
    }

}
