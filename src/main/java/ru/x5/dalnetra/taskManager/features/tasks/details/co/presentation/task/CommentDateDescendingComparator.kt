/*
 * Sorts Comment items by date, newest first.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment

class CommentDateDescendingComparator<T> : Comparator<T> {
    /**
     * b is compared before a, so later dates come first; each item must be a Comment or the cast
     * fails.
     */
    override fun compare(a: T, b: T) = compareValues(
        (b as Comment).date,
        (a as Comment).date
    )
}
