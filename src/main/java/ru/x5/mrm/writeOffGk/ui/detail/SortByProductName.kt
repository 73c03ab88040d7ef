/*
 * Orders positions by product name ascending with compareValues, using the names' natural order,
 * so any null name sorts first.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByProductName : Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(a.product.name, b.product.name)
}
