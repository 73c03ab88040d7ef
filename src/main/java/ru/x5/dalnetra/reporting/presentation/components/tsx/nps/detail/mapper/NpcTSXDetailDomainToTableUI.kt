/*
 * Turns domain detail rows into display rows: name becomes the poll type, value the average grade
 * and delta the weighted score, each formatted by toUi, while the colour passes through as-is.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailItemUI

fun NpcTSXDetailTableItem.toUi() =
    NpcTSXDetailItemUI(
        pollType = name.toUi(),
        avgGrade = value.toUi(),
        avgScoreColor = valueColor,
        weightedScore = delta.toUi(),
    )

fun List<NpcTSXDetailTableItem>.toUi(): List<NpcTSXDetailItemUI> = this.map { it.toUi() }
