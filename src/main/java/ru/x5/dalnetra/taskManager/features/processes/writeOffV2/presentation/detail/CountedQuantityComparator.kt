/*
 * Orders write-off positions by countedQuantity, ascending, via compareValues, which puts null
 * before any value. For example, 2 against 5 gives a negative result, so 2 sorts first.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class CountedQuantityComparator : Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition
    ): Int = compareValues(a.countedQuantity, b.countedQuantity)
}
