/*
 * Holds one product's write-off data; only article is required and every other field defaults to
 * null.
 */
package ru.x5.mrm.writeOff.details.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.writeOff.domain.WriteOffStack

/**
 * Unit, quantity, chosen reason, status and defect are var, so they change in place on the same
 * instance.
 */
data class ProductData(
        val article: String,
        val name: String? = null,
        val photo: String? = null,
        val categoryName: String? = null,
        var unit: ProductUnit? = null,
        var quantity: Float? = null,
        val stock: Float? = null,
        val serverId: String? = null,
        var chosenReasonId: String? = null,
        var status: BasketItemStatus? = null,
        var defect: String? = null,
        val shelfLifeInDays: Int? = null,
        val daysToMarkdown: Int? = null,
        val stacks: MutableList<WriteOffStack>? = null
)
