/*
 * Orders write-off positions by product plu in descending order, using the natural ordering of the
 * plu's type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByProductPluDescending : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * Because the arguments are swapped, the larger plu sorts first and a position with a null plu
     * sorts last.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = b,
        b = a,
        selector = { it.product.plu }
    )
}
