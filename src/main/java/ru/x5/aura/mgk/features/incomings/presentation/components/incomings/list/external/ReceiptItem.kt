/*
 * Wraps a receipt as a list entry whose default id prefixes the receipt id, e.g. 42 becomes
 * receipt_42.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

data class ReceiptItem(
    val receipt: Receipt,
    override val id: String = "receipt_${receipt.id}"
) : ListItemType()
