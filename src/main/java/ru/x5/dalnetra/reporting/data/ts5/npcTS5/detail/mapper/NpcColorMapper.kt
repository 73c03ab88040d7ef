/*
 * Maps a color name from the response to NpcColor.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.mapper

import ru.x5.dalnetra.reporting.domain.model.NpcColor

object NpcColorMapper : (String?) -> NpcColor {
    /**
     * Matching is exact and case-sensitive, so null, "Red" or any unknown string gives UNDEFINED.
     */
    override fun invoke(color: String?): NpcColor = when (color) {
        "orange" -> NpcColor.ORANGE
        "red" -> NpcColor.RED
        "green" -> NpcColor.GREEN
        "olive" -> NpcColor.OLIVE
        else -> NpcColor.UNDEFINED
    }
}
