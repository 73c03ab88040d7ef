/*
 * Buckets a whole-number index into a colour band for display.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper

import ru.x5.dalnetra.reporting.domain.model.NpcColor

internal object NpcIndexToNpcColor : (Int) -> NpcColor {
    override fun invoke(index: Int): NpcColor {
        // Ranges are inclusive: 65 is green, 64 orange, 49 red; below 0 or above 100 is undefined.
        return when (index) {
            in 65..100 -> NpcColor.GREEN
            in 50..64 -> NpcColor.ORANGE
            in 0..49 -> NpcColor.RED
            else -> NpcColor.UNDEFINED
        }
    }
}
