/*
 * Builds one date chip per UiDateChipType entry, in entry order, checking only the chip whose type
 * equals the argument; null leaves every chip unchecked.
 */
@file:JvmName("FilterComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChip
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.UiDateChipType

fun createDateChips(checkedChipType: UiDateChipType?): List<UiDateChip> =
    UiDateChipType.entries.map {
        UiDateChip(type = it, isChecked = it == checkedChipType)
    }
