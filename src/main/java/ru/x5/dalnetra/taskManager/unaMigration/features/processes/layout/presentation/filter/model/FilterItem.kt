/*
 * Rows of the filter list: either a titled filter with an optional value, or a count entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model

@Deprecated("")
sealed class FilterItem {
    data class SimpleFilter(
        val id: Int,
        val title: String,
        val value: String? = null
    ): FilterItem()

    data class FilterCount(
        val count: Int
    ): FilterItem()
}
