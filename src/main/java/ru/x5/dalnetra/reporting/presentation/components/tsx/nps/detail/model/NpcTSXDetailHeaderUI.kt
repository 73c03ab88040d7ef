/*
 * Holds the formatted header texts plus an optional colour band, null when the index is missing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcTSXDetailHeaderUI(
    val month: String,
    val npc: String,
    val color: NpcColor?,
    val lastUpdate: String
)
