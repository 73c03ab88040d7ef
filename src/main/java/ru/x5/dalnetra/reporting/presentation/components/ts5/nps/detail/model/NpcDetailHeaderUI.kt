/*
 * Holds header display strings and a color that is null when the index is missing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcDetailHeaderUI(
    val month: String,
    val npc: String,
    val color: NpcColor?,
    val lastUpdate: String,
)
