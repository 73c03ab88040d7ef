/*
 * Sort order choice: ascending, descending, or DEFAULT, which sets no order of its own here.
 */
package ru.x5.dalnetra.analytics.common.domain

enum class SortDirection {
    ASC,
    DESC,
    DEFAULT
}
