/*
 * Buckets an integer score into a color: 65–100 green, 50–64 orange, 0–49 red. Null or
 * out-of-range values, such as 120 or -5, give UNDEFINED.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.mapper

import ru.x5.dalnetra.reporting.domain.model.NpcColor

object NpcTSXColorMapper : (Int?) -> NpcColor {
    override fun invoke(color: Int?): NpcColor {
        return when {
            color in 65..100 -> NpcColor.GREEN
            color in 50..64 -> NpcColor.ORANGE
            color in 0..49 -> NpcColor.RED
            else -> NpcColor.UNDEFINED
        }
    }
}
