/*
 * Orders positions by product name descending by passing b before a to compareValues, so any null
 * name sorts last.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition

class SortByProductNameDescending :
    Comparator<WriteOffDocumentTypedPosition> {
    override fun compare(
        a: WriteOffDocumentTypedPosition,
        b: WriteOffDocumentTypedPosition,
    ) = compareValues(b.product.name, a.product.name)
}
