/*
 * Translates sort settings between the domain and UI layers in both directions. Field enums map
 * one to one by name, and the direction uses the shared UISortOrder conversions. toSortOrder tells
 * one column which direction to show from the active sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXSortUI

/**
 * The when has no else, so a new domain constant fails to compile until it is mapped here.
 */
fun FishTSXOrderField.toUi(): FishTSXOrderFieldUI = when (this) {
    FishTSXOrderField.DEFAULT -> FishTSXOrderFieldUI.DEFAULT
    FishTSXOrderField.RAW_PLU_ID -> FishTSXOrderFieldUI.RAW_PLU_ID
    FishTSXOrderField.PLU_GP -> FishTSXOrderFieldUI.PLU_GP
    FishTSXOrderField.PLU_NM -> FishTSXOrderFieldUI.PLU_NM
    FishTSXOrderField.SALES_MORNING -> FishTSXOrderFieldUI.SALES_MORNING
    FishTSXOrderField.SALES_NOON -> FishTSXOrderFieldUI.SALES_NOON
    FishTSXOrderField.SALES_EVENING -> FishTSXOrderFieldUI.SALES_EVENING
    FishTSXOrderField.SALES_TOTAL -> FishTSXOrderFieldUI.SALES_TOTAL
    FishTSXOrderField.ASSORTMENT_TYPE -> FishTSXOrderFieldUI.ASSORTMENT_TYPE
}

/**
 * Both field and direction are converted, so a domain sort becomes a UI sort in one call.
 */
fun FishTSXSort.toUi(): FishTSXSortUI = FishTSXSortUI(
    field = field.toUi(),
    direction = direction.toUi()
)

/**
 * This mirrors the mapping above, so a field survives a round trip to domain and back. Both tables
 * must be changed together.
 */
fun FishTSXOrderFieldUI.toDomain(): FishTSXOrderField = when (this) {
    FishTSXOrderFieldUI.DEFAULT -> FishTSXOrderField.DEFAULT
    FishTSXOrderFieldUI.RAW_PLU_ID -> FishTSXOrderField.RAW_PLU_ID
    FishTSXOrderFieldUI.PLU_GP -> FishTSXOrderField.PLU_GP
    FishTSXOrderFieldUI.PLU_NM -> FishTSXOrderField.PLU_NM
    FishTSXOrderFieldUI.SALES_MORNING -> FishTSXOrderField.SALES_MORNING
    FishTSXOrderFieldUI.SALES_NOON -> FishTSXOrderField.SALES_NOON
    FishTSXOrderFieldUI.SALES_EVENING -> FishTSXOrderField.SALES_EVENING
    FishTSXOrderFieldUI.SALES_TOTAL -> FishTSXOrderField.SALES_TOTAL
    FishTSXOrderFieldUI.ASSORTMENT_TYPE -> FishTSXOrderField.ASSORTMENT_TYPE
}

fun FishTSXSortUI.toDomain(): FishTSXSort = FishTSXSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)

/**
 * Only the column whose field matches the active sort gets its direction. With sort (PLU_NM, some
 * direction), forField PLU_NM returns that direction while PLU_GP returns DEFAULT. A null sort
 * returns DEFAULT for every column.
 */
fun FishTSXSortUI?.toSortOrder(forField: FishTSXOrderFieldUI): UISortOrder =
    if (this != null && field == forField) direction else UISortOrder.DEFAULT
