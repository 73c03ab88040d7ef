package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortField
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortUI

/**
 * The when expression has no else branch, so a new constant in either enum causes a compile error
 * here until it is mapped.
 */
fun ServiceSpeedDetailSortField.toUi(): ServiceSpeedDetailSortFieldUI = when (this) {
    ServiceSpeedDetailSortField.CASHIER -> ServiceSpeedDetailSortFieldUI.CASHIER
    ServiceSpeedDetailSortField.PLU_CNT -> ServiceSpeedDetailSortFieldUI.PLU_CNT
    ServiceSpeedDetailSortField.TIME_SERVICE -> ServiceSpeedDetailSortFieldUI.TIME_SERVICE
    ServiceSpeedDetailSortField.AVG_SERVICE -> ServiceSpeedDetailSortFieldUI.AVG_SERVICE
}

/**
 * DEFAULT is kept as its own value and is not folded into either direction.
 */
fun SortDirection.toUi(): UISortOrder = when (this) {
    SortDirection.ASC -> UISortOrder.ASCENDING
    SortDirection.DESC -> UISortOrder.DESCENDING
    SortDirection.DEFAULT -> UISortOrder.DEFAULT
}

/**
 * Converts the field and the direction separately with the mappers above.
 */
fun ServiceSpeedDetailSort.toUi(): ServiceSpeedDetailSortUI = ServiceSpeedDetailSortUI(
    field = field.toUi(),
    direction = direction.toUi(),
)

/**
 * Exact inverse of ServiceSpeedDetailSortField.toUi, so each change must be made in both
 * functions.
 */
fun ServiceSpeedDetailSortFieldUI.toDomain(): ServiceSpeedDetailSortField = when (this) {
    ServiceSpeedDetailSortFieldUI.CASHIER -> ServiceSpeedDetailSortField.CASHIER
    ServiceSpeedDetailSortFieldUI.PLU_CNT -> ServiceSpeedDetailSortField.PLU_CNT
    ServiceSpeedDetailSortFieldUI.TIME_SERVICE -> ServiceSpeedDetailSortField.TIME_SERVICE
    ServiceSpeedDetailSortFieldUI.AVG_SERVICE -> ServiceSpeedDetailSortField.AVG_SERVICE
}

/**
 * Exact inverse of SortDirection.toUi.
 */
fun UISortOrder.toDomain(): SortDirection = when (this) {
    UISortOrder.ASCENDING -> SortDirection.ASC
    UISortOrder.DESCENDING -> SortDirection.DESC
    UISortOrder.DEFAULT -> SortDirection.DEFAULT
}

/**
 * Builds the domain sort that goes back to the data layer from the UI selection.
 */
fun ServiceSpeedDetailSortUI.toDomain(): ServiceSpeedDetailSort = ServiceSpeedDetailSort(
    field = field.toDomain(),
    direction = direction.toDomain(),
)
