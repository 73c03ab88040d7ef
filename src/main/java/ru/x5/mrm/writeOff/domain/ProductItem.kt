/*
 * Write-off product row that ProductItemsFunction builds from a stored item, its resolved Category
 * and its stacks, with quantity summed over those stacks.
 */
package ru.x5.mrm.writeOff.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.domain.basket.BasketItemStatus

data class ProductItem(
    val id: String,
    val photo: String? = null,
    val name: String,
    val plu: String,
    val category: Category,
    val unit: String?,
    val stock: Float?,
    val reasonCode: String?,
    val defect: String?,
    val status: BasketItemStatus,
    val quantity: Float?,
    val groupCode: String?,
    val daysToMarkdown: Int?,
    val stacks: List<WriteOffStack>?
)
