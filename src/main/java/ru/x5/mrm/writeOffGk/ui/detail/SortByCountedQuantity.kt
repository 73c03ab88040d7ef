/*
 * Orders write-off positions by counted quantity, smallest first, using compareValues, so any null
 * quantity sorts first.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByCountedQuantity :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(a.countedQuantity, b.countedQuantity)
}
