/*
 * Orders positions by positionId, smallest first, using compareValues, which ranks any null id
 * before every other id.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByPositionId :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(a.positionId, b.positionId)
}
