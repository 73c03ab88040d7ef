/*
 * Converts sort orders between the table's UI enum and the domain SortDirection, and cycles an
 * order through its three states; the JvmName exposes these functions to Java under the class name
 * UISortOrderKt.
 */
@file:JvmName("UISortOrderKt")

package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder.ASCENDING
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder.DEFAULT
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder.DESCENDING

/**
 * Переключение сортировки на следующий вариант
 */
fun UISortOrder.changeOnNextOrder(): UISortOrder {
    // The cycle wraps: ASCENDING, DESCENDING, DEFAULT, then ASCENDING again, so three calls return
    // the starting value.
    return when (this) {
        ASCENDING -> DESCENDING
        DESCENDING -> DEFAULT
        DEFAULT -> ASCENDING
    }
}

/**
 * Преобразование типа сортировки [SortDirection] в [UISortOrder]
 */
fun SortDirection.toUi(): UISortOrder {
    return when (this) {
        SortDirection.ASC -> ASCENDING
        SortDirection.DESC -> DESCENDING
        SortDirection.DEFAULT -> DEFAULT
    }
}

/**
 * Inverse of toUi, so a round trip returns the same value in all three cases.
 */
fun UISortOrder.toDomain(): SortDirection {
    return when (this) {
        ASCENDING -> SortDirection.ASC
        DESCENDING -> SortDirection.DESC
        DEFAULT -> SortDirection.DEFAULT
    }
}
