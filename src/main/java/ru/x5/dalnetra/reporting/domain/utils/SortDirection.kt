/*
 * Gives the sort order that SortInfo pairs with a column, out of three values.
 */
package ru.x5.dalnetra.reporting.domain.utils

enum class SortDirection{
    ASC, DESC, DEFAULT
}
