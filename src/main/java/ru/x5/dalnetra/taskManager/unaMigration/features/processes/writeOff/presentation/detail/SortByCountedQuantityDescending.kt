/*
 * Orders write-off positions by countedQuantity in descending order, using the natural ordering of
 * the quantity values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByCountedQuantityDescending : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * Swapping a and b reverses the order; with quantities 2 and 5 the result is positive, so 5
     * sorts first and any null goes last.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = b,
        b = a,
        selector = { it.countedQuantity }
    )
}
