/*
 * Comparator that orders incomings by release date in descending order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming

internal class LoadIncomingsReleaseDateComparator<T> : Comparator<Incoming> {
    // Newest release date first
    override fun compare(a: Incoming, b: Incoming): Int {
        // Swapping the arguments reverses the order: dates 1 and 3 give compareValues(3, 1) > 0,
        // so a sorts after b, and equal dates return 0.
        return compareValues(b.releaseDate, a.releaseDate)
    }
}
