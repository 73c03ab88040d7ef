package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceOrderField
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi

/**
 * The when has no else branch, so adding a domain constant breaks compilation until it is mapped
 * here.
 */
fun PerformanceOrderField.toUi(): PerformanceOrderFieldUi = when (this) {
    PerformanceOrderField.HH_PRC -> PerformanceOrderFieldUi.HH_PRC
    PerformanceOrderField.HH_PLAN -> PerformanceOrderFieldUi.HH_PLAN
    PerformanceOrderField.HH_FACT -> PerformanceOrderFieldUi.HH_FACT
}

fun PerformanceSort.toUi() = PerformanceSortUi(
    field = this.field.toUi(),
    direction = this.direction.toUi()
)

/**
 * This is the mirror of the domain-to-UI field mapping above. A new UI constant also needs a
 * branch here.
 */
fun PerformanceOrderFieldUi.toDomain(): PerformanceOrderField = when (this) {
    PerformanceOrderFieldUi.HH_PRC -> PerformanceOrderField.HH_PRC
    PerformanceOrderFieldUi.HH_PLAN -> PerformanceOrderField.HH_PLAN
    PerformanceOrderFieldUi.HH_FACT -> PerformanceOrderField.HH_FACT
}

fun PerformanceSortUi.toDomain() = PerformanceSort(
    field = this.field.toDomain(),
    direction = this.direction.toDomain()
)
