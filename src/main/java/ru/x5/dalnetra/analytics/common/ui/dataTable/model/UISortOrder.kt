/*
 * Sort states a table column cycles through, mirroring the domain SortDirection values.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.model

enum class UISortOrder {
    ASCENDING,
    DESCENDING,
    DEFAULT
}
