/*
 * Orders positions by product PLU ascending with compareValues, using the PLUs' natural order, so
 * any null PLU sorts first.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByProductPlu :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(a.product.plu, b.product.plu)
}
