/*
 * Extension mappers turn fetched detail rows into domain table items, copying fields and coloring
 * each item by its value.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.reporting.data.tsx.npc.detail.model.NpcTSXDetailItemData
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem

fun List<NpcTSXDetailItemData>.toDomain(): List<NpcTSXDetailTableItem> =
    map { it.toDomain() }


/**
 * The value is rounded before coloring, so 64.5 becomes 65 and maps to green. A null value gives
 * UNDEFINED.
 */
fun NpcTSXDetailItemData.toDomain() = NpcTSXDetailTableItem(
    name = name,
    value = value,
    valueColor = NpcTSXColorMapper(value?.roundToInt()),
    delta = delta
)
