package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoOrderField
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi

fun PromoOrderField.toUi(): PromoOrderFieldUi = when (this) {
    PromoOrderField.EMPLOYEE_NAME -> PromoOrderFieldUi.EMPLOYEE_NAME
    PromoOrderField.NUM_SALES -> PromoOrderFieldUi.NUM_SALES
    PromoOrderField.SUM_SALES -> PromoOrderFieldUi.SUM_SALES
}

fun PromoSort.toUi() = PromoSortUi(
    field = field.toUi(),
    direction = direction.toUi()
)

fun PromoOrderFieldUi.toDomain(): PromoOrderField = when (this) {
    PromoOrderFieldUi.EMPLOYEE_NAME -> PromoOrderField.EMPLOYEE_NAME
    PromoOrderFieldUi.NUM_SALES -> PromoOrderField.NUM_SALES
    PromoOrderFieldUi.SUM_SALES -> PromoOrderField.SUM_SALES
}

/**
 * This is the inverse of PromoSort.toUi. Fields map one-to-one by constant, so only the direction
 * helper decides whether a round trip gives back an equal value.
 */
fun PromoSortUi.toDomain() = PromoSort(
    field = field.toDomain(),
    direction = direction.toDomain()
)
