/*
 * Orders positions by creationDateTime, ascending, via compareValues, so earlier entries come
 * first, a null comes before any value, and equal times compare as 0.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class CreationDateComparator : Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition
    ): Int = compareValues(a.creationDateTime, b.creationDateTime)
}
