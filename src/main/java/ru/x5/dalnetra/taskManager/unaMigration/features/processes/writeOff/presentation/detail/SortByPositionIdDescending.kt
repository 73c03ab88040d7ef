/*
 * Orders write-off positions by positionId in descending order, using the natural ordering of the
 * id values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByPositionIdDescending : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * With a and b swapped, ids 3 and 7 give a positive result, so 7 comes first.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = b,
        b = a,
        selector = { it.positionId }
    )
}
