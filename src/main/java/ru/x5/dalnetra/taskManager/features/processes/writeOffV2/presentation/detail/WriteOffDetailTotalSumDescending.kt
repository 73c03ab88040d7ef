/*
 * Orders write-off document positions by totalSum, largest first.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class WriteOffDetailTotalSumDescending<T> : Comparator<WriteOffDocumentTypedPosition> {

    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int {
        // The swapped arguments reverse the natural order; compareValues treats null as smallest,
        // so a null sum sorts last.
        return compareValues(b.totalSum, a.totalSum)
    }
}
