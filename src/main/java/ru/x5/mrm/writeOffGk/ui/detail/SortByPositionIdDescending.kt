/*
 * Orders positions by positionId, largest first, by passing b before a to compareValues, so any
 * null id sorts last.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByPositionIdDescending :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(b.positionId, a.positionId)
}
