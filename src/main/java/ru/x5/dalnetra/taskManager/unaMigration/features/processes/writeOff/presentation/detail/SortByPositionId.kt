/*
 * Orders write-off positions by positionId in ascending order, using the natural ordering of the
 * id values.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal class SortByPositionId : Comparator<WriteOffDocumentTypedPosition> {
    /**
     * With ids 3 and 7 the result is negative, so 3 comes first; equal ids return zero.
     */
    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int = compareValuesBy(
        a = a,
        b = b,
        selector = { it.positionId }
    )
}
