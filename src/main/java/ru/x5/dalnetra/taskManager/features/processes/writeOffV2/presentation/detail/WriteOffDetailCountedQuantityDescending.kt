/*
 * Orders write-off document positions by countedQuantity, largest first.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class WriteOffDetailCountedQuantityDescending<T> : Comparator<WriteOffDocumentTypedPosition> {

    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int {
        // The swapped arguments reverse the natural order; compareValues treats null as smallest,
        // so a null quantity sorts last.
        return compareValues(b.countedQuantity, a.countedQuantity)
    }
}
