/*
 * Orders write-off positions by product plu in ascending order, using the natural ordering of the
 * plu's type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByProductPlu : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * When the selected plu is null, compareValuesBy places that position ahead of every position
     * with a non-null plu.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = a,
        b = b,
        selector = { it.product.plu }
    )
}
