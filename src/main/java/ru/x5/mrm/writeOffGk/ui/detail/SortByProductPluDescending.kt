/*
 * Orders positions by product PLU descending by passing b before a to compareValues, so any null
 * PLU sorts last.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByProductPluDescending :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(b.product.plu, a.product.plu)
}
