/*
 * Supplies a comparator that sorts comments by date in descending order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

// Orders comments newest first.
class CommentDateDescendingComparator :
    java.util.Comparator<ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment> {
    override fun compare(
        a: ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment,
        b: ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment,
    ): Int {
        val afterDate = b.date
        val beforeDate = a.date
        // Passing b's date first reverses the natural order, so later dates come first;
        // compareValues ranks null below any value, so if a date can be null, that comment sorts
        // after dated ones.
        return kotlin.comparisons.compareValues(afterDate, beforeDate)
    }
}
