/*
 * Maps integer filter ids to filter kinds; CATEGORIES, with id 0, is the only kind.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model

private const val CATEGORIES_ID = 0

@Deprecated("")
enum class FilterType(val id: Int) {
    CATEGORIES(id = CATEGORIES_ID);

    companion object {
        /**
         * Throws NoSuchElementException for an id with no matching entry, for example of(1).
         */
        fun of(id: Int) = FilterType.entries.first { filter ->  filter.id == id }
    }
}
