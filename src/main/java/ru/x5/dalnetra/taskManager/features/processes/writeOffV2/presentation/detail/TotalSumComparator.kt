/*
 * Orders positions by totalSum, ascending, via compareValues, which puts null first. For example,
 * 10 against 4 gives a positive result, so 4 sorts first.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class TotalSumComparator : Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition
    ): Int = compareValues(a.totalSum, b.totalSum)
}
