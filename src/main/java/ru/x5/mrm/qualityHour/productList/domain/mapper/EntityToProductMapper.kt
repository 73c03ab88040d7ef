/*
 * Turns a stored item, its stacks and its category into the Product the list works with. Missing
 * stock becomes 0, and the unit becomes ST when ProductUnit.of yields null. stackCount is the
 * number of stacks, and minDaysToExpire is null when there are no stacks.
 */
package ru.x5.mrm.qualityHour.productList.domain.mapper

import java.time.Duration
import java.time.LocalDate

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack
import ru.x5.mrm.qualityHour.productList.domain.model.Product

internal object EntityToProductMapper : (QualityHourItemWithItemStack) -> Product {
    override fun invoke(entities: QualityHourItemWithItemStack): Product {
        val item = entities.item
        return Product(
            id = item.id,
            plu = item.plu,
            name = item.name,
            photo = item.photoUrl,
            photoThumbnail = item.photoThumbnail,
            photoFullSize = item.photoFullSize,
            stock = item.stock ?: 0f,
            stackCount = entities.itemStacks.size,
            departmentId = item.departmentId,
            category = entities.category.name,
            unit = item.unit.let(ProductUnit::of) ?: ProductUnit.ST,
            oldPrice = item.oldPrice,
            price = item.price,
            // Days from the start of today to the earliest stack expiry
            minDaysToExpire = entities.itemStacks
                .minOfOrNull {
                    // minOfOrNull returns null for an empty stack list, which skips the let below.
                    it.dateExpire
                }
                ?.let {
                    // toDays truncates toward zero. An expiry at 18:00 two days from now gives 2,
                    // and an expiry 36 hours before the start of today gives -1.
                    Duration.between(LocalDate.now().atStartOfDay(), it)
                        .toDays()
                        .toInt()
                },
            markdownDays = item.daysToMarkdown,
            isChecked = item.isChecked,
        )
    }
}
