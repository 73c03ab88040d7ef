/*
 * Orders write-off document positions by product name in reverse natural order, Z before A.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class WriteOffDetailProductNameDescending<T> : Comparator<WriteOffDocumentTypedPosition> {

    override fun compare(a: WriteOffDocumentTypedPosition, b: WriteOffDocumentTypedPosition): Int {
        // The swapped arguments reverse String ordering, which is case-sensitive; compareValues
        // treats null as smallest, so a null name sorts last.
        return compareValues(b.product.name, a.product.name)
    }
}
