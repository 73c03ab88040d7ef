/*
 * Comparator that orders product stacks by shelf-life date in ascending order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming

internal class ProductStackShelfLifeComparator<T> : Comparator<Incoming.ProductStack> {
    override fun compare(a: Incoming.ProductStack, b: Incoming.ProductStack): Int {
        // Dates 5 and 2 give compareValues(5, 2) > 0, so the earlier-expiring stack comes first,
        // and equal dates return 0.
        return compareValues(a.shelfLifeDate, b.shelfLifeDate)
    }
}
