/*
 * Converts a SalesGroupCriteria into the string that LoadMovementProductUseCase passes to the
 * movements repository.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.mapper

import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.SalesGroupCriteria

fun SalesGroupCriteria.toRequestString(): String {
    // Each branch returns the constant's own name, so BY_HOURS becomes "BY_HOURS".
    return when (this) {
        SalesGroupCriteria.NO -> SalesGroupCriteria.NO.name
        SalesGroupCriteria.BY_DAYS -> SalesGroupCriteria.BY_DAYS.name
        SalesGroupCriteria.BY_HOURS -> SalesGroupCriteria.BY_HOURS.name
        SalesGroupCriteria.BY_OPERATIONS -> SalesGroupCriteria.BY_OPERATIONS.name
    }
}
