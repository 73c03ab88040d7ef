package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsOrderField
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsSortUI

/**
 * This when has no else branch, so adding a constant to ExpiresProductsOrderField fails
 * compilation here until it is mapped.
 */
fun ExpiresProductsOrderField.toUi(): ExpiresProductsOrderFieldUI =
    when (this) {
        ExpiresProductsOrderField.DEFAULT -> ExpiresProductsOrderFieldUI.DEFAULT
        ExpiresProductsOrderField.PLU -> ExpiresProductsOrderFieldUI.PLU
        ExpiresProductsOrderField.NAME -> ExpiresProductsOrderFieldUI.NAME
        ExpiresProductsOrderField.UI2 -> ExpiresProductsOrderFieldUI.UI2
        ExpiresProductsOrderField.SUPPLY_DATE -> ExpiresProductsOrderFieldUI.SUPPLY_DATE
        ExpiresProductsOrderField.SHELF_LIFE -> ExpiresProductsOrderFieldUI.SHELF_LIFE
        ExpiresProductsOrderField.DAYS_TO -> ExpiresProductsOrderFieldUI.DAYS_TO
        ExpiresProductsOrderField.STOCK -> ExpiresProductsOrderFieldUI.STOCK
        ExpiresProductsOrderField.LOSSES -> ExpiresProductsOrderFieldUI.LOSSES
        ExpiresProductsOrderField.LOSSES_COST -> ExpiresProductsOrderFieldUI.LOSSES_COST
    }

fun ExpiresProductsSort.toUi(): ExpiresProductsSortUI =
    ExpiresProductsSortUI(
        field = field.toUi(),
        direction = direction.toUi()
    )

/**
 * This mirrors the mapping above; keep both in step so that a field survives a
 * domain-to-UI-to-domain round trip unchanged.
 */
fun ExpiresProductsOrderFieldUI.toDomain(): ExpiresProductsOrderField =
    when (this) {
        ExpiresProductsOrderFieldUI.DEFAULT -> ExpiresProductsOrderField.DEFAULT
        ExpiresProductsOrderFieldUI.PLU -> ExpiresProductsOrderField.PLU
        ExpiresProductsOrderFieldUI.NAME -> ExpiresProductsOrderField.NAME
        ExpiresProductsOrderFieldUI.UI2 -> ExpiresProductsOrderField.UI2
        ExpiresProductsOrderFieldUI.SUPPLY_DATE -> ExpiresProductsOrderField.SUPPLY_DATE
        ExpiresProductsOrderFieldUI.SHELF_LIFE -> ExpiresProductsOrderField.SHELF_LIFE
        ExpiresProductsOrderFieldUI.DAYS_TO -> ExpiresProductsOrderField.DAYS_TO
        ExpiresProductsOrderFieldUI.STOCK -> ExpiresProductsOrderField.STOCK
        ExpiresProductsOrderFieldUI.LOSSES -> ExpiresProductsOrderField.LOSSES
        ExpiresProductsOrderFieldUI.LOSSES_COST -> ExpiresProductsOrderField.LOSSES_COST
    }

fun ExpiresProductsSortUI.toDomain(): ExpiresProductsSort =
    ExpiresProductsSort(field = field.toDomain(), direction = direction.toDomain())

/**
 * Returns the direction only for the column that is currently sorted; a null sort or any other
 * column gives UISortOrder.DEFAULT. For example, with the sort (NAME, d), forField NAME returns d
 * while forField STOCK returns DEFAULT.
 */
fun ExpiresProductsSortUI?.toSortOrder(forField: ExpiresProductsOrderFieldUI): UISortOrder =
    this?.let { if (it.field == forField) it.direction else null } ?: UISortOrder.DEFAULT
