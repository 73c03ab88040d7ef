/*
 * Receipt row; its default id is "receipt_" plus the receipt id, e.g. 42 gives receipt_42.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

data class ReceiptItem(
    val receipt: Receipt,
    override val id: String = "receipt_${receipt.id}",
) : ListItemType()
