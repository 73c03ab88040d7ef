/*
 * Ties each task requirement kind to a fixed integer id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

private const val PHOTOS_ID = 0

private const val COMMENT_ID = 1

private const val AGREEMENT_ID = 2

enum class RequirementType(val id: Int) {
    PHOTOS(PHOTOS_ID),
    COMMENT(COMMENT_ID),
    AGREEMENT(AGREEMENT_ID);

    companion object {
        /**
         * Returns the entry whose id matches; an unknown id makes first throw
         * NoSuchElementException.
         */
        fun of(id: Int): RequirementType = entries.first { it.id == id }
    }
}
