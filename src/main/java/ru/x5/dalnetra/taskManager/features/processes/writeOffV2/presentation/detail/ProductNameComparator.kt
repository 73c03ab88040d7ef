/*
 * Orders positions by product.name, ascending, via compareValues. A null name sorts before any
 * value, other names follow natural order, and equal names compare as 0.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition

class ProductNameComparator : Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition
    ): Int = compareValues(a.product.name, b.product.name)
}
