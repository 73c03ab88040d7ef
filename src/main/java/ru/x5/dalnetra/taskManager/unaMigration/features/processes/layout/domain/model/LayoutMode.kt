/*
 * Pairs each layout mode with an integer id and looks a mode up by that id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model

private const val HALL_ID = 0

private const val STORAGE_ID = 1

@Deprecated("")
enum class LayoutMode(val id: Int) {
    HALL(HALL_ID),
    STORAGE(STORAGE_ID);

    companion object {
        /**
         * An id other than 0 or 1 throws NoSuchElementException.
         */
        fun of(id: Int): LayoutMode = LayoutMode.entries.first { it.id == id }
    }
}
