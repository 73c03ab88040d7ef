/*
 * Builds a ProductData from a stored write-off item with its stacks and the category list. Item
 * fields are copied, each stack becomes a WriteOffStack tagged with the item's plu, and the
 * category name and total quantity are derived.
 */
package ru.x5.mrm.writeOff.details.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.ktx.getFullDaysDiff
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks
import ru.x5.mrm.domain.basket.BasketItemStatus
import ru.x5.mrm.writeOff.domain.WriteOffStack

/**
 * As an object implementing a two-argument function type, it can be passed or called wherever such
 * a mapper is expected.
 */
internal object EntityToDataMapper : (WriteOffItemWithStacks, List<CategoryEntity>) -> ProductData {

    override fun invoke(
        entity: WriteOffItemWithStacks,
        categories: List<CategoryEntity>
    ): ProductData = with(entity) {
        // Category name is null when no category id matches, and the first match wins. Quantity is
        // the sum over stacks, so stacks of 2 and 3 give 5, and no stacks give zero. A null status
        // falls back to REQUIRED.
        ProductData(
            article = item.plu,
            name = item.name,
            photo = item.photo,
            categoryName = categories.firstOrNull { it.id == item.category }?.name,
            unit = ProductUnit.of(item.unit),
            quantity = stacks.map { it.quantity }.sum(),
            stock = item.stock,
            serverId = item.id,
            chosenReasonId = item.reasonCode,
            status = BasketItemStatus.of(item.status ?: BasketItemStatus.REQUIRED.id),
            defect = item.defect,
            shelfLifeInDays = item.shelfLifeInDays,
            daysToMarkdown = item.daysToMarkdown,
            stacks = stacks.map {
                // daysNumberBeforeExpire is read from the current clock, so one entity maps to different values
                // on different days.
                WriteOffStack(
                    id = it.id,
                    plu = item.plu,
                    expirationDate = it.dateExpire,
                    quantity = it.quantity,
                    daysNumberBeforeExpire = LocalDateTime.now().getFullDaysDiff(it.dateExpire)
                )
            }.toMutableList()
        )
    }
}
