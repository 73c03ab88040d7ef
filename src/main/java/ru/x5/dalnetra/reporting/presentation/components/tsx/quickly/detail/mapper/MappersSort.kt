package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyOrderField
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklySort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi

/**
 * Maps each value to the UI constant of the same name, not by position, so declaration order may
 * differ between the two types. There is no else branch, so a new value on either side makes this
 * when non-exhaustive and breaks compilation until it is mapped.
 */
fun QuicklyOrderField.toUi(): QuicklyOrderFieldUi = when (this) {
    QuicklyOrderField.RTO              -> QuicklyOrderFieldUi.RTO
    QuicklyOrderField.PICKING_QUALITY  -> QuicklyOrderFieldUi.PICKING_QUALITY
    QuicklyOrderField.ORDER_NUMBER     -> QuicklyOrderFieldUi.ORDER_NUMBER
    QuicklyOrderField.ORDER_TIME       -> QuicklyOrderFieldUi.ORDER_TIME
    QuicklyOrderField.ORDER_CYCLE      -> QuicklyOrderFieldUi.ORDER_CYCLE
    QuicklyOrderField.STATUS           -> QuicklyOrderFieldUi.STATUS
    QuicklyOrderField.COLLECTOR        -> QuicklyOrderFieldUi.COLLECTOR
}

/**
 * Direction conversion is delegated to the shared dataTable toUi, so direction values follow that
 * mapping.
 */
fun QuicklySort.toUi() = QuicklySortUi(field.toUi(), direction.toUi())

/**
 * Exact inverse of QuicklyOrderField.toUi; keep both when blocks in step.
 */
fun QuicklyOrderFieldUi.toDomain(): QuicklyOrderField = when (this) {
    QuicklyOrderFieldUi.RTO              -> QuicklyOrderField.RTO
    QuicklyOrderFieldUi.PICKING_QUALITY  -> QuicklyOrderField.PICKING_QUALITY
    QuicklyOrderFieldUi.ORDER_NUMBER     -> QuicklyOrderField.ORDER_NUMBER
    QuicklyOrderFieldUi.ORDER_TIME       -> QuicklyOrderField.ORDER_TIME
    QuicklyOrderFieldUi.ORDER_CYCLE      -> QuicklyOrderField.ORDER_CYCLE
    QuicklyOrderFieldUi.STATUS           -> QuicklyOrderField.STATUS
    QuicklyOrderFieldUi.COLLECTOR        -> QuicklyOrderField.COLLECTOR
}

/**
 * Inverse of QuicklySort.toUi, used to turn a sort chosen in the UI back into a domain request.
 */
fun QuicklySortUi.toDomain() = QuicklySort(field.toDomain(), direction.toDomain())
