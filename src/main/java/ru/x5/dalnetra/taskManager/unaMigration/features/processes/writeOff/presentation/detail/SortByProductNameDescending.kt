/*
 * Orders write-off positions by product name in descending order, using the natural String
 * ordering.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByProductNameDescending : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * Swapping the arguments flips the order, so "apple" comes before "Zebra" because the
     * case-sensitive comparison is reversed.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = b,
        b = a,
        selector = { it.product.name }
    )
}
