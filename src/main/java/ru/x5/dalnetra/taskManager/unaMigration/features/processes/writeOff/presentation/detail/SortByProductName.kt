/*
 * Orders write-off positions by product name in ascending order, using the natural String
 * ordering.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByProductName : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * String comparison is case-sensitive and uses character codes, so "Zebra" sorts before
     * "apple".
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = a,
        b = b,
        selector = { it.product.name }
    )
}
