/*
 * One display row of the detail table: formatted texts and an optional score colour.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcTSXDetailItemUI (
    val pollType: String,
    val avgGrade: String,
    val avgScoreColor: NpcColor?,
    val weightedScore: String
)
