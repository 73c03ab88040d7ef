/*
 * One named table row holding a value, its display color and a delta, each nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcTSXDetailTableItem(
    val name:String?,
    val value:Double?,
    val valueColor: NpcColor?,
    val delta:Double?
)
