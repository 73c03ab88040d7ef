package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderField
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi

/**
 * The when has no else branch, so any new field value stops this from compiling until it gets a
 * mapping.
 */
fun ExpressDeliveryRtoOrderField.toUi(): ExpressDeliveryRtoOrderFieldUi = when (this) {
    ExpressDeliveryRtoOrderField.DATE -> ExpressDeliveryRtoOrderFieldUi.DATE
}

/**
 * Field and direction are converted separately, and the direction uses the imported dataTable
 * mapper.
 */
fun ExpressDeliveryRtoSort.toUi() = ExpressDeliveryRtoSortUi(
    field = field.toUi(),
    direction = direction.toUi()
)

/**
 * This mirrors the domain-to-UI field mapping, where DATE maps to DATE.
 */
fun ExpressDeliveryRtoOrderFieldUi.toDomain(): ExpressDeliveryRtoOrderField = when (this) {
    ExpressDeliveryRtoOrderFieldUi.DATE -> ExpressDeliveryRtoOrderField.DATE
}

/**
 * Inverse of ExpressDeliveryRtoSort.toUi, built from the same two parts.
 */
fun ExpressDeliveryRtoSortUi.toDomain() = ExpressDeliveryRtoSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)
