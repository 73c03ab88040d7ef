package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsOrderField
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsSortUi

/**
 * This is an exhaustive when with no else branch, so adding a constant to the domain enum stops
 * compilation until it is mapped here.
 */
internal fun ExpiredProductsOrderField.toUi() = when(this) {
    ExpiredProductsOrderField.LOSSES -> ExpiredProductsOrderFieldUi.LOSSES
    ExpiredProductsOrderField.PLU -> ExpiredProductsOrderFieldUi.PLU
    ExpiredProductsOrderField.UI3 -> ExpiredProductsOrderFieldUi.UI3
    ExpiredProductsOrderField.DAYS_OF_EXPIRED_PRODUCT -> ExpiredProductsOrderFieldUi.DAYS_OF_EXPIRED_PRODUCT
    ExpiredProductsOrderField.SHELF_LIFE -> ExpiredProductsOrderFieldUi.SHELF_LIFE
    ExpiredProductsOrderField.LOSSES_COST -> ExpiredProductsOrderFieldUi.LOSSES_COST
    ExpiredProductsOrderField.NAME -> ExpiredProductsOrderFieldUi.NAME
    ExpiredProductsOrderField.SUPPLY_DATE -> ExpiredProductsOrderFieldUi.SUPPLY_DATE
    ExpiredProductsOrderField.STOCK -> ExpiredProductsOrderFieldUi.STOCK
}

/**
 * Builds the UI sort from the field mapping above and converts the direction with the imported
 * dataTable extension.
 */
internal fun ExpiredProductsSort.toUi() = ExpiredProductsSortUi(
    field = field.toUi(),
    direction = direction.toUi()
)

/**
 * Inverse of the field mapping above, with the same exhaustiveness rule applied to the UI enum.
 */
internal fun ExpiredProductsOrderFieldUi.toDomain() = when(this) {
    ExpiredProductsOrderFieldUi.LOSSES -> ExpiredProductsOrderField.LOSSES
    ExpiredProductsOrderFieldUi.PLU -> ExpiredProductsOrderField.PLU
    ExpiredProductsOrderFieldUi.UI3 -> ExpiredProductsOrderField.UI3
    ExpiredProductsOrderFieldUi.DAYS_OF_EXPIRED_PRODUCT -> ExpiredProductsOrderField.DAYS_OF_EXPIRED_PRODUCT
    ExpiredProductsOrderFieldUi.SHELF_LIFE -> ExpiredProductsOrderField.SHELF_LIFE
    ExpiredProductsOrderFieldUi.LOSSES_COST -> ExpiredProductsOrderField.LOSSES_COST
    ExpiredProductsOrderFieldUi.NAME -> ExpiredProductsOrderField.NAME
    ExpiredProductsOrderFieldUi.SUPPLY_DATE -> ExpiredProductsOrderField.SUPPLY_DATE
    ExpiredProductsOrderFieldUi.STOCK -> ExpiredProductsOrderField.STOCK
}

/**
 * Mirror of ExpiredProductsSort.toUi, and it must stay in step with it for round trips to hold.
 */
internal fun ExpiredProductsSortUi.toDomain() = ExpiredProductsSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)
