/*
 * Converts a task item into the request that adds it to local inventory, sending the item name as
 * the title and the unit as its code.
 */
package ru.x5.mrm.top.domain

import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.top.domain.model.TaskItem

object TaskItemToAddItemRequestMapper : Function1<TaskItem, AddItemRequest> {

    override fun invoke(product: TaskItem) =
        AddItemRequest(
            plu = product.plu,
            title = product.name,
            category = product.categoryName,
            oldPrice = product.oldPrice,
            price = product.price,
            unit = product.unit.code,
            stock = product.stock
        )
}
