/*
 * Grouping options for a movements request, which is sent the option's enum name.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.model

enum class SalesGroupCriteria {
    BY_DAYS, BY_HOURS, BY_OPERATIONS, NO
}
