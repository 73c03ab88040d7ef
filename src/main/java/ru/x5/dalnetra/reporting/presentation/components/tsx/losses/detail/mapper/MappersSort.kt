/*
 * Converts sort settings between the domain and UI layers in both directions. The order field enum
 * maps each constant to the one with the same name, and the direction is handed to the shared data
 * table converters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesOrderField
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

// domain → ui
internal fun LossesOrderField.toUi(): LossesOrderFieldUi = when (this) {
    // This when has no else branch, so adding a LossesOrderField constant stops compilation until
    // it is mapped here.
    LossesOrderField.RTO -> LossesOrderFieldUi.RTO
    LossesOrderField.WRITE_OFF -> LossesOrderFieldUi.WRITE_OFF
    LossesOrderField.INVENTORIES -> LossesOrderFieldUi.INVENTORIES
    LossesOrderField.LOSSES -> LossesOrderFieldUi.LOSSES
    LossesOrderField.WRITE_OFF_FACT -> LossesOrderFieldUi.WRITE_OFF_FACT
}

internal fun LossesSort.toUi(): LossesSortUi = LossesSortUi(
    field = field.toUi(),
    direction = direction.toUi()
)

// ui → domain
internal fun LossesOrderFieldUi.toDomain(): LossesOrderField = when (this) {
    // This is the exact inverse of the domain-to-UI mapping above; keep both whens in step so a
    // round trip returns the same field.
    LossesOrderFieldUi.RTO -> LossesOrderField.RTO
    LossesOrderFieldUi.WRITE_OFF -> LossesOrderField.WRITE_OFF
    LossesOrderFieldUi.INVENTORIES -> LossesOrderField.INVENTORIES
    LossesOrderFieldUi.LOSSES -> LossesOrderField.LOSSES
    LossesOrderFieldUi.WRITE_OFF_FACT -> LossesOrderField.WRITE_OFF_FACT
}

/**
 * Builds a new domain sort from the two converted parts, leaving the input unchanged.
 */
internal fun LossesSortUi.toDomain(): LossesSort = LossesSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)
