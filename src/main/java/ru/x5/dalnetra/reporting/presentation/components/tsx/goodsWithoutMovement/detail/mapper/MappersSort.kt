package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderField
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSortUi

/**
 * The when has no else branch, so a new domain entry stops compilation here until it is mapped
 * instead of silently falling back to some value.
 */
internal fun GoodsWithoutMovementOrderField.toUi(): GoodsWithoutMovementOrderFieldUi = when (this) {
    GoodsWithoutMovementOrderField.PLU -> GoodsWithoutMovementOrderFieldUi.PLU
    GoodsWithoutMovementOrderField.NAME -> GoodsWithoutMovementOrderFieldUi.NAME
    GoodsWithoutMovementOrderField.UI3 -> GoodsWithoutMovementOrderFieldUi.UI3
    GoodsWithoutMovementOrderField.LAST_SALES_DATE -> GoodsWithoutMovementOrderFieldUi.LAST_SALES_DATE
    GoodsWithoutMovementOrderField.LAST_SUPPLY_DATE -> GoodsWithoutMovementOrderFieldUi.LAST_SUPPLY_DATE
    GoodsWithoutMovementOrderField.STOCK -> GoodsWithoutMovementOrderFieldUi.STOCK
    GoodsWithoutMovementOrderField.DAYS_WITHOUT_MOVE -> GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_MOVE
    GoodsWithoutMovementOrderField.DAYS_WITHOUT_SUPPLY -> GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_SUPPLY
}

/**
 * Builds the UI sort from the domain one: the field call resolves to the enum mapper above and the
 * direction call to the shared dataTable converter.
 */
internal fun GoodsWithoutMovementSort.toUi(): GoodsWithoutMovementSortUi = GoodsWithoutMovementSortUi(
    field = field.toUi(),
    direction = direction.toUi(),
)

/**
 * Inverse of the domain-to-UI field mapper; each branch pairs same-named entries, so PLU maps to
 * PLU and back again.
 */
internal fun GoodsWithoutMovementOrderFieldUi.toDomain(): GoodsWithoutMovementOrderField = when (this) {
    GoodsWithoutMovementOrderFieldUi.PLU -> GoodsWithoutMovementOrderField.PLU
    GoodsWithoutMovementOrderFieldUi.NAME -> GoodsWithoutMovementOrderField.NAME
    GoodsWithoutMovementOrderFieldUi.UI3 -> GoodsWithoutMovementOrderField.UI3
    GoodsWithoutMovementOrderFieldUi.LAST_SALES_DATE -> GoodsWithoutMovementOrderField.LAST_SALES_DATE
    GoodsWithoutMovementOrderFieldUi.LAST_SUPPLY_DATE -> GoodsWithoutMovementOrderField.LAST_SUPPLY_DATE
    GoodsWithoutMovementOrderFieldUi.STOCK -> GoodsWithoutMovementOrderField.STOCK
    GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_MOVE -> GoodsWithoutMovementOrderField.DAYS_WITHOUT_MOVE
    GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_SUPPLY -> GoodsWithoutMovementOrderField.DAYS_WITHOUT_SUPPLY
}

/**
 * Converts field and direction independently, mirroring the domain-to-UI sort mapper.
 */
internal fun GoodsWithoutMovementSortUi.toDomain(): GoodsWithoutMovementSort = GoodsWithoutMovementSort(
    field = field.toDomain(),
    direction = direction.toDomain(),
)
