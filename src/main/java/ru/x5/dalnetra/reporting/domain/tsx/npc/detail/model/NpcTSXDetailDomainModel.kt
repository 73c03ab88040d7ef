/*
 * Pairs a month label with its table rows; either may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model

data class NpcTSXDetailDomainModel(
    val month:String?,
    val items:List<NpcTSXDetailTableItem>?
)
