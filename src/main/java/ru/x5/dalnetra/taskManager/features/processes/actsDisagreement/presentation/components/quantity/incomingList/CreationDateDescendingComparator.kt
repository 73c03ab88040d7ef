/*
 * Sorts incoming list items newest first by creation date. It does this by passing b's date before
 * a's to compareValues.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import kotlin.comparisons.compareValues
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model.UnaMigrationIncomingListItem

class CreationDateDescendingComparator<T> : Comparator<T> {
    /**
     * Each element must be an UnaMigrationIncomingListItem or the cast throws. Example: dates 1
     * for a and 3 for b give compareValues(3, 1) > 0, so a goes after b.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (b as UnaMigrationIncomingListItem).creationDate,
        (a as UnaMigrationIncomingListItem).creationDate,
    )
}
