/*
 * Footer button kinds keyed by integer id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.model

private const val ASSIGN_ID = 0

enum class FooterButtonType(
    val id: Int,
) {
    ASSIGN(ASSIGN_ID),
    ;

    companion object {
        /**
         * Returns the first entry whose id matches; an unknown id throws NoSuchElementException.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
