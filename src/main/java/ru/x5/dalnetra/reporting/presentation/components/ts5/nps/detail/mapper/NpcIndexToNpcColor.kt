/*
 * Sorts an integer index into a color band.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper

import ru.x5.dalnetra.reporting.domain.model.NpcColor

internal object NpcIndexToNpcColor : (Int) -> NpcColor {

    override fun invoke(index: Int): NpcColor {
        // For example, 64 maps to ORANGE and 65 to GREEN. Values outside 0..100 map to UNDEFINED,
        // and OLIVE never comes from here.
        return when (index) {
            in 65..100 -> NpcColor.GREEN
            in 50..64 -> NpcColor.ORANGE
            in 0..49 -> NpcColor.RED
            else -> NpcColor.UNDEFINED
        }
    }
}
