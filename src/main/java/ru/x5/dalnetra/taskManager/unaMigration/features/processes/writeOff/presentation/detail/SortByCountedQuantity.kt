/*
 * Orders write-off positions by countedQuantity in ascending order, using the natural ordering of
 * the quantity values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByCountedQuantity : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * compareValuesBy puts a null before any non-null value; with quantities 2 and 5 the result is
     * negative, so 2 sorts first.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = a,
        b = b,
        selector = { it.countedQuantity }
    )
}
